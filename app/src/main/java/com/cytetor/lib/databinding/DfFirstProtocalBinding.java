/*
 * Turns the agreement layout into a typed holder of its three text views. Both inflate overloads
 * end in bind, which looks each view up by id and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding always has all three.
 */
package com.cytetor.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetor.lib.R;

/**
 * Holds R.layout.df_first_protocal: the agreement text and its agree and cancel buttons.
 */
public final class DfFirstProtocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProtocalTitle;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  private DfFirstProtocalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProtocalTitle,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvProtocalTitle = tvProtocalTitle;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfFirstProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfFirstProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.df_first_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfFirstProtocalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; id holds the last one tried, so the first missing view is named.
    missingId: {
      id = R.id.tv_protocal_title;
      // findChildViewById searches the views beneath rootView, so the root's own id is never
      // matched.
      TextView tvProtocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocalTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new DfFirstProtocalBinding((LinearLayout) rootView, tvProtocalTitle, tvAgree,
          tvCancel);
    }
    // Reached only by a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
