/*
 * Binds fragment_profile, a LinearLayout root holding three MaterialButtons with IDs tv_service,
 * tv_setting and tv_yinsi. inflate builds the view tree and passes it to bind. bind looks up each
 * button in that order and stops at the first one missing, then throws a NullPointerException
 * naming it.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.babychar.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tvService;

  @NonNull
  public final MaterialButton tvSetting;

  @NonNull
  public final MaterialButton tvYinsi;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton tvService,
      @NonNull MaterialButton tvSetting, @NonNull MaterialButton tvYinsi) {
    this.rootView = rootView;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only supplies layout params; the view is attached by
    // addView below when requested.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if tv_service and tv_setting are found but
    // tv_yinsi is not, id is R.id.tv_yinsi when the block is left, so the message names that ID.
    int id;
    missingId: {
      id = R.id.tv_service;
      MaterialButton tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      MaterialButton tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      MaterialButton tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // Reached only when all three buttons were found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, tvService, tvSetting, tvYinsi);
    }
    // The failing ID is turned into its resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
