/*
 * Binds the adapter_grade layout, whose CardView root is also exposed as cardRoot, to its
 * RelativeLayout rl_root and TextImageView tv_grade children. The inflate overloads create the
 * view tree and pass it to bind. bind checks the two children in that order and stops at the first
 * one missing, reporting it in a NullPointerException.
 */
package com.soldavex.babychar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.babychar.R;
import com.cytetor.lib.view.TextImageView;

public final class AdapterGradeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextImageView tvGrade;

  private AdapterGradeBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull RelativeLayout rlRoot, @NonNull TextImageView tvGrade) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.rlRoot = rlRoot;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGradeBinding bind(@NonNull View rootView) {
    // The root doubles as cardRoot, so this cast throws ClassCastException if the layout's root is
    // not a CardView.
    CardView cardRoot = (CardView) rootView;

    // id is set before each lookup, so when a lookup breaks out of the block it still holds the ID
    // that failed. For example, if rl_root is found but tv_grade is not, id is R.id.tv_grade and
    // the message names tv_grade.
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextImageView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the code after the labelled block runs only after
      // a break.
      return new AdapterGradeBinding((CardView) rootView, cardRoot, rlRoot, tvGrade);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
