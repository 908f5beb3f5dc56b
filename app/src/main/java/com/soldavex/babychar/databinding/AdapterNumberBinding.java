/*
 * Binds the adapter_number layout, a single MaterialButton that is both the root and cardRoot.
 * bind does no child lookups, so its only checks are the null test and the cast.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.soldavex.babychar.R;

public final class AdapterNumberBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton cardRoot;

  private AdapterNumberBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton cardRoot) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, and addView below attaches
    // the view if requested.
    View root = inflater.inflate(R.layout.adapter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNumberBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    MaterialButton cardRoot = (MaterialButton) rootView;

    return new AdapterNumberBinding((MaterialButton) rootView, cardRoot);
  }
}
