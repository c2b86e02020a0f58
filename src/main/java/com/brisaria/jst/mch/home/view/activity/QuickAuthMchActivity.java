/*
 * Drives a merchant quick-authentication form: the presenter loads saved auth data into a
 * QuickAuthInfo, which the view then shows and which every later edit writes back into. Nine photo
 * slots share one picker, and the imageType set by the tapped slot decides whether the picked file
 * goes through OCR upload (slots 1, 2, 4) or plain upload, and which fields the result fills.
 * Bank, province/city and branch choices come back as EventBus events, and bankCode and cityCode
 * are mirrored in fields the presenter reads for card-bin and branch queries. Next validates the
 * form, copies the inputs into authInfo, then either requests an agreement number or submits; a
 * String event carrying that number triggers the submit.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.nordebex.http.model.ApiResult;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.DataTool;
import com.nordebex.ui.utils.ImageUtils;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.CityInfo;
import com.brisaria.jst.mch.common.bean.OcrResult;
import com.brisaria.jst.mch.home.model.bean.QuickAuthInfo;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.bean.CardBin;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.brisaria.jst.mch.common.utils.ImagePicker;
import com.brisaria.jst.mch.databinding.ActivityQuickAuthMchBinding;
import com.brisaria.jst.mch.common.utils.PermissionHelper;
import com.brisaria.jst.mch.common.utils.MapConverter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.home.view.activity.i.QuickAuthView;
import com.brisaria.jst.mch.home.validator.FormValidator;
import com.brisaria.jst.mch.home.validator.RuleFactory;
import androidx.annotation.Nullable;
import com.brisaria.jst.mch.common.utils.TextWatcherHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.brisaria.jst.mch.home.presenter.QuickAuthPresenter;
import com.brisaria.jst.mch.common.utils.DatePickerHelper;
import com.brisaria.jst.mch.home.validator.FormItem;

/**
 * Reached through this router path; mchNo, mchName and address arrive as route extras and are
 * copied in by the generated injector when ARouter.inject runs.
 */
@Route(path = "/jst/mch/quick_auth")
public class QuickAuthMchActivity extends BaseActivity implements QuickAuthView {

    /**
     * authInfo is assigned only in showAuthInfo, onAuthInfoEmpty and onAuthInfoFailed; every click
     * handler and presenter callback below dereferences it, so one of those must have run first.
     */
    private ActivityQuickAuthMchBinding binding;
    private QuickAuthPresenter presenter;

    //身份证有效期
    private String certStartDate;
    /**
     * Filled either by the date pickers or, only while still empty, by OCR of the ID card back;
     * OCR values are reformatted to yyyy-MM-dd.
     */
    private String certEndDate;

    //银行卡信息
    private List<Bank> banks;
    /**
     * Mirrors authInfo's bank code; the branch button and getBankCode read this field rather than
     * authInfo.
     */
    private String bankCode;
    private String provinceCode;
    /**
     * Both codes must be non-empty before the branch page can open, and a non-empty cityCode makes
     * a bank change re-query branches.
     */
    private String cityCode;

    private QuickAuthInfo authInfo;
    private ImagePicker imagePicker;
    private File imageFile;
    /**
     * Slot number 1 to 9 set by the photo click handlers; it is still read when the upload or OCR
     * result arrives to pick the target fields.
     */
    private int imageType;
    /**
     * Rebuilt on every Next click by initFormValidator.
     */
    private FormValidator formValidator;
    private PermissionHelper locationPermission;

    @Autowired(name = "mchNo")
    protected String mchNo;
    @Autowired(name = "mchName")
    protected String mchName;
    @Autowired(name = "address")
    protected String address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityQuickAuthMchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to happen before openAgreement or getMchNo read the routed mchNo, mchName
        // and address.
        ARouter.getInstance().inject(this);
        StatusBarHelper.setStatusBarLightMode(this);
        // Registration is paired with the unregister in onDestroy so the four onGetMessage
        // subscribers stop receiving once the page is gone.
        EventBus.getDefault().register(this);
        initListeners();
        initPicker();
        initPresenter();
        // The result arrives through showAuthInfo, onAuthInfoEmpty or onAuthInfoFailed, each of
        // which sets authInfo.
        presenter.loadAuthInfo();
        // A grant leads to loadCities, whose result showCities uses to pick a default province and
        // city from the device location.
        requestLocationPermission();
        // Fills banks through showBanks; showCardBin does nothing until that list is present.
        presenter.loadBanks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPresenter() {
        presenter = new QuickAuthPresenter(this);
    }

    private void initListeners() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // Each text change may fire a card-bin query, including changes made by setText from saved
        // data or bank card OCR.
        TextWatcherHelper.afterTextChanged(binding.bankCardNoEt, this::onBankCardNoChanged);

        //身份证正面
        binding.certFrontIv.setOnClickListener(this::onCertFrontClick);
        //身份证反面
        binding.certBackIv.setOnClickListener(this::onCertReverseClick);
        //手持照片
        binding.handHeldIv.setOnClickListener(this::onHandHeldClick);
        //银行照片
        binding.bankCardFrontIv.setOnClickListener(this::onBankCardFrontClick);
        //人脸照片
        binding.facePhotoIv.setOnClickListener(this::onFaceClick);
        //网点照片，1.收银台
        binding.cashierIv.setOnClickListener(this::onCashierClick);
        //网点照片，2.门头照
        binding.storeOutsideIv.setOnClickListener(this::onStoreOutsideClick);
        //网点照片，3.店内照
        binding.storeInsideIv.setOnClickListener(this::onStoreInsideClick);
        //网点照片，4.经营场地租赁合同
        binding.rentIv.setOnClickListener(this::onRentClick);
        //身份证生效日期
        binding.certStartLayout.setOnClickListener(this::onCertStartDateClick);
        //身份证长期有效
        binding.longTermTv.setOnClickListener(this::onLongTermToggle);
        //身份证结束日期
        binding.certEndTv.setOnClickListener(this::onCertEndDateClick);
        //银行名称
        binding.bankLayout.setOnClickListener(QuickAuthMchActivity::onBankCardSelectClick);
        //省市
        binding.cityLayout.setOnClickListener(this::onCitySelectClick);
        //支行
        binding.branchLayout.setOnClickListener(this::onBranchSelectClick);
        //协议
        binding.agreementLayout.setOnClickListener(this::onAgreementClick);
        //下一步
        binding.nextBtn.setOnClickListener(this::onNextClick);
    }

    /**
     * Rules are checked against the views at click time; the last one reads the agreement photo
     * through getAgreementUrl, which stays empty until the protocol page returns a result or saved
     * data holds one.
     */
    private void initFormValidator() {
        formValidator = new FormValidator();
        formValidator.addTextView(binding.certStartTv, RuleFactory.getInstance().required("请选择身份证开始有效期"));
        formValidator.addTextView(binding.certEndTv, RuleFactory.getInstance().required("请选择身份证结束有效期"));
        formValidator.addEditText(binding.bankCardNoEt, RuleFactory.getInstance().required("请输入银行卡号"));
        formValidator.addTextView(binding.bankNameTv, RuleFactory.getInstance().required("请选择银行名称"));
        formValidator.addTextView(binding.cityTv, RuleFactory.getInstance().required("请选择开户行省市"));
        formValidator.addTextView(binding.branchTv, RuleFactory.getInstance().required("请选择开户支行"));
        formValidator.addEditText(binding.mobileEt, RuleFactory.getInstance().required("请输入预留手机号"));
        formValidator.addSupplier(this::getAgreementUrl, RuleFactory.getInstance().required("请先查看并签署协议"));
        formValidator.setOnFailListener(this::showToastMessage);
    }

    private void initPicker() {
        // The picker hands back the picked file's name to handleImageUpload.
        imagePicker = new ImagePicker(this, this, this::handleImageUpload).bind(this);
    }

    /**
     * The presenter reads the file back through getUrl and, for OCR, the document code through
     * getOcrType, both derived from fields set here and by the click handler. For example
     * imageType 4 (bank card) goes to uploadOcrImage, 6 (cashier) to uploadImage.
     */
    private void handleImageUpload(String picFileName) {
        try {
            imageFile = new File(picFileName);
            if (imageType == 1 || imageType == 2 || imageType == 4) {
                //身份证正反面,银行卡正面
                presenter.uploadOcrImage();
            } else {
                presenter.uploadImage();
            }
        } catch (Exception e) {
            PromptToast.makeText(this, "图片上传错误").show();
        }
    }

    private void onBankCardNoChanged(String cardNo) {
        String text = binding.bankCardNoEt.getText().toString().trim();
        // Only trimmed lengths from 10 to 26 inclusive query the card bin: a 9-digit partial entry
        // sends nothing, a 16-digit card sends one query.
        if (text.length() >= 10 && text.length() <= 26) {
            presenter.queryCardBin();
        }
    }

    private void onCertFrontClick(View view) {
        hideKeyboard();
        imageType = 1;
        imagePicker.setCrop(false);
        // The current remote path is passed so the picker can show the existing image; the ID
        // front is picked without cropping while the back and bank card are cropped.
        imagePicker.show(view, authInfo.getCertificateFrontPath());
    }

    /**
     * Only the first selected value is used; an empty array leaves the start date unchanged.
     */
    private void onStartDateSelected(String[] dates) {
        if (dates.length > 0) {
            certStartDate = dates[0];
            binding.certStartTv.setText(certStartDate);
        }
    }

    private void onCertStartDateClick(View view) {
        hideKeyboard();
        // The current end date goes along to the helper, which receives the start label view as
        // well.
        DatePickerHelper.showStartDatePicker(this, binding.certStartTv, certEndDate, this::onStartDateSelected);
    }

    /**
     * Turning long-term off restores the last picked certEndDate, which may be null, to both the
     * label and authInfo; turning it on shows 长期 and stores the string 00000000, the same value
     * showAuthInfo reads back as long-term.
     */
    private void onLongTermToggle(View view) {
        if (binding.longTermTv.isSelected()) {
            binding.longTermTv.setSelected(false);
            binding.certEndTv.setText(certEndDate);
            authInfo.setLegalCertificateEnd(certEndDate);
        } else {
            binding.longTermTv.setSelected(true);
            binding.certEndTv.setText("长期");
            authInfo.setLegalCertificateEnd("00000000");
        }
    }

    private void onEndDateSelected(String[] dates) {
        if (dates.length > 0) {
            certEndDate = dates[0];
            binding.certEndTv.setText(certEndDate);
        }
    }

    private void onCertEndDateClick(View view) {
        hideKeyboard();
        DatePickerHelper.showEndDatePicker(this, binding.certEndTv, certStartDate, this::onEndDateSelected);
    }

    /**
     * Static since it needs no instance state; the bank fields change only when a Bank event
     * reaches onGetMessage(Bank).
     */
    private static void onBankCardSelectClick(View view) {
        ARouter.getInstance().build("/jst/mch/bank").navigation();
    }

    private void onCitySelectClick(View view) {
        hideKeyboard();
        // The isFiltration extra is passed to the city page as the fixed value NoHide; the chosen
        // city is applied by onGetMessage(CityInfo).
        ARouter.getInstance().build("/jst/mch/city")
                .withString("isFiltration", "NoHide").navigation();
    }

    private void onBranchSelectClick(View view) {
        hideKeyboard();
        // A bank must be chosen first, then both province and city; only bankCode and cityCode are
        // sent to the branch page.
        if (bankCode == null || "".equals(bankCode)) {
            PromptToast.makeText(this, "请选择总行").show();
            return;
        }
        if (provinceCode == null || "".equals(provinceCode) || cityCode == null || "".equals(cityCode)) {
            PromptToast.makeText(this, "请选择省市").show();
            return;
        }

        ARouter.getInstance().build("/jst/mch/branch")
                .withString("bankCode", bankCode)
                .withString("cityCode", cityCode).navigation();
    }

    private void onAgreementClick(View view) {
        openAgreement();
    }

    private void onNextClick(View view) {
        // Fresh rules on each click; a failing rule reports through showToastMessage and nothing
        // below runs.
        initFormValidator();
        if (formValidator.validate()) {
            authInfo.setBankCardNo(binding.bankCardNoEt.getText().toString().trim());
            authInfo.setSettleMobile(binding.mobileEt.getText().toString().trim());
            authInfo.setLegalCertificateBegin(binding.certStartTv.getText().toString());
            // When long-term is selected the label reads 长期, so the ternary stores 00000000
            // instead of that text.
            authInfo.setLegalCertificateEnd(binding.longTermTv.isSelected() ? "00000000" : binding.certEndTv.getText().toString());
            // With no agreement number yet an agreement is requested; once a number is held,
            // submit is called directly. onAgreementFailed and onSubmitFailed clear the number so
            // the next click requests a new one.
            if (TextUtils.isEmpty(agreementNo)) {
                presenter.requestAgreement();
            } else {
                presenter.submit();
            }
        }
    }

    private void onCertReverseClick(View view) {
        hideKeyboard();
        imageType = 2;
        imagePicker.setCrop(true);
        imagePicker.show(view, authInfo.getCertificateReversePath());
    }

    private void onHandHeldClick(View view) {
        hideKeyboard();
        imageType = 3;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getHandHeldPhotoPath());
    }

    private void onBankCardFrontClick(View view) {
        hideKeyboard();
        imageType = 4;
        imagePicker.setCrop(true);
        imagePicker.show(view, authInfo.getBankCardFrontPath());
    }

    private void onFaceClick(View view) {
        hideKeyboard();
        imageType = 5;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getRecPhotoPath());
    }

    private void onCashierClick(View view) {
        hideKeyboard();
        imageType = 6;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getQctCashierImgPath());
    }

    private void onStoreOutsideClick(View view) {
        hideKeyboard();
        imageType = 7;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getQctStoreOutsidePath());
    }

    private void onStoreInsideClick(View view) {
        hideKeyboard();
        imageType = 8;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getQctStoreInsidePath());
    }

    private void onRentClick(View view) {
        hideKeyboard();
        imageType = 9;
        imagePicker.setCrop(false);
        imagePicker.show(view, authInfo.getRentImgPath());
    }

    /**
     * Supplies the value the last validator rule requires to be non-empty.
     */
    private String getAgreementUrl() {
        return authInfo.getAgreementPhoto();
    }

    private void showToastMessage(FormItem rule, String message) {
        PromptToast.makeText(this, message).show();
    }


    /**
     * Replaces authInfo with the loaded object and shows each saved image over its placeholder.
     */
    @Override
    public void showAuthInfo(QuickAuthInfo quickAuth) {
        this.authInfo = quickAuth;
        ImageUtils.loadImage(authInfo.getCertificateFrontPath(), R.drawable.into_img_cret_front, binding.certFrontIv);
        ImageUtils.loadImage(authInfo.getCertificateReversePath(), R.drawable.into_img_cret_back, binding.certBackIv);
        ImageUtils.loadImage(authInfo.getHandHeldPhotoPath(), R.drawable.into_img_cret_head, binding.handHeldIv);
        ImageUtils.loadImage(authInfo.getBankCardFrontPath(), R.drawable.into_img_bank_front, binding.bankCardFrontIv);
        ImageUtils.loadImage(authInfo.getRecPhotoPath(), R.drawable.into_img_face, binding.facePhotoIv);
        ImageUtils.loadImage(authInfo.getQctCashierImgPath(), R.drawable.into_img_cash, binding.cashierIv);
        ImageUtils.loadImage(authInfo.getQctStoreOutsidePath(), R.drawable.into_img_signboard, binding.storeOutsideIv);
        ImageUtils.loadImage(authInfo.getQctStoreInsidePath(), R.drawable.into_img_shop, binding.storeInsideIv);
        ImageUtils.loadImage(authInfo.getRentImgPath(), R.drawable.into_img_shop, binding.rentIv);
        binding.legalNameTv.setText(authInfo.getLegalName());
        binding.certNoTv.setText(authInfo.getLegalCertificateNo());
        // Text fields are set only when the saved value is non-empty, so an empty server value
        // never blanks a label already filled.
        if (!TextUtils.isEmpty(authInfo.getLegalCertificateBegin())) {
            binding.certStartTv.setText(authInfo.getLegalCertificateBegin());
        }
        if (!TextUtils.isEmpty(authInfo.getLegalCertificateEnd())) {
            // 00000000 in the saved end date is shown as the long-term state, matching what
            // onLongTermToggle and onNextClick store.
            if ("00000000".equals(authInfo.getLegalCertificateEnd())) {
                binding.longTermTv.setSelected(true);
                binding.certEndTv.setText("长期");
            } else {
                binding.longTermTv.setSelected(false);
                binding.certEndTv.setText(authInfo.getLegalCertificateEnd());
            }
        }

        if (!TextUtils.isEmpty(authInfo.getBankCardNo())) {
            binding.bankCardNoEt.setText(authInfo.getBankCardNo());
        }

        if (!TextUtils.isEmpty(authInfo.getBankName())) {
            binding.bankNameTv.setText(authInfo.getBankName());
            // The mirror fields are restored with the names so branch selection and branch queries
            // work without picking bank or city again.
            bankCode = authInfo.getBankCode();
        }

        if (!TextUtils.isEmpty(authInfo.getBankProvinceName()) && !TextUtils.isEmpty(authInfo.getBankCityName())) {
            // The label joins province and city names with no separator, the same format
            // showCities and onGetMessage(CityInfo) use.
            binding.cityTv.setText(authInfo.getBankProvinceName() + authInfo.getBankCityName());
            provinceCode = authInfo.getBankProvinceCode();
            cityCode = authInfo.getBankCityCode();
        }

        if (!TextUtils.isEmpty(authInfo.getBranchCode())) {
            // The branch label shows the branch code, as in showBranches and onGetMessage(Branch).
            binding.branchTv.setText(authInfo.getBranchCode());
        }

        if (!TextUtils.isEmpty(authInfo.getSettleMobile())) {
            binding.mobileEt.setText(authInfo.getSettleMobile());
        }

    }

    public void openAgreement() {
        // Merchant name and address come only from the route extras; either being null or empty
        // stops the protocol page from opening.
        if (mchName == null || "".equals(mchName)) {
            PromptToast.makeText(this, "请先填写商户名称").show();
            return;
        }
        if (address == null || "".equals(address)) {
            PromptToast.makeText(this, "请先填写经营地址").show();
            return;
        }
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("mchName", mchName);
        intent.putExtra("mchAddress", address);
        // Request code 1002 is the one onActivityResult matches to store the signed agreement.
        startActivityForResult(intent, 1002);
    }

    void requestLocationPermission() {
        locationPermission = new PermissionHelper(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationPermission.request(binding.getRoot(), getString(R.string.location_permission_msg), new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                // A denial does nothing, so no cities load, no location is requested and the city
                // must be picked by hand.
                presenter.loadCities();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) BaseActivity.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view, which the check below
        // guards.
        View v = BaseActivity.getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Handles plain uploads, slots 3 and 5 to 9; getOthers is stored as the file id and getData as
     * the image path, which is also loaded into the view. Slots 1, 2 and 4 use OCR and arrive in
     * onOcrSuccess instead.
     */
    @Override
    public void onUploadSuccess(ApiResult<String> apiResult) {
        // The slot is read from imageType when the result arrives, so it must still hold the value
        // set when the picker opened.
        switch (imageType) {
            case 3:
                //手持照片
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_cret_head, binding.handHeldIv);
                authInfo.setHandHeldPhoto(apiResult.getOthers());
                authInfo.setHandHeldPhotoPath(apiResult.getData());
                break;
            case 5:
                //人脸照片
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_face, binding.facePhotoIv);
                authInfo.setRecPhoto(apiResult.getOthers());
                authInfo.setRecPhotoPath(apiResult.getData());
                break;
            case 6:
                //1.收银台
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_cash, binding.cashierIv);
                authInfo.setQctCashierImg(apiResult.getOthers());
                authInfo.setQctCashierImgPath(apiResult.getData());
                break;
            case 7:
                //2.门头照
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_signboard, binding.storeOutsideIv);
                authInfo.setQctStoreOutside(apiResult.getOthers());
                authInfo.setQctStoreOutsidePath(apiResult.getData());
                break;
            case 8:
                //3.店内照
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_shop, binding.storeInsideIv);
                authInfo.setQctStoreInside(apiResult.getOthers());
                authInfo.setQctStoreInsidePath(apiResult.getData());
                break;
            case 9:
                //4.经营场地租赁合同
                ImageUtils.loadImage(apiResult.getData(), R.drawable.into_img_shop, binding.rentIv);
                authInfo.setRentImg(apiResult.getOthers());
                authInfo.setRentImgPath(apiResult.getData());
                break;
        }
    }

    @Override
    public void onOcrSuccess(OcrResult ocrResult) {
        //身份证OCR上传
        //银行卡OCR上传
        switch (imageType) {
            // For OCR results getFileId is the stored id and getFilePath the displayed path.
            case 1:
                //身份证正面
                ImageUtils.loadImage(ocrResult.getFilePath(), R.drawable.into_img_cret_front, binding.certFrontIv);
                authInfo.setCertificateFront(ocrResult.getFileId());
                authInfo.setCertificateFrontPath(ocrResult.getFilePath());
                break;
            case 2:
                //身份证反面
                ImageUtils.loadImage(ocrResult.getFilePath(), R.drawable.into_img_cret_back, binding.certBackIv);
                authInfo.setCertificateReverse(ocrResult.getFileId());
                authInfo.setCertificateReversePath(ocrResult.getFilePath());
                try {
                    // Dates from OCR fill only empty fields, so a date already picked is never
                    // overwritten; for example a sign date 20200315 becomes 2020-03-15.
                    if (TextUtils.isEmpty(certStartDate)) {
                        String startDate = DataTool.StringToDate(ocrResult.getSignDate(), "yyyyMMdd", "yyyy-MM-dd");
                        certStartDate = startDate;
                        binding.certStartTv.setText(startDate);
                        authInfo.setLegalCertificateBegin(certStartDate);
                    }
                    if (TextUtils.isEmpty(certEndDate)) {
                        String invalidDate = ocrResult.getInvalidDate();
                        // For 长期 only the view switches to long-term and certEndDate stays as it
                        // was; onNextClick turns the selected toggle into 00000000 on submit.
                        if ("长期".equals(invalidDate)) {
                            binding.longTermTv.setSelected(true);
                            binding.certEndTv.setText("长期");
                        } else {
                            binding.longTermTv.setSelected(false);
                            String date = DataTool.StringToDate(invalidDate, "yyyyMMdd", "yyyy-MM-dd");
                            certEndDate = date;
                            binding.certEndTv.setText(certEndDate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                //银行卡正面
                ImageUtils.loadImage(ocrResult.getFilePath(), R.drawable.into_img_bank_front, binding.bankCardFrontIv);
                authInfo.setBankCardFront(ocrResult.getFileId());
                authInfo.setBankCardFrontPath(ocrResult.getFilePath());
                // Filling the card number fires the text watcher, so a recognised number of 10 to
                // 26 characters also queries the card bin.
                binding.bankCardNoEt.setText(ocrResult.getCardNo());
                break;
        }
    }

    /**
     * Finds the bank whose id equals the card-bin issuer id and takes it as the chosen bank; a
     * null bank list or empty id changes nothing.
     */
    @Override
    public void showCardBin(CardBin cardBin) {
        String bankId = cardBin.getIsSusers();
        if (banks == null) return;
        for (Bank data : banks) {
            if (!TextUtils.isEmpty(bankId) && data.getBankId().equals(bankId)) {

                //已经存在并且已经是该银行，则不再覆盖
                if (authInfo.getBankCode() != null && (authInfo.getBankCode() == null || authInfo.getBankCode().equals(bankId)))
                    return;

                binding.bankNameTv.setText(data.getBankName());
                bankCode=data.getBankId();

                authInfo.setBankCode(data.getBankId());
                authInfo.setBankName(data.getBankName());
                //如果以及存在cityCode就直接搜索该银行的branck
                if (!TextUtils.isEmpty(cityCode)) {
                    presenter.queryBranches();
                }
                // Stops at the first matching bank.
                break;
            }
        }
    }

    @Override
    public void showBranches(List<Branch> branches) {
        // The first returned branch becomes the choice; an empty or null list clears the branch so
        // the required rule on the branch label fails until one is picked.
        if (branches != null && branches.size() > 0) {
            binding.branchTv.setText(branches.get(0).getPayBankNo());
            authInfo.setBranchName(branches.get(0).getBankName());
            authInfo.setBranchCode(branches.get(0).getPayBankNo());
        } else {
            binding.branchTv.setText("");
            authInfo.setBranchName(null);
            authInfo.setBranchCode(null);
        }
    }

    @Override
    public void showCities(List<City> cities) {
        // Asks for one location fix with callbacks on the main thread, then matches its names
        // against the loaded province list.
        TencentLocationManager.getInstance(QuickAuthMchActivity.this).requestSingleFreshLocation(null, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                //定位到成功
                authInfo.setLatitude(String.valueOf(tencentLocation.getLatitude()));
                authInfo.setLongitude(String.valueOf(tencentLocation.getLongitude()));
                String province = tencentLocation.getProvince();
                String city = tencentLocation.getCity();
                //设置默认省市
                for (City city0 : cities) {
                    // Names must match exactly, for example a fix in province P and city C sets
                    // the label to PC and both codes. The break leaves only the inner city loop;
                    // the outer loop goes on through the remaining provinces.
                    if (city0.getName().equals(province)) {
                        for (City cityTemp : city0.getCityList()) {
                            if (cityTemp.getName().equals(city)) {
                                binding.cityTv.setText(city0.getName() + cityTemp.getName());
                                authInfo.setBankProvinceCode(city0.getCode());
                                authInfo.setBankProvinceName(city0.getName());
                                provinceCode=city0.getCode();
                                authInfo.setBankCityCode(cityTemp.getCode());
                                authInfo.setBankCityName(cityTemp.getName());
                                cityCode=cityTemp.getCode();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        }, Looper.getMainLooper());
    }

    @Override
    public Map<String, String> getAuthParams() {
        // The presenter receives the whole authInfo, as built by the setters above, flattened into
        // a string map.
        return MapConverter.toMap(authInfo);
    }

    @Override
    public void onSubmitSuccess() {
        PromptToast.makeText(this, "信息已提交").show();
        finish();
    }

    @Override
    public String getBankCardNo() {
        return binding.bankCardNoEt.getText().toString().trim();
    }

    @Override
    public void showBanks(List<Bank> list) {
        this.banks = list;
    }

    @Override
    public void onBranchesFailed() {

    }

    @Override
    public void onOcrFailed() {

    }

    /**
     * A blank record gives the form an object to fill when nothing is saved yet.
     */
    @Override
    public void onAuthInfoEmpty() {
        authInfo=new QuickAuthInfo();
    }

    @Override
    public void onCardBinFailed() {

    }

    @Override
    public void onBanksFailed() {

    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void onAgreementFailed() {
        agreementNo = null;
    }

    @Override
    public void onAuthInfoFailed() {
        authInfo=new QuickAuthInfo();
    }

    @Override
    public void onCitiesFailed() {

    }

    @Override
    public void onAgreementSigned() {
        presenter.confirmSubmit();
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public void openAgreementPage(String url) {
        ARouter.getInstance().build("/jst/mch/agreement")
                .withString("url", url).navigation();
    }

    @Override
    public String getOcrType() {
        // Only the OCR slots have a code: 1 gives B002, 2 gives B003, 4 gives B004, and every
        // other slot gives null.
        String orgCode = null;
        if (imageType == 1) {
            orgCode = "B002";
        } else if (imageType == 2) {
            orgCode = "B003";
        } else if (imageType == 4) {
            orgCode = "B004";
        }
        return orgCode;
    }

    @Override
    public String getUserType() {
        return "mch";
    }

    @Override
    public File getUrl() {
        return imageFile;
    }

    @Override
    public String getMchNo() {
        return mchNo;
    }

    @Override
    public String getBankCode() {
        return bankCode;
    }

    @Override
    public String getAgreementNo() {
        return agreementNo;
    }

    @Override
    public void onSubmitFailed() {
        agreementNo = null;
    }

    /**
     * Set only by the String event and cleared by onAgreementFailed and onSubmitFailed;
     * onNextClick decides between requesting and submitting from it.
     */
    private String agreementNo;

    /**
     * EventBus picks among the onGetMessage overloads by event type; this one handles Bank. A
     * non-empty cityCode re-queries branches for the new bank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Bank bank) {
        binding.bankNameTv.setText(bank.getBankName());
        authInfo.setBankCode(bank.getBankId());
        authInfo.setBankName(bank.getBankName());
        bankCode=bank.getBankId();
        //如果以及存在cityCode就直接搜索该银行的branck
        if (!TextUtils.isEmpty(cityCode)) {
            presenter.queryBranches();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Branch branch) {
        binding.branchTv.setText(branch.getPayBankNo());
        authInfo.setBranchName(branch.getBankName());
        authInfo.setBranchCode(branch.getPayBankNo());
    }

    /**
     * Both the parent city and the city must be non-null, as their names are read without checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CityInfo cityInfo) {
        City parentCity = cityInfo.getParentCity();
        City city = cityInfo.getCity();
        binding.cityTv.setText(parentCity.getName() + city.getName());
        authInfo.setBankProvinceCode(parentCity.getCode());
        authInfo.setBankProvinceName(parentCity.getName());
        provinceCode=parentCity.getCode();
        authInfo.setBankCityCode(city.getCode());
        authInfo.setBankCityName(city.getName());
        cityCode= city.getCode();
    }

    /**
     * Any String posted on the default bus reaches this subscriber, stores it as the agreement
     * number and submits at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String agreementNo) {
        this.agreementNo = agreementNo;
        presenter.submit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Extra customerAgreements is stored as the agreement photo, which the validator's
        // agreement rule checks, and customerAgreementPaths as its path; missing data only shows a
        // cancel toast.
        if (requestCode == 1002) {
            if (data != null) {
                String paths = data.getStringExtra("customerAgreements");
                String fileIds = data.getStringExtra("customerAgreementPaths");
                authInfo.setAgreementPhoto(paths);
                authInfo.setAgreementPhotoPath(fileIds);
            } else {
                PromptToast.makeText(this, "用户取消").show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
