/*
 * Binds the views of a qualification screen into a QualificationInfoFragment and routes taps on
 * twelve of them to its handler methods. Eleven clickable QMUILinearLayout containers each get a
 * fragment field and a handler. Fourteen further views (image views, a text view and two layouts)
 * get fields but no listener, and one button gets a listener only. The constructor performs every
 * lookup in order. unbind clears the fragment's fields and detaches all twelve listeners, and may
 * run only once.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;

public class QualificationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind nulls it, and that null makes a second unbind throw.
   */
  private QualificationInfoFragment target;

  /**
   * These twelve fields keep each clicked view so unbind can remove its listener. The first eleven
   * are also stored on the fragment as layouts; view2131231083 is held nowhere else.
   */
  private View view2131231058;

  private View view2131231046;

  private View view2131231057;

  private View view2131231067;

  private View view2131231068;

  private View view2131231069;

  private View view2131231056;

  private View view2131231055;

  private View view2131231053;

  private View view2131231066;

  private View view2131231064;

  private View view2131231083;

  /**
   * Lookups run top to bottom and stop at the first failure. For example, if img_card_back_ql were
   * missing, the front container would already be bound and have its listener, and the exception
   * would name imgCardBackQl.
   */
  public QualificationInfoFragment_ViewBinding(final QualificationInfoFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, then cast to QMUILinearLayout for the field. The
    // same instance gets the listener, so the field and the click source are always one object.
    view = Utils.findRequiredView(source, R.id.img_card_front_ql, "field 'imgCardFrontQl' and method 'onImgCardFrontQlClicked'");
    // castView throws if the view under img_card_front_ql is not a QMUILinearLayout; the message
    // uses the quoted field name.
    target.imgCardFrontQl = Utils.castView(view, R.id.img_card_front_ql, "field 'imgCardFrontQl'", QMUILinearLayout.class);
    view2131231058 = view;
    // The debouncing listener ignores a tap that comes before it re-enables after the previous
    // one, so a fast double tap triggers onImgCardFrontQlClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCardFrontQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_back_ql, "field 'imgCardBackQl' and method 'onImgCardBackQlClicked'");
    target.imgCardBackQl = Utils.castView(view, R.id.img_card_back_ql, "field 'imgCardBackQl'", QMUILinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCardBackQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_head_ql, "field 'imgCardHeadQl' and method 'onImgCardHeadQlClicked'");
    target.imgCardHeadQl = Utils.castView(view, R.id.img_card_head_ql, "field 'imgCardHeadQl'", QMUILinearLayout.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCardHeadQlClicked();
      }
    });
    // Here the fragment has a field and a method both named imgProtocol1Ql. Java keeps fields and
    // methods in separate namespaces, so the cast assigns the field and the listener calls the
    // method. The same holds for the protocol2 and protocol3 bindings below.
    view = Utils.findRequiredView(source, R.id.img_protocol1_ql, "field 'imgProtocol1Ql' and method 'imgProtocol1Ql'");
    target.imgProtocol1Ql = Utils.castView(view, R.id.img_protocol1_ql, "field 'imgProtocol1Ql'", QMUILinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProtocol1Ql();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol2_ql, "field 'imgProtocol2Ql' and method 'imgProtocol2Ql'");
    target.imgProtocol2Ql = Utils.castView(view, R.id.img_protocol2_ql, "field 'imgProtocol2Ql'", QMUILinearLayout.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProtocol2Ql();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol3_ql, "field 'imgProtocol3Ql' and method 'imgProtocol3Ql'");
    target.imgProtocol3Ql = Utils.castView(view, R.id.img_protocol3_ql, "field 'imgProtocol3Ql'", QMUILinearLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProtocol3Ql();
      }
    });
    // Each of these five containers has its own handler on the fragment; no two clicked views
    // share one.
    view = Utils.findRequiredView(source, R.id.img_license_ql, "field 'imgLicenseQl' and method 'onImgLicenseQlClicked'");
    target.imgLicenseQl = Utils.castView(view, R.id.img_license_ql, "field 'imgLicenseQl'", QMUILinearLayout.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLicenseQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_checkstand_ql, "field 'imgCheckstandQl' and method 'onImgCheckstandQlClicked'");
    target.imgCheckstandQl = Utils.castView(view, R.id.img_checkstand_ql, "field 'imgCheckstandQl'", QMUILinearLayout.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCheckstandQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_business_ql, "field 'imgBusinessQl' and method 'onImgBusinessQlClicked'");
    target.imgBusinessQl = Utils.castView(view, R.id.img_business_ql, "field 'imgBusinessQl'", QMUILinearLayout.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgBusinessQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_ql, "field 'imgSignQl' and method 'onImgSignQlClicked'");
    target.imgSignQl = Utils.castView(view, R.id.img_sign_ql, "field 'imgSignQl'", QMUILinearLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSignQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_other_ql, "field 'imgOtherQl' and method 'onImgOtherQlClicked'");
    target.imgOtherQl = Utils.castView(view, R.id.img_other_ql, "field 'imgOtherQl'", QMUILinearLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgOtherQlClicked();
      }
    });
    // The image views inside the containers are bound by type only and get no listener. Taps on
    // them reach the container's handler only if the layout passes them through, and that is not
    // decided in this class.
    target.imgCardFrontIv = Utils.findRequiredViewAsType(source, R.id.img_card_front_iv, "field 'imgCardFrontIv'", ImageView.class);
    target.imgCardBackIv = Utils.findRequiredViewAsType(source, R.id.img_card_back_iv, "field 'imgCardBackIv'", ImageView.class);
    target.imgCardHead = Utils.findRequiredViewAsType(source, R.id.img_card_head, "field 'imgCardHead'", ImageView.class);
    target.imgProtocol1Iv = Utils.findRequiredViewAsType(source, R.id.img_protocol1_iv, "field 'imgProtocol1Iv'", ImageView.class);
    target.imgProtocol2Iv = Utils.findRequiredViewAsType(source, R.id.img_protocol2_iv, "field 'imgProtocol2Iv'", ImageView.class);
    target.imgProtocol3Iv = Utils.findRequiredViewAsType(source, R.id.img_protocol3_iv, "field 'imgProtocol3Iv'", ImageView.class);
    // qualificationTv must be a TextView, or the lookup throws.
    target.qualificationTv = Utils.findRequiredViewAsType(source, R.id.qualification_tv, "field 'qualificationTv'", TextView.class);
    target.imgLicenseIv = Utils.findRequiredViewAsType(source, R.id.img_license_iv, "field 'imgLicenseIv'", ImageView.class);
    target.imgCheckstandIv = Utils.findRequiredViewAsType(source, R.id.img_checkstand_iv, "field 'imgCheckstandIv'", ImageView.class);
    target.imgBusinessIv = Utils.findRequiredViewAsType(source, R.id.img_business_iv, "field 'imgBusinessIv'", ImageView.class);
    target.imgSignIv = Utils.findRequiredViewAsType(source, R.id.img_sign_iv, "field 'imgSignIv'", ImageView.class);
    target.imgOtherIv = Utils.findRequiredViewAsType(source, R.id.img_other_iv, "field 'imgOtherIv'", ImageView.class);
    // qualificationRoot and qualificationRl are bound as LinearLayout and RelativeLayout. A layout
    // change that swaps either class makes binding fail at construction, not later at use.
    target.qualificationRoot = Utils.findRequiredViewAsType(source, R.id.qualification_root, "field 'qualificationRoot'", LinearLayout.class);
    target.qualificationRl = Utils.findRequiredViewAsType(source, R.id.qualification_rl, "field 'qualificationRl'", RelativeLayout.class);
    // The submit view is looked up only to attach onQualificationBtnClicked; the fragment gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.qualification_btn, "method 'onQualificationBtnClicked'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQualificationBtnClicked();
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target first, so a repeated call throws before
   * touching any field or listener.
   */
  @Override
  public void unbind() {
    QualificationInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-five view fields set by the constructor, so the fragment no longer holds
    // views from a destroyed layout.
    target.imgCardFrontQl = null;
    target.imgCardBackQl = null;
    target.imgCardHeadQl = null;
    target.imgProtocol1Ql = null;
    target.imgProtocol2Ql = null;
    target.imgProtocol3Ql = null;
    target.imgLicenseQl = null;
    target.imgCheckstandQl = null;
    target.imgBusinessQl = null;
    target.imgSignQl = null;
    target.imgOtherQl = null;
    target.imgCardFrontIv = null;
    target.imgCardBackIv = null;
    target.imgCardHead = null;
    target.imgProtocol1Iv = null;
    target.imgProtocol2Iv = null;
    target.imgProtocol3Iv = null;
    target.qualificationTv = null;
    target.imgLicenseIv = null;
    target.imgCheckstandIv = null;
    target.imgBusinessIv = null;
    target.imgSignIv = null;
    target.imgOtherIv = null;
    target.qualificationRoot = null;
    target.qualificationRl = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the fragment. Nulling each field afterwards drops this binding's own reference.
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    // The last listener to remove belongs to the one clicked view with no fragment field, so this
    // is its only cleanup.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
