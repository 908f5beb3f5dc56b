/*
 * Turns the feedback layout into typed references to its included toolbar, two text fields and
 * submit button. Both inflate overloads end in bind, which checks each lookup in order and throws
 * a NullPointerException naming the first absent id, so every field of a returned instance is set.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.babychar.R;

/**
 * Holds R.layout.activity_feed_back: the title toolbar, the two fields and the submit button.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToobarBinding includeToolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContract;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TitleToobarBinding includeToolbar, @NonNull EditText etContent,
      @NonNull EditText etContract, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.etContent = etContent;
    this.etContract = etContract;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no container, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.include_toolbar;
      // The include tag's id overrides the included root's id, which is why include_toolbar finds
      // that root.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A nested binding for the included views; anything its bind throws leaves directly,
      // bypassing the missingId report.
      TitleToobarBinding binding_includeToolbar = TitleToobarBinding.bind(includeToolbar);

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_contract;
      EditText etContract = ViewBindings.findChildViewById(rootView, id);
      if (etContract == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityFeedBackBinding((LinearLayout) rootView, binding_includeToolbar, etContent,
          etContract, btnSubmit);
    }
    // Reached only through a break, with id naming the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
