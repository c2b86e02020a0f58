/*
 * Binds the cardless layout: a title bar, a content LinearLayout, five image views, and protocol,
 * submit and cancel buttons, all required. inflate creates the tree and hands its root to bind,
 * which resolves the ten ids one after another. At the first gap it stops and throws a
 * NullPointerException naming that id, so callers get a binding only when all ten were found.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_cardless, resolved once in bind.
 */
public final class ActivityCardlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A LinearLayout found by id inside the root; it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView selfieImage;

  @NonNull
  public final ImageView idCardImage;

  @NonNull
  public final ImageView storefrontImage;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final ImageView handheldImage;

  @NonNull
  public final Button protocolButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  /**
   * The five ImageView parameters share one type, so the compiler cannot catch two of them passed
   * in swapped order. Their order here must match the constructor call at the end of bind.
   */
  private ActivityCardlessBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull LinearLayout contentLayout, @NonNull ImageView selfieImage, @NonNull ImageView idCardImage,
      @NonNull ImageView storefrontImage, @NonNull ImageView licenseImage, @NonNull ImageView handheldImage,
      @NonNull Button protocolButton, @NonNull Button submitButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.selfieImage = selfieImage;
    this.idCardImage = idCardImage;
    this.storefrontImage = storefrontImage;
    this.licenseImage = licenseImage;
    this.handheldImage = handheldImage;
    this.protocolButton = protocolButton;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. It is added in the next step only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cardless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardlessBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups follow field order and each null breaks out at once, so later ids are never checked.
    // If both storefront_image and license_image are missing, only storefront_image appears in the
    // error.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.selfie_image;
      ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = R.id.id_card_image;
      ImageView idCardImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardImage == null) {
        break missingId;
      }

      id = R.id.storefront_image;
      ImageView storefrontImage = ViewBindings.findChildViewById(rootView, id);
      if (storefrontImage == null) {
        break missingId;
      }

      id = R.id.license_image;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.handheld_image;
      ImageView handheldImage = ViewBindings.findChildViewById(rootView, id);
      if (handheldImage == null) {
        break missingId;
      }

      id = R.id.protocol_button;
      Button protocolButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All ten locals are non-null here, since each failed lookup left the block before this
      // return. The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityCardlessBinding((LinearLayout) rootView, titleBar, contentLayout, selfieImage, idCardImage,
          storefrontImage, licenseImage, handheldImage, protocolButton, submitButton, cancelButton);
    }
    // getResourceName gives the id's full package:id/name form, for example one ending in
    // id/cancel_button when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
