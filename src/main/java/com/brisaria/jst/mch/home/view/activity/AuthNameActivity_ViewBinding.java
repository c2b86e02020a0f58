/*
 * Binds AuthNameActivity's view fields to the views of its layout and turns clicks on seven views
 * into calls of the activity's handler methods. unbind undoes all of it. The constructor looks up
 * each view by id under the source view. A missing id or a wrong type fails at that point, and the
 * quoted field or method text names the culprit in the error. Each view that carries a listener is
 * also kept in this object's own fields, because unbind must reach it to remove the listener. That
 * includes the three click views that have no field on the activity.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.widget.HeadView;

public class AuthNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AuthNameActivity target;

  /**
   * Click views are stored as plain View, since later only setOnClickListener is needed on them.
   */
  private View authnameCardFrontQlView;
  private View authnameCardBackQlView;
  private View authnameCardHandQlView;
  private View basicinfoCardLongView;
  private View authnameStartTimeLlView;
  private View authnameEndTimeLlView;
  private View authnameBtnView;

  public AuthNameActivity_ViewBinding(AuthNameActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity window
    // can be found; the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthNameActivity_ViewBinding(final AuthNameActivity target, View source) {
    this.target = target;

    View view;
    target.authnameRoot = Utils.findRequiredViewAsType(source, R.id.authname_root, "field 'authnameRoot'", LinearLayout.class);
    target.authnameHead = Utils.findRequiredViewAsType(source, R.id.authname_head, "field 'authnameHead'", HeadView.class);
    target.authnameCardFrontIv = Utils.findRequiredViewAsType(source, R.id.authname_card_front_iv, "field 'authnameCardFrontIv'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.authname_card_front_ql, "field 'authnameCardFrontQl' and method 'authnameCardFrontQl'");
    target.authnameCardFrontQl = Utils.castView(view, R.id.authname_card_front_ql, "field 'authnameCardFrontQl'", QMUILinearLayout.class);
    authnameCardFrontQlView = view;
    // The debouncing listener filters out repeat clicks that arrive in quick succession, so a
    // double tap runs the handler once. The anonymous class captures the final target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameCardFrontQl();
      }
    });
    target.authnameCardBackIv = Utils.findRequiredViewAsType(source, R.id.authname_card_back_iv, "field 'authnameCardBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authname_card_back_ql, "field 'authnameCardBackQl' and method 'authnameCardBackQl'");
    target.authnameCardBackQl = Utils.castView(view, R.id.authname_card_back_ql, "field 'authnameCardBackQl'", QMUILinearLayout.class);
    authnameCardBackQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameCardBackQl();
      }
    });
    target.authnameNameEt = Utils.findRequiredViewAsType(source, R.id.authname_name_et, "field 'authnameNameEt'", EditText.class);
    target.authnameCardidEt = Utils.findRequiredViewAsType(source, R.id.authname_cardid_et, "field 'authnameCardidEt'", EditText.class);
    target.authnameStartTimeTv = Utils.findRequiredViewAsType(source, R.id.authname_start_time_tv, "field 'authnameStartTimeTv'", TextView.class);
    target.authnameEndTimeTv = Utils.findRequiredViewAsType(source, R.id.authname_end_time_tv, "field 'authnameEndTimeTv'", TextView.class);
    target.authnameInfoQl = Utils.findRequiredViewAsType(source, R.id.authname_info_ql, "field 'authnameInfoQl'", QMUILinearLayout.class);
    target.authnameCardHandIv = Utils.findRequiredViewAsType(source, R.id.authname_card_hand_iv, "field 'authnameCardHandIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authname_card_hand_ql, "field 'authnameCardHandQl' and method 'authnameCardHandQl'");
    target.authnameCardHandQl = Utils.castView(view, R.id.authname_card_hand_ql, "field 'authnameCardHandQl'", QMUILinearLayout.class);
    authnameCardHandQlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameCardHandQl();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_card_long, "field 'basicinfoCardLong' and method 'onBasicinfoCardLongClicked'");
    target.basicinfoCardLong = Utils.castView(view, R.id.basicinfo_card_long, "field 'basicinfoCardLong'", LinearLayout.class);
    basicinfoCardLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasicinfoCardLongClicked();
      }
    });
    // There is no activity field for this view; it is found here only to route clicks, so this
    // object's field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.authname_start_time_ll, "method 'authnameStartTimeLl'");
    authnameStartTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameStartTimeLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.authname_end_time_ll, "method 'authnameEndTimeLl'");
    authnameEndTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameEndTimeLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.authname_btn, "method 'authnameBtn'");
    authnameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authnameBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AuthNameActivity target = this.target;
    // A second unbind call lands here because the first one nulled the target; unbinding is
    // allowed exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the double-unbind check holds even if a later step throws.
    this.target = null;

    target.authnameRoot = null;
    target.authnameHead = null;
    target.authnameCardFrontIv = null;
    target.authnameCardFrontQl = null;
    target.authnameCardBackIv = null;
    target.authnameCardBackQl = null;
    target.authnameNameEt = null;
    target.authnameCardidEt = null;
    target.authnameStartTimeTv = null;
    target.authnameEndTimeTv = null;
    target.authnameInfoQl = null;
    target.authnameCardHandIv = null;
    target.authnameCardHandQl = null;
    target.basicinfoCardLong = null;

    // Removing the listeners drops their hold on the activity, so views that outlive it do not
    // keep it reachable.
    authnameCardFrontQlView.setOnClickListener(null);
    authnameCardFrontQlView = null;
    authnameCardBackQlView.setOnClickListener(null);
    authnameCardBackQlView = null;
    authnameCardHandQlView.setOnClickListener(null);
    authnameCardHandQlView = null;
    basicinfoCardLongView.setOnClickListener(null);
    basicinfoCardLongView = null;
    authnameStartTimeLlView.setOnClickListener(null);
    authnameStartTimeLlView = null;
    authnameEndTimeLlView.setOnClickListener(null);
    authnameEndTimeLlView = null;
    authnameBtnView.setOnClickListener(null);
    authnameBtnView = null;
  }
}
