/*
 * Runs the merchant basic-info step of an authentication flow. When the page becomes visible it
 * creates a BasicInfoPresenter and loads saved step data, or a locally stored BasicInfo if there
 * is none; it then requests the authenticated identity and fills the identity fields. Click
 * handlers open date pickers, the MCC and protocol activities and a province/city popup, and each
 * writes its choice both to a view and to the shared basicInfo object. The names array collects
 * the parts that setName joins into the merchant name while type CD is selected. The next button
 * validates the form, copies view text into basicInfo, asks the presenter to submit it and saves a
 * local copy, while the IBasicInfo getters give the presenter the JSON, model, number and token.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.Scheme;
import com.github.yoojia.inputs.StaticScheme;
import com.github.yoojia.inputs.ValueScheme;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.addresschoose.ProviceViewImpl;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.MCC;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.widget.DatePicker;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.BasicInfo;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.presenter.BasicInfoPresenter;
import com.brisaria.jst.mch.home.view.activity.AuthenticationActivity;
import com.brisaria.jst.mch.home.view.activity.MCCActivity;
import com.brisaria.jst.mch.home.view.activity.ProtocolActivity;
import com.brisaria.jst.mch.home.view.fragment.i.IBasicInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 商户信息Fragment
 */
public class BasicInfoFragment extends BaseFragment implements IBasicInfo {
    @BindView(R.id.basicinfo_mchname)
    EditText basicinfoMchname;
    @BindView(R.id.basicinfo_short_mchname)
    EditText basicinfoShortMchname;
    @BindView(R.id.basicinfo_mcc_tv)
    TextView basicinfoMccTv;
    @BindView(R.id.basicinfo_mcc)
    LinearLayout basicinfoMcc;
    @BindView(R.id.basicinfo_mch_address_tv)
    TextView basicinfoMchAddressTv;
    @BindView(R.id.basicinfo_mch_address)
    LinearLayout basicinfoMchAddress;
    @BindView(R.id.basicinfo_mch_address_et)
    EditText basicinfoMchAddressEt;
    @BindView(R.id.basicinfo_name)
    TextView basicinfoName;
    @BindView(R.id.basicinfo_card_id)
    TextView basicinfoCardId;
    @BindView(R.id.basicinfo_card_statr_date_tv)
    TextView basicinfoCardStatrDateTv;
    @BindView(R.id.basicinfo_card_end_date_tv)
    TextView basicinfoCardEndDateTv;
    @BindView(R.id.basicinfo_card_long)
    LinearLayout basicinfoCardLong;
    @BindView(R.id.basicinfo_phone)
    TextView basicinfoPhone;
    @BindView(R.id.basicinfo_mch_type_ab)
    LinearLayout basicinfoMchTypeAb;
    @BindView(R.id.basicinfo_mch_ab_ll)
    LinearLayout basicinfoMchAbLl;
    @BindView(R.id.basicinfo_mch_type_cd)
    LinearLayout basicinfoMchTypeCd;
    @BindView(R.id.basicinfo_mch_license)
    EditText basicinfoMchLicense;
    @BindView(R.id.basicinfo_license_start_date_tv)
    TextView basicinfoLicenseStartDateTv;
    @BindView(R.id.basicinfo_license_end_date_tv)
    TextView basicinfoLicenseEndDateTv;
    @BindView(R.id.basicinfo_license_long)
    LinearLayout basicinfoLicenseLong;
    @BindView(R.id.basicinfo_protocol_tv)
    TextView basicinfoProtocolTv;
    @BindView(R.id.basicinfo_protocol)
    LinearLayout basicinfoProtocol;
    @BindView(R.id.basicinfo_protocol_date_tv)
    TextView basicinfoProtocolDateTv;

    /**
     * Form model shared by every handler; it is replaced wholesale when loaded data arrives, so
     * code must always go through this field rather than keep an older reference.
     */
    private BasicInfo basicInfo = new BasicInfo();
    /**
     * Created anew each time setUserVisibleHint reports the page visible; every presenter call in
     * this class relies on that having happened first.
     */
    private BasicInfoPresenter presenter;
    /**
     * Rebuilt by inputsCheck on every submit, so its rules match the currently selected merchant
     * type and long-term toggle.
     */
    private AndroidNextInputs inputs;
    /**
     * Last picked dates: selectStart and selectEnd hold the business license dates, licenseStatr
     * and licenseEnd the ID card dates, and protocolStart the agreement start; the long-term
     * toggles restore selectEnd or licenseEnd when they are switched off.
     */
    private String selectStart, selectEnd, licenseStatr, licenseEnd, protocolStart;
    private DatePicker protocolDateView, startDateView, endDateView, startLicenseDateView, endLicenseDateView;
    /**
     * Unfinished record stored by getBasicInfoSuccess; getToken returns its token, or null until
     * it arrives.
     */
    private UnfinishedInfo unfinishedInfo;

    private List<City> cities;
    /**
     * Read from the fragment arguments; no is later overwritten by the loaded record's number, and
     * initView compares from with "fail" to enable or disable the MCC and address pickers.
     */
    private String model, no, from;

    private AuthName authName;
    /**
     * Parts that setName joins into the merchant name: [0] province/city text, [1] a random road
     * name from R.array.road, [2] legal name, [3] MCC class ext name; null or empty slots are
     * skipped.
     */
    private String[] names = new String[4];

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_basicinfo, null, false);
        // Binding must come before initView, which touches the bound views; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every return to this page, so the presenter is recreated and the basic info
        // reloaded each time.
        if (isVisibleToUser) {
            initPresenter();
            model = getArguments().getString("model");
            no = getArguments().getString("no");
            from = getArguments().getString("from");
            // Starts the load chain: getBasicInfoSuccess or getBasicInfoFail, and each of them
            // then requests the auth name.
            presenter.getBasicInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the protocol request from basicinfoProtocol; resultCode is not checked, only
        // whether data came back.
        if (requestCode == 1002) {
            if (data != null) {
                // The returned agreement file is what basicinfoNextBtn checks for before it allows
                // a type CD submit.
                String file = data.getStringExtra("customerAgreements");
                basicInfo.setAgreementPhoto(file);
                basicinfoProtocolTv.setText("查看已签署电子协议");
                basicinfoProtocolTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                PromptToast.makeText(getContext(), "用户取消", false).show();
            }
        } else if (requestCode == 2001) {
            if (data != null) {
                MCC mcc = (MCC) data.getSerializableExtra("mcc");
                basicinfoMccTv.setText(mcc.getMccName() + "(" + mcc.getMccCode() + ")");
                basicInfo.setMccCode(mcc.getMccCode());
                basicInfo.setMccName(mcc.getMccName());
                // The MCC class ext name becomes the last part of the generated merchant name,
                // which is regenerated only while type CD is selected.
                names[3] = mcc.getClsExtName();
                if (basicinfoMchTypeCd.isSelected()) {
                    setName(names);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Defaults to type CD, with the protocol row shown and the license block hidden;
        // getBasicInfoSuccess later sets the type from the loaded data.
        basicinfoMchTypeCd.setSelected(true);
        basicinfoProtocol.setVisibility(View.VISIBLE);
        basicinfoMchTypeAb.setSelected(false);
        basicinfoMchAbLl.setVisibility(View.GONE);

        // Today's date is the default agreement start; basicinfoNextBtn reads this view text back
        // into agreementBegin.
        String now = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        basicinfoProtocolDateTv.setText(now);

        // Putting the constant first keeps a null from from throwing.
        if ("fail".equals(from)) {
            basicinfoMcc.setEnabled(false);
            basicinfoMchAddress.setEnabled(false);
        } else {
            basicinfoMcc.setEnabled(true);
            basicinfoMchAddress.setEnabled(true);
        }

        //获取路名
        String[] names = getResources().getStringArray(R.array.road);
        // Picks one road name uniformly at random, e.g. an array of length 5 gives an index from 0
        // to 4; nextInt throws if the array is empty.
        int index = new Random().nextInt(names.length);
        // The choice goes into this.names, not the local array of the same name, and fills slot 1
        // of the merchant-name parts.
        this.names[1] = names[index];
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        presenter = new BasicInfoPresenter(this);
    }

    /**
     * 表单校验
     */
    private void inputsCheck() {
        // A fresh validator on each call, so rules added for one merchant type do not linger after
        // switching to the other.
        inputs = new AndroidNextInputs();

        // The expiry rule is skipped when the ID is marked long-term, because the end view then
        // shows the long-term label instead of a date.
        if (!basicinfoCardLong.isSelected()) {
            inputs.add(basicinfoCardEndDateTv, ValueScheme.dateAfter(new Date()).msg("身份证已过期"));
        }
        inputs.add(basicinfoMchname, new Scheme[]{StaticScheme.Required().msg("请输入商户名称")});
        inputs.add(basicinfoShortMchname, new Scheme[]{StaticScheme.Required().msg("请输入商户简称")});
        inputs.add(basicinfoMccTv, StaticScheme.Required().msg("请选择MCC码"));
        inputs.add(basicinfoMchAddressTv, StaticScheme.Required().msg("请选择所属省市"));
        inputs.add(basicinfoProtocolDateTv, StaticScheme.Required().msg("请选择协议开始日期"));
        inputs.add(basicinfoMchAddressEt, new Scheme[]{StaticScheme.Required().msg("请输入经营地址")});
        inputs.add(basicinfoPhone, StaticScheme.Required().msg("请输入手机号"));

        // License number and both license dates are required only for type AB.
        if (basicinfoMchTypeAb.isSelected()) {
            inputs.add(basicinfoMchLicense, new Scheme[]{StaticScheme.Required().msg("请输入营业执照号")});
            inputs.add(basicinfoLicenseStartDateTv, StaticScheme.Required().msg("请选择营业执照有效期"));
            inputs.add(basicinfoLicenseEndDateTv, StaticScheme.Required().msg("请选择营业执照有效期"));
        }
        // Each failing rule's message is shown as a toast.
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String s) {
                PromptToast.makeText(getContext(), s, false).show();
            }
        });
    }

    @OnClick(R.id.basicinfo_card_statr_date)
    public void basicinfoCardStatrDate() {
        hideInput();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // ID card start picker, ranging from 1900-01-01 up to the chosen ID end date, or up to
        // 2100-12-31 when none has been chosen.
        startLicenseDateView = new DatePicker(getContext(), new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Kept in licenseStatr so the end picker can use it as its lower bound.
                licenseStatr = time;
                basicinfoCardStatrDateTv.setText(licenseStatr);
                basicInfo.setLegalCertificateBegin(licenseStatr);
            }
        }, "1900-01-01", null == licenseEnd || "".equals(licenseEnd) ? "2100-12-31" : licenseEnd);
        startLicenseDateView.showSpecificTime(false);
        startLicenseDateView.setIsLoop(false);
        startLicenseDateView.setTitle("请选择开始时间");
        startLicenseDateView.show(today);
    }

    @OnClick(R.id.basicinfo_card_end_date)
    public void basicinfoCardEndDate() {
        hideInput();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // ID card end picker; its lower bound is today when licenseStatr is null or licenseEnd is
        // empty, otherwise licenseStatr, and its upper bound is 2100-12-31.
        endLicenseDateView = new DatePicker(getContext(), new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Remembered so that switching long-term off can restore it.
                licenseEnd = time;
                basicinfoCardEndDateTv.setText(licenseEnd);
                basicInfo.setLegalCertificateEnd(licenseEnd);
            }
        }, null == licenseStatr || "".equals(licenseEnd) ? today : licenseStatr, "2100-12-31");
        endLicenseDateView.showSpecificTime(false);
        endLicenseDateView.setIsLoop(false);
        endLicenseDateView.setTitle("请选择结束时间");
        endLicenseDateView.show(today);
    }

    @OnClick(R.id.basicinfo_card_long)
    public void onBasicinfoCardLongClicked() {
        // Switching off restores the last picked end date, which is null and clears the view if
        // none was picked; switching on shows the long-term label and stores "00000000".
        if (basicinfoCardLong.isSelected()) {
            basicinfoCardLong.setSelected(false);
            basicinfoCardEndDateTv.setText(licenseEnd);
            basicInfo.setLegalCertificateEnd(licenseEnd);
        } else {
            basicinfoCardLong.setSelected(true);
            basicinfoCardEndDateTv.setText("长期");
            basicInfo.setLegalCertificateEnd("00000000");
        }
    }

    @OnClick(R.id.basicinfo_mcc)
    public void basicinfoMcc(View view) {
        Intent intent = new Intent(getContext(), MCCActivity.class);
        // The result arrives in onActivityResult under code 2001.
        startActivityForResult(intent, 2001);
    }

    @OnClick(R.id.basicinfo_mch_address)
    public void basicinfoMchAddress(View view) {
        hideInput();
        // Callback from the province/city popup; it writes both codes and names into basicInfo.
        ProviceViewImpl provinceViewImpl = new ProviceViewImpl() {
            @Override
            public void setAddress(City province, City city) {
                basicinfoMchAddressTv.setText(province.getName() + city.getName());
                basicInfo.setMchProvinceCode(province.getCode());
                basicInfo.setMchProvinceName(province.getName());
                basicInfo.setMchCityCode(city.getCode());
                basicInfo.setMchCityName(city.getName());

                String mchAddress;
                // Avoids repeating a name when province and city share it: province X with city X
                // gives X, while X with city Y gives XY. This affects only names[0]; the address
                // view always shows both names.
                if (province.getName().equals(city.getName())) {
                    mchAddress = city.getName();
                } else {
                    mchAddress = province.getName() + city.getName();
                }

                names[0] = mchAddress;
                if (basicinfoMchTypeCd.isSelected()) {
                    setName(names);
                }
            }
        };
        new ProviceSelectView(getContext(), provinceViewImpl, "Hide").showAtLocation(view);
    }

    @OnClick(R.id.basicinfo_mch_type_ab)
    public void basicinfoMchTypeAb() {
        // Acts only when AB is not already selected, so repeated taps do nothing; AB shows the
        // license block and hides the protocol row.
        if (!basicinfoMchTypeAb.isSelected()) {
            basicinfoMchTypeAb.setSelected(true);
            basicinfoMchAbLl.setVisibility(View.VISIBLE);
            basicinfoMchTypeCd.setSelected(false);
            basicinfoProtocol.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.basicinfo_mch_type_cd)
    public void basicinfoMchTypeCd() {
        // Mirror of the AB handler: CD hides the license block and shows the protocol row.
        if (!basicinfoMchTypeCd.isSelected()) {
            basicinfoMchTypeAb.setSelected(false);
            basicinfoMchAbLl.setVisibility(View.GONE);
            basicinfoMchTypeCd.setSelected(true);
            basicinfoProtocol.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.basicinfo_license_start_date)
    public void basicinfoLicenseStartDate() {
        hideInput();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The license end view text caps the start picker; an empty value or the long-term label
        // falls back to 2999-12-31.
        String endDate = basicinfoLicenseEndDateTv.getText().toString().trim();
        if (null == endDate || "".equals(endDate) || "长期".equals(endDate)) {
            endDate = "2999-12-31";
        }
        startDateView = new DatePicker(getContext(), new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selectStart = time;
                basicinfoLicenseStartDateTv.setText(selectStart);
                basicInfo.setLicenseBegin(selectStart);
            }
        }, "1900-01-01", endDate);
        startDateView.showSpecificTime(false);
        startDateView.setIsLoop(false);
        startDateView.setTitle("请选择开始时间");
        startDateView.show(today);
    }

    @OnClick(R.id.basicinfo_license_end_date)
    public void basicinfoLicenseEndDate() {
        hideInput();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The start view text is the end picker's lower bound, defaulting to 1900-01-01 when
        // empty.
        String startDate = basicinfoLicenseStartDateTv.getText().toString().trim();
        if (null == startDate || "".equals(startDate)) {
            startDate = "1900-01-01";
        }
        endDateView = new DatePicker(getContext(), new DatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                selectEnd = time;
                basicinfoLicenseEndDateTv.setText(selectEnd);
                basicInfo.setLicenseEnd(selectEnd);
            }
        }, startDate, "2999-12-31");
        endDateView.showSpecificTime(false);
        endDateView.setIsLoop(false);
        endDateView.setTitle("请选择结束时间");
        endDateView.show(today);
    }

    @OnClick(R.id.basicinfo_license_long)
    public void basicinfoLicenseLong() {
        // Same toggle rule as the ID card: switching off restores selectEnd, switching on stores
        // "00000000".
        if (basicinfoLicenseLong.isSelected()) {
            basicinfoLicenseLong.setSelected(false);
            basicinfoLicenseEndDateTv.setText(selectEnd);
            basicInfo.setLicenseEnd(selectEnd);
        } else {
            basicinfoLicenseLong.setSelected(true);
            basicinfoLicenseEndDateTv.setText("长期");
            basicInfo.setLicenseEnd("00000000");
        }
    }

    @OnClick(R.id.basicinfo_protocol_date)
    public void basicinfoProtocolDate() {
        hideInput();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Agreement start picker with a fixed wide range; submit re-reads the view text anyway, so
        // the view is the value that counts.
        protocolDateView = new DatePicker(getContext(), new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                protocolStart = time;
                basicinfoProtocolDateTv.setText(protocolStart);
                basicInfo.setAgreementBegin(protocolStart);
            }
        }, "1900-01-01", "2999-12-31");
        protocolDateView.showSpecificTime(false);
        protocolDateView.setIsLoop(false);
        protocolDateView.setTitle("请选择开始时间");
        protocolDateView.show(today);
    }

    /**
     * 查看协议
     */
    @OnClick(R.id.basicinfo_protocol)
    public void basicinfoProtocol() {
        hideInput();
        // Name and business address must be filled first because both are passed to the protocol
        // screen.
        String mchName = basicinfoMchname.getText().toString().trim();
        String mchAddress = basicinfoMchAddressEt.getText().toString().trim();
        if (null == mchName || "".equals(mchName)) {
            PromptToast.makeText(getContext(), "请先填写商户名称", false).show();
            return;
        }
        if (null == mchAddress || "".equals(mchAddress)) {
            PromptToast.makeText(getContext(), "请先填写经营地址", false).show();
            return;
        }
        Intent intent = new Intent(getContext(), ProtocolActivity.class);
        intent.putExtra("mchName", basicinfoMchname.getText().toString().trim());
        intent.putExtra("mchAddress", basicinfoMchAddressEt.getText().toString().trim());
        // authName is set only by getAuthNameSuccess. Until that callback has run, the name shown
        // on screen is used instead.
        intent.putExtra("name", null != authName ? authName.getLegalName() : basicinfoName.getText().toString().trim());
        // The signed agreement comes back under code 1002.
        startActivityForResult(intent, 1002);
    }

    /**
     * 下一步,提交基础信息
     */
    @OnClick(R.id.basicinfo_next_btn)
    public void basicinfoNextBtn() {
        hideInput();
        // Rules are built right before testing, so they reflect the current type and toggles.
        inputsCheck();

        if (inputs.test()) {
            // A type CD merchant cannot be submitted until a signed agreement file has come back
            // from the protocol screen.
            if (basicinfoMchTypeCd.isSelected() && (basicInfo.getAgreementPhoto() == null || "".equals(basicInfo.getAgreementPhoto()))) {
                PromptToast.makeText(getContext(), "请查看并签署电子协议", false).show();
            } else {
                if (basicinfoMchTypeAb.isSelected()) {
                    basicInfo.setMchCategory("AB");
                } else {
                    basicInfo.setMchCategory("CD");
                }

                // Taken from the view, so the default date set in initView counts even if the
                // picker was never used.
                basicInfo.setAgreementBegin(basicinfoProtocolDateTv.getText().toString().trim());

                //商户信息
                basicInfo.setLegalName(basicinfoName.getText().toString());
                // The certificate number is upper-cased, e.g. a trailing lowercase x becomes X.
                basicInfo.setLegalCertificateNo(basicinfoCardId.getText().toString().toUpperCase());
                basicInfo.setUserMobile(basicinfoPhone.getText().toString());
                basicInfo.setMchName(basicinfoMchname.getText().toString());
                basicInfo.setMchShortName(basicinfoShortMchname.getText().toString());
                // The license number is copied only for AB; toJson clears license fields for CD
                // anyway.
                if (basicinfoMchTypeAb.isSelected()) {
                    basicInfo.setLicenseNo(basicinfoMchLicense.getText().toString());
                }
                basicInfo.setBusinessAddress(basicinfoMchAddressEt.getText().toString());
                basicInfo.setUserMobile(basicinfoPhone.getText().toString());

                //提交信息
                presenter.auditBasicInfo();

                //本地保存一份
                try {
                    // A failed local save is only logged and does not undo the submit request
                    // already sent.
                    ObjectUtils.saveObject(basicInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public String getMchJson() {
        // Serialises through toJson, which nulls fields on the shared basicInfo itself.
        return toJson(basicInfo);
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getNo() {
        return no;
    }

    @Override
    public String getToken() {
        // Null until getBasicInfoSuccess stores the unfinished record.
        if (unfinishedInfo == null) {
            return null;
        }
        return unfinishedInfo.getToken();
    }

    @Override
    public void getAuthNameSuccess(AuthName authName) {
        this.authName = authName;
        basicinfoName.setText(authName.getLegalName());
        basicinfoCardId.setText(authName.getLegalCertificateNo());
        basicinfoCardStatrDateTv.setText(authName.getLegalCertificateBegin());
        // The certificate start date is written to the model as well as the view.
        basicInfo.setLegalCertificateBegin(authName.getLegalCertificateBegin());

        String end = authName.getLegalCertificateEnd();
        // Either "2099-12-31" or "00000000" from the identity counts as long-term; both are stored
        // as "00000000" and shown as the long-term label.
        if ("2099-12-31".equals(end) || "00000000".equals(end)) {
            basicinfoCardLong.setSelected(true);
            basicinfoCardEndDateTv.setText("长期");
            basicInfo.setLegalCertificateEnd("00000000");
        } else {
            basicinfoCardLong.setSelected(false);
            basicinfoCardEndDateTv.setText(end);
            basicInfo.setLegalCertificateEnd(end);
        }

        // The phone number comes from the locally stored BaseInfo, not from the identity response.
        BaseInfo baseInfo = ObjectUtils.getObject(new BaseInfo());
        basicinfoPhone.setText(baseInfo.getMobile());

        // Slot 2 of the merchant-name parts; setName is not called here, so the name field changes
        // only on the next address or MCC pick.
        names[2] = authName.getLegalName();
        // The short name is set to the "个体户" prefix plus the legal name, replacing any loaded
        // short name.
        basicinfoShortMchname.setText("个体户" + authName.getLegalName());

    }

    @Override
    public void getAuthNameFail() {

    }

    /**
     * After a successful submit the host activity advances; the cast requires the host to be an
     * AuthenticationActivity.
     */
    @Override
    public void auditBasicInfoSuccess() {
        ((AuthenticationActivity) getActivity()).next();
    }

    @Override
    public void auditBasicInfoFail() {
    }

    @Override
    public void getBasicInfoSuccess(UnfinishedInfo info) {
        // The auth name is requested on both the success and the failure path of the load.
        presenter.getAuthName();
        unfinishedInfo = info;
        // The loaded number replaces the argument value, so getNo returns it from now on.
        no = info.getNo();

        String stepData = unfinishedInfo.getStepData();
        // With no server step data the locally saved BasicInfo from basicinfoNextBtn is used;
        // otherwise the JSON is parsed with Gson.
        if (null == stepData || "".equals(stepData)) {
            basicInfo = ObjectUtils.getObject(new BasicInfo());
        } else {
            Gson gson = new GsonBuilder().create();
            basicInfo = gson.fromJson(unfinishedInfo.getStepData(),
                    new TypeToken<BasicInfo>() {
                    }.getType());
        }

        basicinfoMchname.setText(basicInfo.getMchName());
        basicinfoShortMchname.setText(basicInfo.getMchShortName());
        // Shows "name(code)" only when a code exists, e.g. name Food with code C gives Food(C);
        // with no code the view is cleared.
        basicinfoMccTv.setText(null == basicInfo.getMccCode() ? "" : basicInfo.getMccName() + "(" + basicInfo.getMccCode() + ")");
        basicinfoMchAddressTv.setText(null == basicInfo.getMchProvinceName() || null == basicInfo.getMchCityName() ? "" : basicInfo.getMchProvinceName() + basicInfo.getMchCityName());
        names[0] = basicInfo.getMchProvinceName() + basicInfo.getMchCityName();

        if (null != basicInfo.getAgreementPhoto() && !"".equals(basicInfo.getAgreementPhoto())) {
            basicinfoProtocolTv.setText("查看已签署电子协议");
            basicinfoProtocolTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Any category other than "CD", including null, is treated as type AB.
        if ("CD".equals(basicInfo.getMchCategory())) {
            basicinfoMchTypeAb.setSelected(false);
            basicinfoMchAbLl.setVisibility(View.GONE);
            basicinfoMchTypeCd.setSelected(true);
            basicinfoProtocol.setVisibility(View.VISIBLE);
            // For CD the license views and the long-term toggle are cleared.
            basicinfoMchLicense.setText(null);
            basicinfoLicenseStartDateTv.setText(null);
            basicinfoLicenseEndDateTv.setText(null);
            basicinfoLicenseLong.setSelected(false);
        } else {
            basicinfoMchTypeAb.setSelected(true);
            basicinfoMchAbLl.setVisibility(View.VISIBLE);
            basicinfoMchTypeCd.setSelected(false);
            basicinfoProtocol.setVisibility(View.GONE);
            basicinfoMchLicense.setText(basicInfo.getLicenseNo());
            basicinfoLicenseStartDateTv.setText(basicInfo.getLicenseBegin());

            String end = basicInfo.getLicenseEnd();
            // The same two values mark a long-term license, but here only the view changes; the
            // model keeps the loaded end value as it is.
            if ("2099-12-31".equals(end) || "00000000".equals(end)) {
                basicinfoLicenseLong.setSelected(true);
                basicinfoLicenseEndDateTv.setText("长期");
            } else {
                basicinfoLicenseLong.setSelected(false);
                basicinfoLicenseEndDateTv.setText(basicInfo.getLicenseEnd());
            }
        }

        basicinfoProtocolDateTv.setText(basicInfo.getAgreementBegin());
        basicinfoMchAddressEt.setText(basicInfo.getBusinessAddress());
        basicinfoPhone.setText(basicInfo.getUserMobile());
    }

    @Override
    public void getBasicInfoFail() {
        // Falls back to the locally saved copy before requesting the identity.
        basicInfo = ObjectUtils.getObject(new BasicInfo());
        presenter.getAuthName();
    }

    @Override
    public int getStep() {
        // Reports this fragment as step 1 of the flow.
        return 1;
    }

    /**
     * 将实体商户信息转成json
     */
    private String toJson(BasicInfo basicInfo) {
        // Display-only names are dropped before serialising; since the argument is the shared
        // basicInfo, they are cleared on the model as well.
        basicInfo.setMccName(null);
        basicInfo.setMchProvinceName(null);
        basicInfo.setMchCityName(null);
        // For type CD the license fields are removed from both the JSON and the model.
        if ("CD".equals(basicInfo.getMchCategory())) {
            basicInfo.setLicenseNo(null);
            basicInfo.setLicenseBegin(null);
            basicInfo.setLicenseEnd(null);
        }
        // Serialised with fastjson.
        return JSON.toJSONString(basicInfo);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Joins the non-empty parts in order with no separator, e.g. {"P", "R", null, "M"} gives
     * "PRM", and overwrites whatever the user typed in the merchant name field.
     */
    private void setName(String[] names) {
        String name = "";
        for (String word : names) {
            if (word != null && !"".equals(word)) {
                name += word;
            }
        }
        basicinfoMchname.setText(name);
    }
}
