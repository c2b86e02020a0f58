/*
 * Connects BasicInfoFragment's view fields and click handlers to the views inside a given root
 * view, and later releases them. The constructor looks up each id in source, casts the view to the
 * declared widget type and stores it on the target. For clickable ids it also installs a
 * debouncing listener that forwards to a method on the target, and it keeps that view in one of
 * its own fields. unbind undoes both halves, clearing the target fields and removing every
 * listener it installed, and it may run only once per instance.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.jst.mch.R;

public class BasicInfoFragment_ViewBinding implements Unbinder{
  /**
   * Set in the constructor and nulled by unbind; a null value here is what makes a second unbind
   * throw.
   */
  private BasicInfoFragment target;

  /**
   * Each of these thirteen fields keeps one view that received a click listener, so unbind can
   * detach it later. Five of them have no matching field on the target.
   */
  private View view2131296436;

  private View view2131296437;

  private View view2131296426;

  private View view2131296425;

  private View view2131296442;

  private View view2131296429;

  private View view2131296432;

  private View view2131296422;

  private View view2131296423;

  private View view2131296419;

  private View view2131296427;

  private View view2131296443;

  private View view2131296440;

  /**
   * Every lookup is required: if source lacks an id, or the view there is not of the requested
   * class, ButterKnife throws IllegalStateException naming the quoted field or method. Binding
   * then stops partway, with the earlier target fields already set.
   */
  public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
    this.target = target;

    // Reused scratch reference for ids that need both a field and a listener, so one view object
    // can be cast, stored and wired in turn.
    View view;
    // Ids with no click handler are found and cast in one step; they get no listener and so have
    // no entry among the view fields.
    target.basicinfoName = Utils.findRequiredViewAsType(source, R.id.basicinfo_name, "field 'basicinfoName'", TextView.class);
    target.basicinfoCardId = Utils.findRequiredViewAsType(source, R.id.basicinfo_card_id, "field 'basicinfoCardId'", TextView.class);
    target.basicinfoCardStatrDateTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_card_statr_date_tv, "field 'basicinfoCardStatrDateTv'", TextView.class);
    target.basicinfoCardEndDateTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_card_end_date_tv, "field 'basicinfoCardEndDateTv'", TextView.class);
    target.basicinfoMchname = Utils.findRequiredViewAsType(source, R.id.basicinfo_mchname, "field 'basicinfoMchname'", EditText.class);
    target.basicinfoShortMchname = Utils.findRequiredViewAsType(source, R.id.basicinfo_short_mchname, "field 'basicinfoShortMchname'", EditText.class);
    target.basicinfoMccTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_mcc_tv, "field 'basicinfoMccTv'", TextView.class);
    target.basicinfoMchAddressTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_mch_address_tv, "field 'basicinfoMchAddressTv'", TextView.class);
    // Clickable ids are first found untyped so the same object can be cast for the target field,
    // kept here for unbind, and given a listener. The description names both the field and the
    // method, for the error message.
    view = Utils.findRequiredView(source, R.id.basicinfo_mch_type_ab, "field 'basicinfoMchTypeAb' and method 'basicinfoMchTypeAb'");
    target.basicinfoMchTypeAb = Utils.castView(view, R.id.basicinfo_mch_type_ab, "field 'basicinfoMchTypeAb'", LinearLayout.class);
    // Stored before the listener is set so unbind can later reach this view and remove the
    // listener.
    view2131296436 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has run the
    // re-enable step posted by the previous debounced click, across all such listeners.
    // Near-simultaneous taps therefore trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoMchTypeAb();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_mch_type_cd, "field 'basicinfoMchTypeCd' and method 'basicinfoMchTypeCd'");
    target.basicinfoMchTypeCd = Utils.castView(view, R.id.basicinfo_mch_type_cd, "field 'basicinfoMchTypeCd'", LinearLayout.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoMchTypeCd();
      }
    });
    target.basicinfoMchLicense = Utils.findRequiredViewAsType(source, R.id.basicinfo_mch_license, "field 'basicinfoMchLicense'", EditText.class);
    target.basicinfoLicenseStartDateTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_license_start_date_tv, "field 'basicinfoLicenseStartDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basicinfo_license_long, "field 'basicinfoLicenseLong' and method 'basicinfoLicenseLong'");
    target.basicinfoLicenseLong = Utils.castView(view, R.id.basicinfo_license_long, "field 'basicinfoLicenseLong'", LinearLayout.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoLicenseLong();
      }
    });
    // The field name ends in Tv while the handler is basicinfoLicenseEndDate; the two names are
    // independent, and the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.basicinfo_license_end_date_tv, "field 'basicinfoLicenseEndDateTv' and method 'basicinfoLicenseEndDate'");
    target.basicinfoLicenseEndDateTv = Utils.castView(view, R.id.basicinfo_license_end_date_tv, "field 'basicinfoLicenseEndDateTv'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoLicenseEndDate();
      }
    });
    target.basicinfoMchAbLl = Utils.findRequiredViewAsType(source, R.id.basicinfo_mch_ab_ll, "field 'basicinfoMchAbLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.basicinfo_protocol, "field 'basicinfoProtocol' and method 'basicinfoProtocol'");
    target.basicinfoProtocol = Utils.castView(view, R.id.basicinfo_protocol, "field 'basicinfoProtocol'", LinearLayout.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoProtocol();
      }
    });
    target.basicinfoProtocolDateTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_protocol_date_tv, "field 'basicinfoProtocolDateTv'", TextView.class);
    target.basicinfoMchAddressEt = Utils.findRequiredViewAsType(source, R.id.basicinfo_mch_address_et, "field 'basicinfoMchAddressEt'", EditText.class);
    target.basicinfoPhone = Utils.findRequiredViewAsType(source, R.id.basicinfo_phone, "field 'basicinfoPhone'", TextView.class);
    target.basicinfoProtocolTv = Utils.findRequiredViewAsType(source, R.id.basicinfo_protocol_tv, "field 'basicinfoProtocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basicinfo_mcc, "field 'basicinfoMcc' and method 'basicinfoMcc'");
    target.basicinfoMcc = Utils.castView(view, R.id.basicinfo_mcc, "field 'basicinfoMcc'", LinearLayout.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most handlers here, basicinfoMcc and basicinfoMchAddress receive the clicked view
        // p0, so their methods on the target must accept a View.
        target.basicinfoMcc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_mch_address, "field 'basicinfoMchAddress' and method 'basicinfoMchAddress'");
    target.basicinfoMchAddress = Utils.castView(view, R.id.basicinfo_mch_address, "field 'basicinfoMchAddress'", LinearLayout.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoMchAddress(p0);
      }
    });
    // The handler name follows an on...Clicked pattern rather than the field name; only this call
    // ties the id to it.
    view = Utils.findRequiredView(source, R.id.basicinfo_card_long, "field 'basicinfoCardLong' and method 'onBasicinfoCardLongClicked'");
    target.basicinfoCardLong = Utils.castView(view, R.id.basicinfo_card_long, "field 'basicinfoCardLong'", LinearLayout.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasicinfoCardLongClicked();
      }
    });
    // From here on the ids are bound only for their listener. The target has no field for them, so
    // the view is held solely in this class's field.
    view = Utils.findRequiredView(source, R.id.basicinfo_card_statr_date, "method 'basicinfoCardStatrDate'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoCardStatrDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_card_end_date, "method 'basicinfoCardEndDate'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoCardEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_license_start_date, "method 'basicinfoLicenseStartDate'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoLicenseStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_protocol_date, "method 'basicinfoProtocolDate'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoProtocolDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicinfo_next_btn, "method 'basicinfoNextBtn'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basicinfoNextBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the field writes below still reach the
    // fragment.
    BasicInfoFragment target = this.target;
    // A second call finds target null and throws, so each binding instance can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    // All twenty-three target fields set in the constructor are nulled, so the fragment no longer
    // references those views. Code on the target that reads them after unbind sees null.
    target.basicinfoName = null;
    target.basicinfoCardId = null;
    target.basicinfoCardStatrDateTv = null;
    target.basicinfoCardEndDateTv = null;
    target.basicinfoMchname = null;
    target.basicinfoShortMchname = null;
    target.basicinfoMccTv = null;
    target.basicinfoMchAddressTv = null;
    target.basicinfoMchTypeAb = null;
    target.basicinfoMchTypeCd = null;
    target.basicinfoMchLicense = null;
    target.basicinfoLicenseStartDateTv = null;
    target.basicinfoLicenseLong = null;
    target.basicinfoLicenseEndDateTv = null;
    target.basicinfoMchAbLl = null;
    target.basicinfoProtocol = null;
    target.basicinfoProtocolDateTv = null;
    target.basicinfoMchAddressEt = null;
    target.basicinfoPhone = null;
    target.basicinfoProtocolTv = null;
    target.basicinfoMcc = null;
    target.basicinfoMchAddress = null;
    target.basicinfoCardLong = null;

    // Each stored view has its listener removed before the reference is dropped. A click on a view
    // that is still attached no longer calls into the fragment, and the listener no longer holds
    // the fragment.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
