/*
 * Turns the character detail layout into typed references to its toolbar, title text, web view,
 * six buttons and grid image. Both inflate overloads end in bind, which looks the ten views up one
 * after another and throws a NullPointerException naming the first absent id, so a returned
 * instance always holds all ten.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldavex.babychar.R;

/**
 * Holds R.layout.activity_chardetail: the toolbar with its counter, the character page and its buttons.
 */
public final class ActivityChardetailBinding implements ViewBinding {
  /**
   * Typed as the LinearLayout that the cast in bind requires, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final MaterialButton btnRead;

  @NonNull
  public final MaterialButton btnPrev;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnAnimator;

  @NonNull
  public final MaterialButton btnPrac;

  @NonNull
  public final ImageView ivGrid;

  /**
   * Private, so bind is the only way to build one, and only after every lookup has succeeded.
   */
  private ActivityChardetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull WebView webview, @NonNull MaterialButton btnRead,
      @NonNull MaterialButton btnPrev, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnMore, @NonNull MaterialButton btnAnimator,
      @NonNull MaterialButton btnPrac, @NonNull ImageView ivGrid) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webview = webview;
    this.btnRead = btnRead;
    this.btnPrev = btnPrev;
    this.btnNext = btnNext;
    this.btnMore = btnMore;
    this.btnAnimator = btnAnimator;
    this.btnPrac = btnPrac;
    this.ivGrid = ivGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChardetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChardetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chardetail, parent, false);
    // Attaching is a separate addView after a detached inflate, so bind always receives the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChardetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView, so only descendants can match, never the root
      // itself.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both btn_read and iv_grid absent, btn_read
      // is named because it is tried earlier.
      id = R.id.btn_read;
      MaterialButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_animator;
      MaterialButton btnAnimator = ViewBindings.findChildViewById(rootView, id);
      if (btnAnimator == null) {
        break missingId;
      }

      id = R.id.btn_prac;
      MaterialButton btnPrac = ViewBindings.findChildViewById(rootView, id);
      if (btnPrac == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws ClassCastException if the
      // layout's root is anything but a LinearLayout.
      return new ActivityChardetailBinding((LinearLayout) rootView, toolbar, tvTitle, webview,
          btnRead, btnPrev, btnNext, btnMore, btnAnimator, btnPrac, ivGrid);
    }
    // Reached only through a break; getResourceName turns id into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
