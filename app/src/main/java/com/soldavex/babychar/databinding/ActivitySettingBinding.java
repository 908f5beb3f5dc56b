/*
 * Binds the settings screen's layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and builds the
 * holder only when all six are found. The root is cast to LinearLayout, so the layout's top view
 * must be one. The included toolbar is wrapped in its own TitleToobarBinding rather than kept as a
 * bare view. A missing child ends binding with a NullPointerException naming its resource, so a
 * holder is never partly filled.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.babychar.R;

/**
 * Holds R.layout.activity_setting: the title toolbar, two entries and three voice switches.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToobarBinding includeToolbar;

  @NonNull
  public final TextView tvAboutus;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final SwitchCompat scMain;

  @NonNull
  public final SwitchCompat scMath;

  @NonNull
  public final SwitchCompat scStory;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TitleToobarBinding includeToolbar, @NonNull TextView tvAboutus,
      @NonNull TextView tvFeed, @NonNull SwitchCompat scMain, @NonNull SwitchCompat scMath,
      @NonNull SwitchCompat scStory) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tvAboutus = tvAboutus;
    this.tvFeed = tvFeed;
    this.scMain = scMain;
    this.scMath = scMath;
    this.scStory = scStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting LayoutInflater attach it, keeps root pointing at
      // the inflated layout; LayoutInflater's own attach would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's root view goes to TitleToobarBinding.bind, so the toolbar's own children are
      // reached through includeToolbar rather than through fields of this class.
      TitleToobarBinding binding_includeToolbar = TitleToobarBinding.bind(includeToolbar);

      id = R.id.tv_aboutus;
      TextView tvAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutus == null) {
        break missingId;
      }

      id = R.id.tv_feed;
      TextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.sc_main;
      SwitchCompat scMain = ViewBindings.findChildViewById(rootView, id);
      if (scMain == null) {
        break missingId;
      }

      id = R.id.sc_math;
      SwitchCompat scMath = ViewBindings.findChildViewById(rootView, id);
      if (scMath == null) {
        break missingId;
      }

      id = R.id.sc_story;
      SwitchCompat scStory = ViewBindings.findChildViewById(rootView, id);
      if (scStory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException even after every lookup has succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_includeToolbar, tvAboutus,
          tvFeed, scMain, scMath, scStory);
    }
    // getResourceName turns the numeric id into a readable resource name, so if the first five
    // views exist but sc_story does not, the message names sc_story.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
