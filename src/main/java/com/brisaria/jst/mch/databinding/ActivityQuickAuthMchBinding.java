/*
 * Inflates or wraps the quick-auth layout and exposes 26 of its views, from the title bar through
 * image, text, edit and container views to the next button, as typed, non-null fields. Both
 * inflate overloads funnel into bind, which resolves each ID in the same order the fields are
 * declared and stops at the first one that is absent. The private constructor takes the views by
 * position. Its parameter order, the field order and the argument list in bind must therefore stay
 * in step whenever a view is added or removed.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_quick_auth_mch, resolved once in bind.
 */
public final class ActivityQuickAuthMchBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is typed LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when several views are missing, title_bar is the one the exception
   * names.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView legalNameTv;

  @NonNull
  public final TextView certNoTv;

  @NonNull
  public final ImageView certFrontIv;

  @NonNull
  public final ImageView certBackIv;

  @NonNull
  public final ImageView handHeldIv;

  /**
   * Like bankLayout, cityLayout, branchLayout and agreementLayout, this container is required. A
   * layout that drops it or changes its class makes bind fail, even if nothing reads the field.
   */
  @NonNull
  public final LinearLayout certStartLayout;

  @NonNull
  public final TextView certStartTv;

  @NonNull
  public final TextView certEndTv;

  @NonNull
  public final TextView longTermTv;

  @NonNull
  public final ImageView bankCardFrontIv;

  @NonNull
  public final ImageView facePhotoIv;

  /**
   * Typed as EditText, so a layout that puts some other widget class under bank_card_no_et fails
   * in bind with ClassCastException rather than at first use.
   */
  @NonNull
  public final EditText bankCardNoEt;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final TextView branchTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final ImageView cashierIv;

  @NonNull
  public final ImageView storeOutsideIv;

  @NonNull
  public final ImageView storeInsideIv;

  @NonNull
  public final ImageView rentIv;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * Last in lookup order, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final Button nextBtn;

  private ActivityQuickAuthMchBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView legalNameTv, @NonNull TextView certNoTv, @NonNull ImageView certFrontIv,
      @NonNull ImageView certBackIv, @NonNull ImageView handHeldIv, @NonNull LinearLayout certStartLayout,
      @NonNull TextView certStartTv, @NonNull TextView certEndTv, @NonNull TextView longTermTv,
      @NonNull ImageView bankCardFrontIv, @NonNull ImageView facePhotoIv, @NonNull EditText bankCardNoEt,
      @NonNull LinearLayout bankLayout, @NonNull TextView bankNameTv, @NonNull LinearLayout cityLayout,
      @NonNull TextView cityTv, @NonNull LinearLayout branchLayout, @NonNull TextView branchTv,
      @NonNull EditText mobileEt, @NonNull ImageView cashierIv, @NonNull ImageView storeOutsideIv,
      @NonNull ImageView storeInsideIv, @NonNull ImageView rentIv, @NonNull LinearLayout agreementLayout,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.legalNameTv = legalNameTv;
    this.certNoTv = certNoTv;
    this.certFrontIv = certFrontIv;
    this.certBackIv = certBackIv;
    this.handHeldIv = handHeldIv;
    this.certStartLayout = certStartLayout;
    this.certStartTv = certStartTv;
    this.certEndTv = certEndTv;
    this.longTermTv = longTermTv;
    this.bankCardFrontIv = bankCardFrontIv;
    this.facePhotoIv = facePhotoIv;
    this.bankCardNoEt = bankCardNoEt;
    this.bankLayout = bankLayout;
    this.bankNameTv = bankNameTv;
    this.cityLayout = cityLayout;
    this.cityTv = cityTv;
    this.branchLayout = branchLayout;
    this.branchTv = branchTv;
    this.mobileEt = mobileEt;
    this.cashierIv = cashierIv;
    this.storeOutsideIv = storeOutsideIv;
    this.storeInsideIv = storeInsideIv;
    this.rentIv = rentIv;
    this.agreementLayout = agreementLayout;
    this.nextBtn = nextBtn;
  }

  /**
   * Returns the root that was passed to bind, with a narrower return type than the View declared
   * by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAuthMchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's layout
    // attributes apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickAuthMchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true and parent is null,
    // parent.addView fails, so callers must pass a parent whenever they ask to attach.
    View root = inflater.inflate(R.layout.activity_quick_auth_mch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root the caller has already inflated and never inflates or attaches anything itself.
   * It therefore also serves views built elsewhere, as long as all 26 IDs sit beneath the root.
   */
  @NonNull
  public static ActivityQuickAuthMchBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A labeled block replaces a chain of nested ifs: each break skips the return and lands on the
    // throw, with id holding the ID just tried.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById is generic in its return type, so the cast to the declared variable type
      // happens at this assignment. A view of another class under this ID throws
      // ClassCastException, not this method's NullPointerException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.legal_name_tv;
      TextView legalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (legalNameTv == null) {
        break missingId;
      }

      id = R.id.cert_no_tv;
      TextView certNoTv = ViewBindings.findChildViewById(rootView, id);
      if (certNoTv == null) {
        break missingId;
      }

      id = R.id.cert_front_iv;
      ImageView certFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (certFrontIv == null) {
        break missingId;
      }

      id = R.id.cert_back_iv;
      ImageView certBackIv = ViewBindings.findChildViewById(rootView, id);
      if (certBackIv == null) {
        break missingId;
      }

      id = R.id.hand_held_iv;
      ImageView handHeldIv = ViewBindings.findChildViewById(rootView, id);
      if (handHeldIv == null) {
        break missingId;
      }

      id = R.id.cert_start_layout;
      LinearLayout certStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (certStartLayout == null) {
        break missingId;
      }

      id = R.id.cert_start_tv;
      TextView certStartTv = ViewBindings.findChildViewById(rootView, id);
      if (certStartTv == null) {
        break missingId;
      }

      id = R.id.cert_end_tv;
      TextView certEndTv = ViewBindings.findChildViewById(rootView, id);
      if (certEndTv == null) {
        break missingId;
      }

      id = R.id.long_term_tv;
      TextView longTermTv = ViewBindings.findChildViewById(rootView, id);
      if (longTermTv == null) {
        break missingId;
      }

      id = R.id.bank_card_front_iv;
      ImageView bankCardFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardFrontIv == null) {
        break missingId;
      }

      id = R.id.face_photo_iv;
      ImageView facePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (facePhotoIv == null) {
        break missingId;
      }

      id = R.id.bank_card_no_et;
      EditText bankCardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNoEt == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.branch_layout;
      LinearLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.branch_tv;
      TextView branchTv = ViewBindings.findChildViewById(rootView, id);
      if (branchTv == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.cashier_iv;
      ImageView cashierIv = ViewBindings.findChildViewById(rootView, id);
      if (cashierIv == null) {
        break missingId;
      }

      id = R.id.store_outside_iv;
      ImageView storeOutsideIv = ViewBindings.findChildViewById(rootView, id);
      if (storeOutsideIv == null) {
        break missingId;
      }

      id = R.id.store_inside_iv;
      ImageView storeInsideIv = ViewBindings.findChildViewById(rootView, id);
      if (storeInsideIv == null) {
        break missingId;
      }

      id = R.id.rent_iv;
      ImageView rentIv = ViewBindings.findChildViewById(rootView, id);
      if (rentIv == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The argument order must match
      // the constructor's, since many parameters share a type and a swap would still compile.
      return new ActivityQuickAuthMchBinding((LinearLayout) rootView, titleBar, legalNameTv, certNoTv,
          certFrontIv, certBackIv, handHeldIv, certStartLayout, certStartTv, certEndTv, longTermTv,
          bankCardFrontIv, facePhotoIv, bankCardNoEt, bankLayout, bankNameTv, cityLayout, cityTv, branchLayout,
          branchTv, mobileEt, cashierIv, storeOutsideIv, storeInsideIv, rentIv, agreementLayout, nextBtn);
    }
    // getResourceName returns the package:type/entry form, so a missing mobile_et yields a message
    // ending in id/mobile_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
