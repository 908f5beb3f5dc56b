/*
 * Holds typed references to the views of the activity_webview layout: a LinearLayout root, which
 * is also exposed as llContainer, and a nested TitleToobarBinding for the child with ID toolbar.
 * The inflate overloads build the view tree and pass its root to bind. bind finds the toolbar
 * child and hands it to TitleToobarBinding.bind for the lookups inside it. A missing toolbar, or a
 * missing title inside it, ends in a NullPointerException that names the ID.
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

import com.soldavex.babychar.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TitleToobarBinding toolbar;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TitleToobarBinding toolbar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some code
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // view is attached afterwards by addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // llContainer is the root itself, not a child, so this cast throws ClassCastException if the
    // layout's root is not a LinearLayout.
    LinearLayout llContainer = (LinearLayout) rootView;

    View toolbar;
    toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // getResourceName turns the numeric ID into a readable resource name for the error message.
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding reuses the view found here, so a tv_title must also exist inside the
    // toolbar or this call throws.
    TitleToobarBinding binding_toolbar = TitleToobarBinding.bind(toolbar);

    return new ActivityWebviewBinding((LinearLayout) rootView, llContainer, binding_toolbar);
  }
}
