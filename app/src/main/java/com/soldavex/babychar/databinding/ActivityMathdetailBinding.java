/*
 * Turns the math detail layout into typed references to its toolbar, title and answer texts,
 * answer row, number list and voice image. Both inflate overloads end in bind, which looks the six
 * views up in order and throws a NullPointerException naming the first absent id, so a returned
 * instance has all six.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.babychar.R;

/**
 * Holds R.layout.activity_mathdetail: the toolbar, the question, the answer boxes and the keypad.
 */
public final class ActivityMathdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Private, so only bind constructs one, after every lookup has passed.
   */
  private ActivityMathdetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvAnswer, @NonNull LinearLayout llAnswer,
      @NonNull RecyclerView rvNumber, @NonNull ImageView ivVoice) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvAnswer = tvAnswer;
    this.llAnswer = llAnswer;
    this.rvNumber = rvNumber;
    this.ivVoice = ivVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mathdetail, parent, false);
    // The root is added only after a detached inflate, so bind gets the layout root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathdetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      // The generic result is cast to LinearLayout on assignment, so a view of another type under
      // ll_answer throws ClassCastException here.
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.rv_number;
      // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
      // caller.
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; the argument order mirrors the constructor's
      // parameters.
      return new ActivityMathdetailBinding((LinearLayout) rootView, toolbar, tvTitle, tvAnswer,
          llAnswer, rvNumber, ivVoice);
    }
    // Reached only through a break; getResourceName yields a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
