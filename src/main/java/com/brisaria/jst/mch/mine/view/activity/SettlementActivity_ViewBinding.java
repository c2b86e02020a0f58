/*
 * Connects the twenty-two view fields of SettlementActivity to their layout ids and clears them
 * again. The constructors look up each id under a root view, check its class and assign it into
 * the activity's package-level fields. unbind first drops the activity reference and then nulls
 * every one of those fields, after which the activity holds none of the bound views.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as a one-time flag.
   */
  private SettlementActivity target;

  /**
   * Searches the decor view, which contains the content view set in onCreate. If this runs before
   * setContentView, the required lookups throw.
   */
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view has
   * another class, and the quoted string names the field in that error. A layout change that drops
   * or retypes one of these ids therefore fails here, at bind time.
   */
  public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
    this.target = target;

    target.settlementHead = Utils.findRequiredViewAsType(source, R.id.settlement_head, "field 'settlementHead'", HeadView.class);
    target.settlementBankImgFront = Utils.findRequiredViewAsType(source, R.id.settlement_bank_img_front, "field 'settlementBankImgFront'", ImageView.class);
    target.settlementBankNum = Utils.findRequiredViewAsType(source, R.id.settlement_bank_num, "field 'settlementBankNum'", TextView.class);
    target.settlementBankName = Utils.findRequiredViewAsType(source, R.id.settlement_bank_name, "field 'settlementBankName'", TextView.class);
    target.settlementBankCity = Utils.findRequiredViewAsType(source, R.id.settlement_bank_city, "field 'settlementBankCity'", TextView.class);
    target.settlementBankBranchName = Utils.findRequiredViewAsType(source, R.id.settlement_bank_branch_name, "field 'settlementBankBranchName'", TextView.class);
    target.settlementIsPublic = Utils.findRequiredViewAsType(source, R.id.settlement_is_public, "field 'settlementIsPublic'", TextView.class);
    target.settlementAccountName = Utils.findRequiredViewAsType(source, R.id.settlement_account_name, "field 'settlementAccountName'", TextView.class);
    target.settlementAccountCardid = Utils.findRequiredViewAsType(source, R.id.settlement_account_cardid, "field 'settlementAccountCardid'", TextView.class);
    target.settlementAccountPhone = Utils.findRequiredViewAsType(source, R.id.settlement_account_phone, "field 'settlementAccountPhone'", TextView.class);
    target.settlementAccountLl = Utils.findRequiredViewAsType(source, R.id.settlement_account_ll, "field 'settlementAccountLl'", LinearLayout.class);
    target.settlementApprovalRemark = Utils.findRequiredViewAsType(source, R.id.settlement_approval_remark, "field 'settlementApprovalRemark'", TextView.class);
    target.settlementCardFrontIv = Utils.findRequiredViewAsType(source, R.id.settlement_card_front_iv, "field 'settlementCardFrontIv'", ImageView.class);
    target.settlementCardFrontQl = Utils.findRequiredViewAsType(source, R.id.settlement_card_front_ql, "field 'settlementCardFrontQl'", QMUILinearLayout.class);
    target.settlementCardBackIv = Utils.findRequiredViewAsType(source, R.id.settlement_card_back_iv, "field 'settlementCardBackIv'", ImageView.class);
    target.settlementCardBackQl = Utils.findRequiredViewAsType(source, R.id.settlement_card_back_ql, "field 'settlementCardBackQl'", QMUILinearLayout.class);
    target.settlementAuthorizationIv = Utils.findRequiredViewAsType(source, R.id.settlement_authorization_iv, "field 'settlementAuthorizationIv'", ImageView.class);
    target.settlementAuthorizationQl = Utils.findRequiredViewAsType(source, R.id.settlement_authorization_ql, "field 'settlementAuthorizationQl'", QMUILinearLayout.class);
    target.settlementOthersIv = Utils.findRequiredViewAsType(source, R.id.settlement_others_iv, "field 'settlementOthersIv'", ImageView.class);
    target.settlementOthersQl = Utils.findRequiredViewAsType(source, R.id.settlement_others_ql, "field 'settlementOthersQl'", QMUILinearLayout.class);
    target.settlementImgRl = Utils.findRequiredViewAsType(source, R.id.settlement_img_rl, "field 'settlementImgRl'", RelativeLayout.class);
    target.settlementTypeLl = Utils.findRequiredViewAsType(source, R.id.settlement_type_ll, "field 'settlementTypeLl'", LinearLayout.class);
  }

  /**
   * Unbinding twice throws IllegalStateException instead of being ignored.
   */
  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes the check above fail on a repeat call. The local
    // copy keeps the activity reachable for the nulling below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any field added to the
    // constructor needs a matching line in this list.
    target.settlementHead = null;
    target.settlementBankImgFront = null;
    target.settlementBankNum = null;
    target.settlementBankName = null;
    target.settlementBankCity = null;
    target.settlementBankBranchName = null;
    target.settlementIsPublic = null;
    target.settlementAccountName = null;
    target.settlementAccountCardid = null;
    target.settlementAccountPhone = null;
    target.settlementAccountLl = null;
    target.settlementApprovalRemark = null;
    target.settlementCardFrontIv = null;
    target.settlementCardFrontQl = null;
    target.settlementCardBackIv = null;
    target.settlementCardBackQl = null;
    target.settlementAuthorizationIv = null;
    target.settlementAuthorizationQl = null;
    target.settlementOthersIv = null;
    target.settlementOthersQl = null;
    target.settlementImgRl = null;
    target.settlementTypeLl = null;
  }
}
