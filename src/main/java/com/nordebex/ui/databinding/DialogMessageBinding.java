/*
 * Binds the dialog_message layout: a LinearLayout root, cancel and submit text views, and the
 * ll_common_content LinearLayout. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and pass it to bind, which looks the three children up by id and builds
 * the binding only when all of them exist.
 */
package com.nordebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordebex.ui.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llCommonContent;

  @NonNull
  public final TextView submit;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llCommonContent, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llCommonContent = llCommonContent;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups go cancel, ll_common_content, submit; the first null breaks out to the throw below,
    // and the ids after it are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_common_content;
      LinearLayout llCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (llCommonContent == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All three children were found; the root cast requires a LinearLayout root.
      return new DialogMessageBinding((LinearLayout) rootView, cancel, llCommonContent, submit);
    }
    // If submit is missing while the other two exist, id is still R.id.submit here and the message
    // ends in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
