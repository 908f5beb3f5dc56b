/*
 * Turns the about-us layout into a typed holder of its included toolbar and its version text.
 * inflate always ends in bind, which checks both lookups in order and throws a
 * NullPointerException naming the first absent id, so neither field of a returned instance is
 * null.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.babychar.R;

/**
 * Holds R.layout.activity_about_us: the included title toolbar and the version text.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToobarBinding includeToolbar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleToobarBinding includeToolbar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.include_toolbar;
      // The include tag's id replaces the included layout's root id, so this lookup finds the
      // included root.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Builds a nested binding for the included views; anything its bind throws leaves this
      // method directly, not through the report below.
      TitleToobarBinding binding_includeToolbar = TitleToobarBinding.bind(includeToolbar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's root stays a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_includeToolbar, tvVersion);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
