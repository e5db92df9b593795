/*
 * Binds the layout used when there are no tasks. It gives typed access to the root LinearLayout,
 * exposed again as mainLayout, and to its textNoTasks label. inflate builds the tree and passes it
 * to bind, which must find textNoTasks or throw.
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
 * ViewBinding for the {@code todays_tasks_empty} layout.
 */
public final class TodaysTasksEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textNoTasks;

  private TodaysTasksEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView textNoTasks) {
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
  public static TodaysTasksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysTasksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done manually, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.todays_tasks_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysTasksEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to R.id.textNoTasks, the only view
    // searched for here.
    missingId: {
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textNoTasks;
      TextView textNoTasks = ViewBindings.findChildViewById(rootView, id);
      if (textNoTasks == null) {
        break missingId;
      }

      return new TodaysTasksEmptyBinding((LinearLayout) rootView, mainLayout, textNoTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
