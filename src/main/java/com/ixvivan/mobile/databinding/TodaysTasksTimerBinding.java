/*
 * Binds the running-timer layout: a Chronometer for actual time plus planned-time and title text
 * views, all under a root LinearLayout that is also exposed as mainLayout. inflate creates the
 * tree and bind resolves the three children in order. The binding is returned only when all three
 * are present.
 */
package com.ixvivan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvivan.mobile.R;

/**
 * ViewBinding for the {@code todays_tasks_timer} layout.
 */
public final class TodaysTasksTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Chronometer textActualTimeTimer;

  @NonNull
  public final TextView textPlannedTimeTimer;

  @NonNull
  public final TextView textTaskTitleTimer;

  private TodaysTasksTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull Chronometer textActualTimeTimer,
      @NonNull TextView textPlannedTimeTimer, @NonNull TextView textTaskTitleTimer) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textActualTimeTimer = textActualTimeTimer;
    this.textPlannedTimeTimer = textPlannedTimeTimer;
    this.textTaskTitleTimer = textTaskTitleTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysTasksTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysTasksTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attachment is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.todays_tasks_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysTasksTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if only the title is missing, id ends as
    // R.id.textTaskTitleTimer and that name goes into the message.
    missingId: {
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The target type is Chronometer. A view with this ID but another class fails the generic
      // findChildViewById result cast with ClassCastException, rather than being reported as
      // missing.
      id = R.id.textActualTimeTimer;
      Chronometer textActualTimeTimer = ViewBindings.findChildViewById(rootView, id);
      if (textActualTimeTimer == null) {
        break missingId;
      }

      id = R.id.textPlannedTimeTimer;
      TextView textPlannedTimeTimer = ViewBindings.findChildViewById(rootView, id);
      if (textPlannedTimeTimer == null) {
        break missingId;
      }

      id = R.id.textTaskTitleTimer;
      TextView textTaskTitleTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTaskTitleTimer == null) {
        break missingId;
      }

      return new TodaysTasksTimerBinding((LinearLayout) rootView, mainLayout, textActualTimeTimer,
          textPlannedTimeTimer, textTaskTitleTimer);
    }
    // The label block only falls through to here via break, so id is always the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
