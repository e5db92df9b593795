/*
 * Binds the layout shown for completed tasks, exposing its icon container, image and three text
 * views as typed fields. Both inflate overloads funnel into bind. bind casts the root to
 * LinearLayout, exposes it twice (as the private root and as mainLayout) and resolves the five
 * children by ID.
 */
package com.ixvivan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvivan.mobile.R;

/**
 * ViewBinding for the {@code todays_tasks_done} layout.
 */
public final class TodaysTasksDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout doneIconLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textDoneActualTime;

  @NonNull
  public final TextView textDoneCount;

  @NonNull
  public final TextView textDonePlannedTime;

  private TodaysTasksDoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout doneIconLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout mainLayout, @NonNull TextView textDoneActualTime,
      @NonNull TextView textDoneCount, @NonNull TextView textDonePlannedTime) {
    this.rootView = rootView;
    this.doneIconLayout = doneIconLayout;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.textDoneActualTime = textDoneActualTime;
    this.textDoneCount = textDoneCount;
    this.textDonePlannedTime = textDonePlannedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysTasksDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysTasksDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens manually, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.todays_tasks_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysTasksDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: doneIconLayout, imageView, textDoneActualTime, textDoneCount,
    // textDonePlannedTime. The first null breaks out with id set to that view, so only the first
    // missing view is reported. For example, if both textDoneCount and textDonePlannedTime are
    // absent, the message names textDoneCount.
    missingId: {
      id = R.id.doneIconLayout;
      LinearLayout doneIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneIconLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself serves as the main layout rather than a searched child. A root that is not
      // a LinearLayout fails here with ClassCastException before the remaining lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textDoneActualTime;
      TextView textDoneActualTime = ViewBindings.findChildViewById(rootView, id);
      if (textDoneActualTime == null) {
        break missingId;
      }

      id = R.id.textDoneCount;
      TextView textDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (textDoneCount == null) {
        break missingId;
      }

      id = R.id.textDonePlannedTime;
      TextView textDonePlannedTime = ViewBindings.findChildViewById(rootView, id);
      if (textDonePlannedTime == null) {
        break missingId;
      }

      return new TodaysTasksDoneBinding((LinearLayout) rootView, doneIconLayout, imageView,
          mainLayout, textDoneActualTime, textDoneCount, textDonePlannedTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
