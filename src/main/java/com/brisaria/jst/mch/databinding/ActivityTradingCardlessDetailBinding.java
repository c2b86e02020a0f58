/*
 * Inflates or wraps the cardless trade-detail layout and exposes its title bar, two text views,
 * ten DoubleTextView rows and one LinearLayout container as typed, non-null fields. Both inflate
 * overloads return bind on the inflated root. bind walks the fourteen IDs in declaration order,
 * stops at the first absent one, and otherwise hands every view to the private constructor.
 * Adding, removing or retyping one of these views means changing its field, constructor parameter,
 * lookup and argument together.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.DoubleTextView;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_trading_cardless_detail, resolved once in bind.
 */
public final class ActivityTradingCardlessDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed LinearLayout because bind casts the root view to
   * that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tradeStatusText;

  /**
   * tradeTypeTitle and tradeTypeItem are separate views under separate IDs, both DoubleTextView.
   * bind requires each of them, so neither can be removed from the layout on its own.
   */
  @NonNull
  public final DoubleTextView tradeTypeTitle;

  @NonNull
  public final DoubleTextView tradeTypeItem;

  @NonNull
  public final DoubleTextView amountItem;

  @NonNull
  public final DoubleTextView orderIdItem;

  @NonNull
  public final DoubleTextView mchNameItem;

  @NonNull
  public final DoubleTextView mchCodeItem;

  @NonNull
  public final DoubleTextView terminalNoItem;

  @NonNull
  public final DoubleTextView settleStatusItem;

  @NonNull
  public final DoubleTextView feeAmountItem;

  @NonNull
  public final DoubleTextView feeItem;

  /**
   * bind requires both respMsgLayout and respMsgText, so a layout that hides the message area must
   * keep these views in the tree rather than delete them.
   */
  @NonNull
  public final LinearLayout respMsgLayout;

  @NonNull
  public final TextView respMsgText;

  /**
   * Only bind calls this, after all fourteen lookups succeed. Ten of the parameters are
   * DoubleTextView, so a misordered argument still compiles and silently binds the wrong row.
   */
  private ActivityTradingCardlessDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tradeStatusText, @NonNull DoubleTextView tradeTypeTitle, @NonNull DoubleTextView tradeTypeItem, @NonNull DoubleTextView amountItem, @NonNull DoubleTextView orderIdItem, @NonNull DoubleTextView mchNameItem, @NonNull DoubleTextView mchCodeItem, @NonNull DoubleTextView terminalNoItem, @NonNull DoubleTextView settleStatusItem, @NonNull DoubleTextView feeAmountItem, @NonNull DoubleTextView feeItem, @NonNull LinearLayout respMsgLayout, @NonNull TextView respMsgText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tradeStatusText = tradeStatusText;
    this.tradeTypeTitle = tradeTypeTitle;
    this.tradeTypeItem = tradeTypeItem;
    this.amountItem = amountItem;
    this.orderIdItem = orderIdItem;
    this.mchNameItem = mchNameItem;
    this.mchCodeItem = mchCodeItem;
    this.terminalNoItem = terminalNoItem;
    this.settleStatusItem = settleStatusItem;
    this.feeAmountItem = feeAmountItem;
    this.feeItem = feeItem;
    this.respMsgLayout = respMsgLayout;
    this.respMsgText = respMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingCardlessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingCardlessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent supplies layout params, and addView attaches
    // only when asked, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_trading_cardless_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingCardlessDetailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks here and skips the return, so control reaches the throw only when
    // some ID under rootView found no view.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trade_status_text;
      TextView tradeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatusText == null) {
        break missingId;
      }

      id = R.id.trade_type_title;
      // The generic lookup casts at this assignment, so a view under trade_type_title that is not
      // a DoubleTextView throws ClassCastException instead of the missing-view error.
      DoubleTextView tradeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTitle == null) {
        break missingId;
      }

      id = R.id.trade_type_item;
      DoubleTextView tradeTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeItem == null) {
        break missingId;
      }

      id = R.id.amount_item;
      DoubleTextView amountItem = ViewBindings.findChildViewById(rootView, id);
      if (amountItem == null) {
        break missingId;
      }

      id = R.id.order_id_item;
      DoubleTextView orderIdItem = ViewBindings.findChildViewById(rootView, id);
      if (orderIdItem == null) {
        break missingId;
      }

      id = R.id.mch_name_item;
      DoubleTextView mchNameItem = ViewBindings.findChildViewById(rootView, id);
      if (mchNameItem == null) {
        break missingId;
      }

      id = R.id.mch_code_item;
      DoubleTextView mchCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (mchCodeItem == null) {
        break missingId;
      }

      id = R.id.terminal_no_item;
      DoubleTextView terminalNoItem = ViewBindings.findChildViewById(rootView, id);
      if (terminalNoItem == null) {
        break missingId;
      }

      id = R.id.settle_status_item;
      DoubleTextView settleStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (settleStatusItem == null) {
        break missingId;
      }

      id = R.id.fee_amount_item;
      DoubleTextView feeAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountItem == null) {
        break missingId;
      }

      id = R.id.fee_item;
      DoubleTextView feeItem = ViewBindings.findChildViewById(rootView, id);
      if (feeItem == null) {
        break missingId;
      }

      id = R.id.resp_msg_layout;
      LinearLayout respMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (respMsgLayout == null) {
        break missingId;
      }

      id = R.id.resp_msg_text;
      TextView respMsgText = ViewBindings.findChildViewById(rootView, id);
      if (respMsgText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown even after every child was found.
      return new ActivityTradingCardlessDetailBinding((LinearLayout) rootView, titleBar, tradeStatusText, tradeTypeTitle, tradeTypeItem, amountItem, orderIdItem, mchNameItem, mchCodeItem, terminalNoItem, settleStatusItem, feeAmountItem, feeItem, respMsgLayout, respMsgText);
    }
    // For example, if fee_item is absent, the message ends in id/fee_item, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
