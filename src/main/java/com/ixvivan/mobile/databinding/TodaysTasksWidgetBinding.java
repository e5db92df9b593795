/*
 * Binds the widget layout for a task row, exposing a title, a planned-time and an actual-time text
 * view under a root LinearLayout that is also exposed as mainLayout. inflate creates the tree and
 * bind resolves the children. Any absent child makes bind throw instead of returning a partial
 * binding.
 */
package com.ixvivan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvivan.mobile.R;

/**
 * ViewBinding for the {@code todays_tasks_widget} layout.
 */
public final class TodaysTasksWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textActualTime;

  @NonNull
  public final TextView textPlannedTime;

  @NonNull
  public final TextView textTaskTitle;

  private TodaysTasksWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView textActualTime,
      @NonNull TextView textPlannedTime, @NonNull TextView textTaskTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textActualTime = textActualTime;
    this.textPlannedTime = textPlannedTime;
    this.textTaskTitle = textTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysTasksWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysTasksWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The view is attached manually, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.todays_tasks_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysTasksWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as textActualTime, textPlannedTime, then textTaskTitle. The first
    // null breaks out with id holding that view's ID, so for example a missing textPlannedTime is
    // reported even if textTaskTitle is also missing.
    missingId: {
      // The root is cast, not searched, to become mainLayout. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textActualTime;
      TextView textActualTime = ViewBindings.findChildViewById(rootView, id);
      if (textActualTime == null) {
        break missingId;
      }

      id = R.id.textPlannedTime;
      TextView textPlannedTime = ViewBindings.findChildViewById(rootView, id);
      if (textPlannedTime == null) {
        break missingId;
      }

      id = R.id.textTaskTitle;
      TextView textTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaskTitle == null) {
        break missingId;
      }

      return new TodaysTasksWidgetBinding((LinearLayout) rootView, mainLayout, textActualTime,
          textPlannedTime, textTaskTitle);
    }
    // The numeric ID is converted to its package:type/name resource name so the message identifies
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
