/*
 * Binds the error-state layout, which has the same shape as the empty-state binding, including the
 * textNoTasks label ID. inflate passes the new tree to bind. bind casts the root to LinearLayout
 * and throws if the label is absent.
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
 * ViewBinding for the {@code todays_tasks_error} layout.
 */
public final class TodaysTasksErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textNoTasks;

  private TodaysTasksErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView textNoTasks) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textNoTasks = textNoTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysTasksErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysTasksErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. With attachToParent true the view is added by hand, so
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.todays_tasks_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysTasksErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as mainLayout. A root of another view type throws ClassCastException
      // here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textNoTasks;
      TextView textNoTasks = ViewBindings.findChildViewById(rootView, id);
      if (textNoTasks == null) {
        break missingId;
      }

      return new TodaysTasksErrorBinding((LinearLayout) rootView, mainLayout, textNoTasks);
    }
    // This is reached only through break, with id naming the missing view; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
