/*
 * Wires the edit-settlement screen's views into the activity's fields and routes taps on its
 * clickable areas to the activity's handler methods, using ButterKnife's helper calls. The
 * constructor looks up each view by id in a source view and casts it to the field's declared type.
 * For clickable views it also keeps the view in a private field and attaches a debouncing listener
 * that calls back into the activity. unbind reverses this: it clears the bound fields on the
 * activity, detaches each stored listener and drops the stored views, and it can run only once per
 * binding.
 */
package com.brisaria.jst.mch.mine.view.activity;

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
import com.brisaria.jst.mch.common.widget.HeadView;

public class EditSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditSettlementActivity target;

  /**
   * Each of these private View fields holds a view that got a click listener. It is kept only so
   * unbind can detach that listener, so plain View is enough because only setOnClickListener is
   * called on it.
   */
  private View settlementBankFrontView;

  private View settlementBankCityLlView;

  private View settlementBankSubnameLlView;

  private View settlementTypePublicView;

  private View settlementTypePrivateView;

  private View settlementCardFrontQlView;

  private View settlementCardBackQlView;

  private View settlementAuthorizationQlView;

  private View settlementOthersQlView;

  private View settlementBtnView;

  private View settlementBankNameLlView;

  /**
   * Convenience form for an activity: it searches the window's decor view, so the content layout
   * must already be set before binding, or the required lookups fail.
   */
  public EditSettlementActivity_ViewBinding(EditSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, and castView
   * throws if the found view is not of the given class. A layout change that drops or retypes one
   * of these views therefore fails here at bind time rather than later. The quoted strings only
   * name the field or method in those error messages.
   */
  public EditSettlementActivity_ViewBinding(final EditSettlementActivity target, View source) {
    this.target = target;

    target.settlementHead = Utils.findRequiredViewAsType(source, R.id.settlement_head, "field 'settlementHead'", HeadView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.settlement_bank_front, "field 'settlementBankFront' and method 'settlementBankFront'");
    target.settlementBankFront = Utils.castView(view, R.id.settlement_bank_front, "field 'settlementBankFront'", ImageView.class);
    settlementBankFrontView = view;
    // The anonymous listener captures target, so the activity stays reachable for as long as the
    // view holds the listener, which is why unbind removes it. Debouncing keeps a fast double tap
    // from firing the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankFront();
      }
    });
    // Views that need only a field and no click handler use the single findRequiredViewAsType
    // call.
    target.settlementBankNum = Utils.findRequiredViewAsType(source, R.id.settlement_bank_num, "field 'settlementBankNum'", EditText.class);
    target.settlementBankNameTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_name_tv, "field 'settlementBankNameTv'", TextView.class);
    target.settlementBankCityTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_city_tv, "field 'settlementBankCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlement_bank_city_ll, "field 'settlementBankCityLl' and method 'settlementBankCityLl'");
    target.settlementBankCityLl = Utils.castView(view, R.id.settlement_bank_city_ll, "field 'settlementBankCityLl'", LinearLayout.class);
    settlementBankCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most handlers here, this one and the bank-name handler receive the tapped view.
        target.settlementBankCityLl(p0);
      }
    });
    target.settlementBankSubnameTv = Utils.findRequiredViewAsType(source, R.id.settlement_bank_subname_tv, "field 'settlementBankSubnameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlement_bank_subname_ll, "field 'settlementBankSubnameLl' and method 'settlementBankSubnameLl'");
    target.settlementBankSubnameLl = Utils.castView(view, R.id.settlement_bank_subname_ll, "field 'settlementBankSubnameLl'", LinearLayout.class);
    settlementBankSubnameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankSubnameLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_type_public, "field 'settlementTypePublic' and method 'settlementTypePublic'");
    target.settlementTypePublic = Utils.castView(view, R.id.settlement_type_public, "field 'settlementTypePublic'", LinearLayout.class);
    settlementTypePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementTypePublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_type_private, "field 'settlementTypePrivate' and method 'settlementTypePrivate'");
    target.settlementTypePrivate = Utils.castView(view, R.id.settlement_type_private, "field 'settlementTypePrivate'", LinearLayout.class);
    settlementTypePrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementTypePrivate();
      }
    });
    target.settlementTypeLl = Utils.findRequiredViewAsType(source, R.id.settlement_type_ll, "field 'settlementTypeLl'", LinearLayout.class);
    target.settlementAccountName = Utils.findRequiredViewAsType(source, R.id.settlement_account_name, "field 'settlementAccountName'", EditText.class);
    target.settlementAccountPhoneEt = Utils.findRequiredViewAsType(source, R.id.settlement_account_phone_et, "field 'settlementAccountPhoneEt'", EditText.class);
    target.settlementAccountCardidEt = Utils.findRequiredViewAsType(source, R.id.settlement_account_cardid_et, "field 'settlementAccountCardidEt'", EditText.class);
    target.settlementAccountLl = Utils.findRequiredViewAsType(source, R.id.settlement_account_ll, "field 'settlementAccountLl'", LinearLayout.class);
    target.settlementRemarkEt = Utils.findRequiredViewAsType(source, R.id.settlement_remark_et, "field 'settlementRemarkEt'", EditText.class);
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
    target.qualificationTv = Utils.findRequiredViewAsType(source, R.id.qualification_tv, "field 'qualificationTv'", TextView.class);
    target.settlementImgRl = Utils.findRequiredViewAsType(source, R.id.settlement_img_rl, "field 'settlementImgRl'", RelativeLayout.class);
    // The field name and the handler name differ here: tapping settlementBtn calls
    // editsettlementBtn.
    view = Utils.findRequiredView(source, R.id.settlement_btn, "field 'settlementBtn' and method 'editsettlementBtn'");
    target.settlementBtn = Utils.castView(view, R.id.settlement_btn, "field 'settlementBtn'", TextView.class);
    settlementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editsettlementBtn();
      }
    });
    target.settlementRoot = Utils.findRequiredViewAsType(source, R.id.settlement_root, "field 'settlementRoot'", LinearLayout.class);
    // This view is bound only for its click handler. The activity has no field for it, which is
    // why unbind has no matching null assignment on target.
    view = Utils.findRequiredView(source, R.id.settlement_bank_name_ll, "method 'settlementBankNameLl'");
    settlementBankNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settlementBankNameLl(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSettlementActivity target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so a second call
    // finds null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the layout's views once the
    // bindings end.
    target.settlementHead = null;
    target.settlementBankFront = null;
    target.settlementBankNum = null;
    target.settlementBankNameTv = null;
    target.settlementBankCityTv = null;
    target.settlementBankCityLl = null;
    target.settlementBankSubnameTv = null;
    target.settlementBankSubnameLl = null;
    target.settlementTypePublic = null;
    target.settlementTypePrivate = null;
    target.settlementTypeLl = null;
    target.settlementAccountName = null;
    target.settlementAccountPhoneEt = null;
    target.settlementAccountCardidEt = null;
    target.settlementAccountLl = null;
    target.settlementRemarkEt = null;
    target.settlementCardFrontIv = null;
    target.settlementCardFrontQl = null;
    target.settlementCardBackIv = null;
    target.settlementCardBackQl = null;
    target.settlementAuthorizationIv = null;
    target.settlementAuthorizationQl = null;
    target.settlementOthersIv = null;
    target.settlementOthersQl = null;
    target.qualificationTv = null;
    target.settlementImgRl = null;
    target.settlementBtn = null;
    target.settlementRoot = null;

    // Detaching each listener breaks the view-to-activity link held by the captured target. The
    // stored view fields are non-null here, because a constructed binding has set every one of
    // them.
    settlementBankFrontView.setOnClickListener(null);
    settlementBankFrontView = null;
    settlementBankCityLlView.setOnClickListener(null);
    settlementBankCityLlView = null;
    settlementBankSubnameLlView.setOnClickListener(null);
    settlementBankSubnameLlView = null;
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
    settlementBtnView.setOnClickListener(null);
    settlementBtnView = null;
    settlementBankNameLlView.setOnClickListener(null);
    settlementBankNameLlView = null;
  }
}
