/*
 * Binds a SettlementInfoFragment to its inflated layout. The constructor finds each required view
 * by resource id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward taps to fragment methods. Every view that gets a listener is also kept in this object so
 * unbind can detach it. unbind is meant to run once after construction: it nulls the fragment's
 * view fields and removes every listener, and a second call throws.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;

/**
 * One instance holds one fragment's bindings; it implements the Butterknife Unbinder contract so
 * the owner can release them with a single call.
 */
public class SettlementInfoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SettlementInfoFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove them. The bank name, bank
   * city, bank subname and button views have no matching fragment field, so this object holds the
   * only reference to them.
   */
  private View settlementTypePublicView;
  private View settlementTypePrivateView;
  private View settlementCardFrontQlView;
  private View settlementCardBackQlView;
  private View settlementAuthorizationQlView;
  private View settlementOthersQlView;
  private View settlementBankNameLlView;
  private View settlementBankCityLlView;
  private View settlementBankSubnameLlView;
  private View settlementBtnView;

  /**
   * source is the root of the fragment's layout. Each lookup is required: a missing id throws
   * IllegalStateException with the quoted description, and a view of the wrong class also throws
   * on cast. If one lookup fails, the remaining fields are never set, and fields assigned before
   * it stay set.
   */
  public SettlementInfoFragment_ViewBinding(final SettlementInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before its reference is stored in the
    // matching field.
    View view;
    target.settlementBankFront = Utils.findRequiredViewAsType(source, R.id.settlement_bank_front, "field 'settlementBankFront'", ImageView.class);
    target.settlementBankNum = Utils.findRequiredViewAsType(source, R.id.settlement_bank_num, "field 'settlementBankNum'", EditText.class);
    target.settlementBankNameTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_name_tv, "field 'settlementBankNameTv'", TextView.class);
    target.settlementBankCityTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_city_tv, "field 'settlementBankCityTv'", TextView.class);
    target.settlementBankSubnameTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_subname_tv, "field 'settlementBankSubnameTv'", TextView.class);
    target.settlementTypeLl = Utils.findRequiredViewAsType(source, R.id.settlement_type_ll, "field 'settlementTypeLl'", LinearLayout.class);
    // Finding the raw View first and casting second keeps the uncast view for the listener and the
    // field that unbind uses; a single typed lookup would not give that view back.
    view = Utils.findRequiredView(source, R.id.settlement_type_public, "field 'settlementTypePublic' and method 'settlementTypePublic'");
    target.settlementTypePublic = Utils.castView(view, R.id.settlement_type_public, "field 'settlementTypePublic'", LinearLayout.class);
    settlementTypePublicView = view;
    // The Butterknife debouncing listener ignores rapid repeat taps, so a quick double tap
    // triggers settlementTypePublic once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementTypePublic();
      }
    });
    // Same find, cast, store and listen steps as the public option, but routed to
    // settlementTypePrivate.
    view = Utils.findRequiredView(source, R.id.settlement_type_private, "field 'settlementTypePrivate' and method 'settlementTypePrivate'");
    target.settlementTypePrivate = Utils.castView(view, R.id.settlement_type_private, "field 'settlementTypePrivate'", LinearLayout.class);
    settlementTypePrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementTypePrivate();
      }
    });
    target.settlementAccountLl = Utils.findRequiredViewAsType(source, R.id.settlement_account_ll, "field 'settlementAccountLl'", LinearLayout.class);
    target.settlementAccountName = Utils.findRequiredViewAsType(source, R.id.settlement_account_name, "field 'settlementAccountName'", EditText.class);
    target.settlementAccountCardidEt = Utils.findRequiredViewAsType(source, R.id.settlement_account_cardid_et, "field 'settlementAccountCardidEt'", EditText.class);
    target.settlementAccountPhoneEt = Utils.findRequiredViewAsType(source, R.id.settlement_account_phone_et, "field 'settlementAccountPhoneEt'", EditText.class);
    target.settlementRemarkEt = Utils.findRequiredViewAsType(source, R.id.settlement_remark_et, "field 'settlementRemarkEt'", EditText.class);
    // Each image row binds the ImageView as a plain field, then binds the QMUILinearLayout around
    // it as a clickable field; the front, back, authorization and others rows all follow this
    // order.
    target.settlementCardFrontIv = Utils.findRequiredViewAsType(source, R.id.settlement_card_front_iv, "field 'settlementCardFrontIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settlement_card_front_ql, "field 'settlementCardFrontQl' and method 'settlementCardFrontQl'");
    target.settlementCardFrontQl = Utils.castView(view, R.id.settlement_card_front_ql, "field 'settlementCardFrontQl'", QMUILinearLayout.class);
    settlementCardFrontQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementCardFrontQl();
      }
    });
    target.settlementCardBackIv = Utils.findRequiredViewAsType(source, R.id.settlement_card_back_iv, "field 'settlementCardBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settlement_card_back_ql, "field 'settlementCardBackQl' and method 'settlementCardBackQl'");
    target.settlementCardBackQl = Utils.castView(view, R.id.settlement_card_back_ql, "field 'settlementCardBackQl'", QMUILinearLayout.class);
    settlementCardBackQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementCardBackQl();
      }
    });
    target.settlementAuthorizationIv = Utils.findRequiredViewAsType(source, R.id.settlement_authorization_iv, "field 'settlementAuthorizationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settlement_authorization_ql, "field 'settlementAuthorizationQl' and method 'settlementAuthorizationQl'");
    target.settlementAuthorizationQl = Utils.castView(view, R.id.settlement_authorization_ql, "field 'settlementAuthorizationQl'", QMUILinearLayout.class);
    settlementAuthorizationQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementAuthorizationQl();
      }
    });
    target.settlementOthersIv = Utils.findRequiredViewAsType(source, R.id.settlement_others_iv, "field 'settlementOthersIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.settlement_others_ql, "field 'settlementOthersQl' and method 'settlementOthersQl'");
    target.settlementOthersQl = Utils.castView(view, R.id.settlement_others_ql, "field 'settlementOthersQl'", QMUILinearLayout.class);
    settlementOthersQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementOthersQl();
      }
    });
    target.settlementImgRl = Utils.findRequiredViewAsType(source, R.id.settlement_img_rl, "field 'settlementImgRl'", RelativeLayout.class);
    target.settlementRoot = Utils.findRequiredViewAsType(source, R.id.settlement_root, "field 'settlementRoot'", LinearLayout.class);
    // Bound only for its click, so the description names just the method and no fragment field is
    // written. The handler passes the tapped view p0 on to the fragment.
    view = Utils.findRequiredView(source, R.id.settlement_bank_name_ll, "method 'settlementBankNameLl'");
    settlementBankNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankNameLl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_bank_city_ll, "method 'settlementBankCityLl'");
    settlementBankCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankCityLl(p0);
      }
    });
    // Unlike the bank name and bank city handlers, the subname handler calls the fragment without
    // passing the clicked view.
    view = Utils.findRequiredView(source, R.id.settlement_bank_subname_ll, "method 'settlementBankSubnameLl'");
    settlementBankSubnameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankSubnameLl();
      }
    });
    // This is the last binding in the constructor; an exception in any earlier lookup means no
    // listener is ever attached here.
    view = Utils.findRequiredView(source, R.id.settlement_btn, "method 'settlementBtn'");
    settlementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before doing any clearing, so a repeated call
    // fails at the null check instead of clearing twice.
    SettlementInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor wrote into the fragment so the fragment no longer
    // holds the old views. The views bound only for clicks have no fragment field, so they do not
    // appear in this list.
    target.settlementBankFront = null;
    target.settlementBankNum = null;
    target.settlementBankNameTv = null;
    target.settlementBankCityTv = null;
    target.settlementBankSubnameTv = null;
    target.settlementTypeLl = null;
    target.settlementTypePublic = null;
    target.settlementTypePrivate = null;
    target.settlementAccountLl = null;
    target.settlementAccountName = null;
    target.settlementAccountCardidEt = null;
    target.settlementAccountPhoneEt = null;
    target.settlementRemarkEt = null;
    target.settlementCardFrontIv = null;
    target.settlementCardFrontQl = null;
    target.settlementCardBackIv = null;
    target.settlementCardBackQl = null;
    target.settlementAuthorizationIv = null;
    target.settlementAuthorizationQl = null;
    target.settlementOthersIv = null;
    target.settlementOthersQl = null;
    target.settlementImgRl = null;
    target.settlementRoot = null;

    // After a successful construction all ten stored views are non-null. Each one first has its
    // listener removed, so the fragment can no longer be reached from it, and is then dropped.
    settlementTypePublicView.setOnClickListener(null);
    settlementTypePublicView = null;
    settlementTypePrivateView.setOnClickListener(null);
    settlementTypePrivateView = null;
    settlementCardFrontQlView.setOnClickListener(null);
    settlementCardFrontQlView = null;
    settlementCardBackQlView.setOnClickListener(null);
    settlementCardBackQlView = null;
    settlementAuthorizationQlView.setOnClickListener(null);
    settlementAuthorizationQlView = null;
    settlementOthersQlView.setOnClickListener(null);
    settlementOthersQlView = null;
    settlementBankNameLlView.setOnClickListener(null);
    settlementBankNameLlView = null;
    settlementBankCityLlView.setOnClickListener(null);
    settlementBankCityLlView = null;
    settlementBankSubnameLlView.setOnClickListener(null);
    settlementBankSubnameLlView = null;
    settlementBtnView.setOnClickListener(null);
    settlementBtnView = null;
  }
}
