/*
 * Screen for submitting an agency application: the user fills in name, company, region, phone and
 * WeChat fields, and AgencyPresenter pulls these values back through the IAgency getters when
 * applyAgency runs. The region comes from a province/city picker whose callback stores both City
 * objects and writes their names into the address text. Submission first rebuilds a required-field
 * check over name, address and phone, and calls the presenter only when it passes. The presenter
 * then reports through applyAgencySuccess, which closes the screen, or through applyAgencyFail.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.addresschoose.ProviceViewImpl;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.mine.presenter.AgencyPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IAgency;

@Route(path = "/jst/mch/agency")
public class AgencyActivity extends BaseActivity implements IAgency {

    @BindView(R.id.agency_head)
    HeadView agencyHead;
    @BindView(R.id.agency_name)
    EditText agencyName;
    @BindView(R.id.agency_mchName)
    EditText agencyMchName;
    @BindView(R.id.agency_address)
    TextView agencyAddress;
    @BindView(R.id.agency_phone)
    EditText agencyPhone;
    @BindView(R.id.agency_wx)
    EditText agencyWx;

    private AgencyPresenter presenter;
    private AndroidNextInputs inputs;

    /**
     * Both stay null until the picker callback runs, and the code and name getters below
     * dereference them.
     */
    private City province;
    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        agencyHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();

        // Created last in onCreate, after the view fields have been bound.
        presenter = new AgencyPresenter(this);
    }


    /**
     * Builds a fresh validator on every call, so rules never pile up across clicks. Company name
     * and WeChat are not checked and may be submitted empty.
     */
    private void inputsCheck(){
        inputs = new AndroidNextInputs();
        inputs.add(agencyName, StaticScheme.Required().msg("请输入姓名"));
        inputs.add(agencyAddress, StaticScheme.Required().msg("请选择省市区"));
        inputs.add(agencyPhone,  StaticScheme.Required().msg("请输入手机号"));
        // A failed rule's message is shown as a toast.
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String msg) {
                PromptToast.makeText(AgencyActivity.this,msg,false).show();
            }
        });
    }

    @OnClick({R.id.agency_address_ll})
    public void agencyAddressLl(View view) {
        // Any open soft keyboard from a previous field is dismissed before the picker popup
        // appears.
        hideInput();
        ProviceSelectView selectView = new ProviceSelectView(this, new ProviceViewImpl() {
            @Override
            public void setAddress(City p, City c) {
                // The address text is the two names joined with no separator, so a province named
                // A and a city named B display as AB. This callback is the only code here that
                // writes the address text, and it sets province and city in the same step, which
                // lets the required check on the address stand in for a chosen region.
                String address = p.getName() + c.getName();
                province = p;
                city = c;
                agencyAddress.setText(address);
            }
        }, "NoHide");
        selectView.showAtLocation(view);
    }

    @OnClick(R.id.agency_btn)
    public void agencyBtn(){
        inputsCheck();
        // test returns false when a rule fails, and in that case nothing is sent.
        if (inputs.test()){
            presenter.applyAgency();
        }
    }

    protected void hideInput() {
        // peekDecorView returns null when the window has no decor view yet, and then the hide call
        // is skipped. A flags value of 0 asks for a plain hide.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    @Override
    public String getApplName() {
        return agencyName.getText().toString().trim();
    }

    @Override
    public String getApplCompany() {
        return agencyMchName.getText().toString().trim();
    }

    @Override
    public String getApplProvinceCode() {
        // Valid only after a region has been picked in the address callback.
        return province.getCode();
    }

    @Override
    public String getApplProvinceName() {
        return province.getName();
    }

    @Override
    public String getApplCityCode() {
        return city.getCode();
    }

    @Override
    public String getApplCityName() {
        return city.getName();
    }

    @Override
    public String getApplMobile() {
        return agencyPhone.getText().toString().trim();
    }

    @Override
    public String getApplWechat() {
        return agencyWx.getText().toString().trim();
    }

    @Override
    public void applyAgencySuccess() {
        PromptToast.makeText(this,"申请已提交",true).show();
        // The screen closes only on success. On failure the form stays filled so the user can try
        // again.
        finish();
    }

    @Override
    public void applyAgencyFail() {
        PromptToast.makeText(this,"申请提交失败",false).show();
    }
}
