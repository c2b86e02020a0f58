/*
 * Lets the user capture or pick photos for eleven cards, uploads each one, and submits the
 * collected qualification record for audit before the host AuthenticationActivity moves to its
 * next step. When the page becomes visible it asks QualificationPresenter for saved step data. The
 * success callback fills the live Qualification object and the image views, or, when nothing is
 * saved, requests the ID photos through getAuthName instead. A card click records a numeric
 * cameraType and opens the camera dialog; onActivityResult compresses the chosen image into
 * fileurl and starts the upload, and upLoadSuccess uses cameraType to decide which field and view
 * receive the result. The presenter is given this fragment as its IQualification, whose getters
 * return the model, number, token, file path and JSON body.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.nordebex.ui.utils.ImageUtils;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.CameraUtil;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.AgreementPhoto;
import com.brisaria.jst.mch.home.model.bean.AuthName;
import com.brisaria.jst.mch.home.model.bean.Qualification;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.presenter.QualificationPresenter;
import com.brisaria.jst.mch.home.view.activity.AuthenticationActivity;
import com.brisaria.jst.mch.home.view.fragment.i.IQualification;

/**
 * 商户资质fragment
 */

public class QualificationInfoFragment extends BaseFragment implements IQualification {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields point at live views only between those two calls.
     */
    Unbinder unbinder;
    private CameraUtil cameraUtil;
    private QualificationPresenter presenter;
    /**
     * Read from the fragment arguments in onCreate and returned unchanged by getModel; the number
     * below may also be filled from the stored User when the page becomes visible.
     */
    private String model;
    private String no;
    /**
     * Path of the compressed image from the latest accepted picker result; getUrl returns it, and
     * each accepted result replaces it.
     */
    private String fileurl;
    /**
     * Which card the pending upload belongs to, set by the click handler before the dialog opens
     * and read in upLoadSuccess: 1 card front, 2 card back, 3 card head, 4 license, 5 checkstand,
     * 6 business, 7 sign, 8 other, 9 to 11 protocol cards 1 to 3.
     */
    private int cameraType;
    /**
     * Starts as a new object so the category checks and getToken have something to read before
     * getQualificationSuccess replaces it with the loaded copy.
     */
    private UnfinishedInfo unfinishedInfo = new UnfinishedInfo();
    /**
     * The live record edited by uploads and submitted for audit. Each photo has two fields: a
     * value taken from the upload response's others, and a Path taken from its data. Only the Path
     * fields drive image display and the dialog URL, while the submit checks read the value
     * fields.
     */
    private Qualification qualification = new Qualification();
    /**
     * The three agreement photos are kept outside the qualification object: protocolN holds the
     * value that is joined into agreementPhoto on submit, and protocolNURL holds the path used for
     * display and for the camera dialog.
     */
    private String protocol1, protocol2, protocol3, protocol1URL, protocol2URL, protocol3URL;
    /**
     * Each photo has an ImageView that shows it and a QMUILinearLayout card that is styled in
     * initView and receives the click.
     */
    @BindView(R.id.qualification_root)
    LinearLayout qualificationRoot;
    @BindView(R.id.img_card_front_iv)
    ImageView imgCardFrontIv;
    @BindView(R.id.img_card_front_ql)
    QMUILinearLayout imgCardFrontQl;
    @BindView(R.id.img_card_back_iv)
    ImageView imgCardBackIv;
    @BindView(R.id.img_card_back_ql)
    QMUILinearLayout imgCardBackQl;
    @BindView(R.id.img_card_head)
    ImageView imgCardHead;
    @BindView(R.id.img_card_head_ql)
    QMUILinearLayout imgCardHeadQl;
    @BindView(R.id.img_protocol1_iv)
    ImageView imgProtocol1Iv;
    @BindView(R.id.img_protocol1_ql)
    QMUILinearLayout imgProtocol1Ql;
    @BindView(R.id.img_protocol2_iv)
    ImageView imgProtocol2Iv;
    @BindView(R.id.img_protocol2_ql)
    QMUILinearLayout imgProtocol2Ql;
    @BindView(R.id.img_protocol3_iv)
    ImageView imgProtocol3Iv;
    @BindView(R.id.img_protocol3_ql)
    QMUILinearLayout imgProtocol3Ql;
    @BindView(R.id.img_license_iv)
    ImageView imgLicenseIv;
    @BindView(R.id.img_license_ql)
    QMUILinearLayout imgLicenseQl;
    @BindView(R.id.img_checkstand_iv)
    ImageView imgCheckstandIv;
    @BindView(R.id.img_checkstand_ql)
    QMUILinearLayout imgCheckstandQl;
    @BindView(R.id.img_business_iv)
    ImageView imgBusinessIv;
    @BindView(R.id.img_business_ql)
    QMUILinearLayout imgBusinessQl;
    @BindView(R.id.img_sign_iv)
    ImageView imgSignIv;
    @BindView(R.id.img_sign_ql)
    QMUILinearLayout imgSignQl;
    @BindView(R.id.img_other_iv)
    ImageView imgOtherIv;
    @BindView(R.id.img_other_ql)
    QMUILinearLayout imgOtherQl;
    @BindView(R.id.qualification_rl)
    RelativeLayout qualificationRl;
    @BindView(R.id.qualification_tv)
    TextView qualificationTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created with a Bundle; a
        // missing "model" or "no" key just leaves that field null.
        model=getArguments().getString("model");
        no=getArguments().getString("no");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qualification, null, false);
        // Binding has to come before initView, which styles the bound cards, and the presenter is
        // created afterwards so it exists before any card click uses it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        presenter = new QualificationPresenter(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the saved step data is requested again, and the
        // success callback replaces the qualification object, so uploads not yet saved on it are
        // dropped.
        if (isVisibleToUser){
            // When no number came from the arguments, the stored User's unfinished id is used
            // instead, and an empty id is turned back into null; e.g. no argument plus an empty
            // unfinished id leaves no as null for getNo.
            if (no == null|| "".equals(no)){
                User user = ObjectUtils.getObject(new User());
                no=user.getUnfinishedId();
                if ("".equals(no)){
                    no=null;
                }
            }
            // The number is settled before the load starts, so getNo already returns its final
            // value for this load.
            presenter.getQualification();
        }
    }

    private void initView() {
        initCameraUtil();
        // Both sizes are converted from dp to pixels for the current screen, and the same radius,
        // shadow size and 0.45 alpha are applied to all eleven photo cards.
        int radius = QMUIDisplayHelper.dp2px(getContext(), 10);
        int shadowSize = QMUIDisplayHelper.dp2px(getContext(), 8);
        imgCardFrontQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgCardBackQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgCardHeadQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgProtocol1Ql.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgProtocol2Ql.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgProtocol3Ql.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgLicenseQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgCheckstandQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgBusinessQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgSignQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        imgOtherQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
    }

    private void initCameraUtil() {
        // CameraUtil is built with this fragment and its dialog is initialised once here, so later
        // clicks only set a type and URL before showing it.
        cameraUtil = new CameraUtil(getActivity(), this);
        cameraUtil.initCameraDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick without data does nothing. For request 1001 the picked Uri is
        // compressed and a null result stops with a toast. For request 1000 the "url" extra is
        // compressed and a null result stops the same way. A cancelled result or any other
        // request code does not upload.
        if (data != null && resultCode != Activity.RESULT_CANCELED) {
            // Album results carry a content Uri while camera results carry a file path in the
            // "url" extra, so they go through different compress calls. Both end in fileurl, which
            // getUrl returns to the upload that follows; the result is matched to a card only
            // through the cameraType set by the last click.
            if (requestCode == CameraUtil.REQUEST_ALBUM) {
                Uri uri = data.getData();
                //压缩图片
                fileurl = FileUtils.compressUri(getContext(), uri);
                if (fileurl == null) {
                    PromptToast.makeText(getContext(), "图片压缩错误", false).show();
                    return;
                }
            } else if (requestCode == CameraUtil.REQUEST_CAMERA) {
                String url = data.getStringExtra("url");
                //压缩图片
                fileurl = FileUtils.compressUrl(getContext(), url);
                if (fileurl == null) {
                    PromptToast.makeText(getContext(), "图片压缩错误", false).show();
                    return;
                }
            } else {
                return;
            }
            //上传图片
            presenter.imgUpLoad();
        }
    }

    void showCameraDialog() {
        // Shows the dialog anchored to the page root; callers set cameraType, the dialog type and
        // any URL before calling this.
        cameraUtil.showCameraDialog(qualificationRoot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer refer to live views.
        unbinder.unbind();
    }

    @OnClick(R.id.img_card_head_ql)
    public void onImgCardHeadQlClicked() {
        // Same pattern as the other photo cards: cameraType 3 is recorded for upLoadSuccess. When
        // a path is already stored, it is passed to the dialog with TYPE_TAC; otherwise the dialog
        // opens as TYPE_TA and no URL is set here.
        cameraType = 3;
        String url=qualification.getHandHeldPhotoPath();
        if (url!=null&&!"".equals(url)){
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_protocol1_ql)
    public void imgProtocol1Ql() {
        cameraType = 9;
        // For the "AB" category the protocol cards behave like the other cards. For any other
        // category the dialog always opens as TYPE_C with the current protocol path, which is
        // still null if no agreement data has arrived yet.
        if ("AB".equals(unfinishedInfo.getMchCategory())) {
            if (protocol1URL != null&&!"".equals(protocol1URL)) {
                cameraUtil.setUrl(protocol1URL);
                cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
            } else {
                cameraUtil.setType(CameraDialog.Type.TYPE_TA);
            }
        } else {
            cameraUtil.setUrl(protocol1URL);
            cameraUtil.setType(CameraDialog.Type.TYPE_C);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_protocol2_ql)
    public void imgProtocol2Ql() {
        // cameraType 10; follows the same category rules as protocol card 1, using protocol2URL.
        cameraType = 10;
        if ("AB".equals(unfinishedInfo.getMchCategory())) {
            if (protocol2URL != null&&!"".equals(protocol2URL)) {
                cameraUtil.setUrl(protocol2URL);
                cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
            } else {
                cameraUtil.setType(CameraDialog.Type.TYPE_TA);
            }
        } else {
            cameraUtil.setUrl(protocol2URL);
            cameraUtil.setType(CameraDialog.Type.TYPE_C);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_protocol3_ql)
    public void imgProtocol3Ql() {
        // cameraType 11; follows the same category rules as protocol card 1, using protocol3URL.
        cameraType = 11;
        if ("AB".equals(unfinishedInfo.getMchCategory())) {
            if (protocol3URL != null&&!"".equals(protocol3URL)) {
                cameraUtil.setUrl(protocol3URL);
                cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
            } else {
                cameraUtil.setType(CameraDialog.Type.TYPE_TA);
            }
        } else {
            cameraUtil.setUrl(protocol3URL);
            cameraUtil.setType(CameraDialog.Type.TYPE_C);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_license_ql)
    public void onImgLicenseQlClicked() {
        // cameraType 4; the dialog choice depends on whether a license Path is stored.
        cameraType = 4;
        String url=qualification.getLicensePhotoPath();
        if (url!=null&&!"".equals(url)){
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_checkstand_ql)
    public void onImgCheckstandQlClicked() {
        // cameraType 5; the dialog choice depends on whether a cashier desk Path is stored.
        cameraType = 5;
        String url=qualification.getCashierDeskPath();
        if (url!=null&&!"".equals(url)){
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_business_ql)
    public void onImgBusinessQlClicked() {
        // cameraType 6; the dialog choice depends on whether a business scenario Path is stored.
        cameraType = 6;
        String url=qualification.getBizScenarioPath();
        if (url!=null&&!"".equals(url)){
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_sign_ql)
    public void onImgSignQlClicked() {
        // cameraType 7; the dialog choice depends on whether a door photo Path is stored.
        cameraType = 7;
        String url=qualification.getDoorPhotoPath();
        if (url!=null&&!"".equals(url)){
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_other_ql)
    public void onImgOtherQlClicked() {
        cameraType = 8;
        // Other photos may hold several comma-separated paths, and only the first is passed to the
        // dialog; e.g. "a.jpg,b.jpg" gives "a.jpg".
        if (qualification != null && !RxDataTool.isNullString(qualification.getOtherPhotosPaths())) {
            cameraUtil.setUrl(qualification.getOtherPhotosPaths().split(",")[0]);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        }else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.qualification_btn)
    public void onQualificationBtnClicked() {
        //提交资质信息
        String url=qualification.getCertificateFront();

        // Checks run in a fixed order and the first empty value shows a toast and stops, so the
        // user hears about one missing photo at a time. The checks read the value fields from
        // uploads, not the Path fields.
        if (url==null||"".equals(url)){
            PromptToast.makeText(getContext(),"请上传身份证正面照",false).show();
            return;
        }
        url=qualification.getCertificateReverse();
        if (url==null||"".equals(url)){
            PromptToast.makeText(getContext(),"请上传身份证反面照",false).show();
            return;
        }
        url=qualification.getHandHeldPhoto();
        if (url==null||"".equals(url)){
            PromptToast.makeText(getContext(),"请上传手持身份证照",false).show();
            return;
        }
        // All three protocol values must be present, and each gap shows the same toast.
        if (protocol1 == null || "".equals(protocol1)) {
            PromptToast.makeText(getContext(), "请上传协议照", false).show();
            return;
        }
        if (protocol2 == null || "".equals(protocol2)) {
            PromptToast.makeText(getContext(), "请上传协议照", false).show();
            return;
        }
        if (protocol3 == null || "".equals(protocol3)) {
            PromptToast.makeText(getContext(), "请上传协议照", false).show();
            return;
        }
        // Joined in order with commas; e.g. "p1", "p2" and "p3" become "p1,p2,p3". This is written
        // before the door photo check, so it stays on the object even when a later check stops the
        // submit.
        qualification.setAgreementPhoto(protocol1+","+protocol2+","+protocol3);
        url=qualification.getDoorPhoto();
        if (url==null||"".equals(url)){
            PromptToast.makeText(getContext(),"请上传门头照",false).show();
            return;
        }
        // Only the "AB" category also needs the license, checkstand and business photos; the other
        // photo is never required.
        if ("AB".equals(unfinishedInfo.getMchCategory())){
            url=qualification.getLicensePhoto();
            if (url==null||"".equals(url)){
                PromptToast.makeText(getContext(),"请上传营业执照",false).show();
                return;
            }
            url=qualification.getCashierDesk();
            if (url==null||"".equals(url)){
                PromptToast.makeText(getContext(),"请上传收银台照",false).show();
                return;
            }
            url=qualification.getBizScenario();
            if (url==null||"".equals(url)){
                PromptToast.makeText(getContext(),"请上传经营场景照",false).show();
                return;
            }
        }
        //审核商户资质信息
        presenter.auditQualification();
        // The record is saved locally right after the audit request is started, whatever the
        // audit's outcome; a save failure is only printed and does not stop the flow.
        try {
            ObjectUtils.saveObject(qualification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_card_front_ql)
    public void onImgCardFrontQlClicked() {
        // cameraType 1; the dialog choice depends on whether a certificate front Path is stored.
        cameraType = 1;
        String url = qualification.getCertificateFrontPath();
        if (url != null&&!"".equals(url)) {
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @OnClick(R.id.img_card_back_ql)
    public void onImgCardBackQlClicked() {
        // cameraType 2; the dialog choice depends on whether a certificate reverse Path is stored.
        cameraType = 2;
        String url = qualification.getCertificateReversePath();
        if (url != null&&!"".equals(url)) {
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        showCameraDialog();
    }

    @Override
    public int getStep() {
        return 3;
    }

    @Override
    public String getMchInJson() {
        // Built on each call, so it reflects the object as it stands at that moment;
        // agreementPhoto holds the joined protocol values only after a submit has passed the
        // protocol checks.
        return toJson(qualification);
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getNo() {
        return no;
    }

    /**
     * This clears the path fields on a copy of the qualification object, so the live object keeps
     * its paths for the click handlers.
     */
    private String toJson(Qualification qualification) {
        // The Gson round trip produces a separate object. The clears touch only the eight photo
        // Path fields listed, and fastjson then writes the JSON that is returned.
        qualification = new Gson().fromJson(new Gson().toJson(qualification), Qualification.class);
        qualification.setCertificateFrontPath(null);
        qualification.setCertificateReversePath(null);
        qualification.setHandHeldPhotoPath(null);
        qualification.setLicensePhotoPath(null);
        qualification.setCashierDeskPath(null);
        qualification.setBizScenarioPath(null);
        qualification.setDoorPhotoPath(null);
        qualification.setOtherPhotosPaths(null);
        return JSON.toJSONString(qualification);
    }

    @Override
    public String getToken() {
        // Comes from the last loaded unfinishedInfo, or from the initial empty object before any
        // load.
        return unfinishedInfo.getToken();
    }

    @Override
    public String getUrl() {
        // Null until the first accepted picker result has been compressed.
        return fileurl;
    }

    @Override
    public void getAuthNameFail() {

    }

    @Override
    public void getAuthNameSuccess(AuthName authName) {
        // Requested only when no step data is saved. It copies the three ID photos from the
        // identity data into the qualification, storing value and Path for each, and shows them
        // with the card placeholders as error images.
        String url = ServerConfig.fileUrl("https://files.example/file") + authName.getCertificateFrontPath();
        ImageUtils.loadImageWithError(url, R.drawable.img_card_front, imgCardFrontIv);
        qualification.setCertificateFront(authName.getCertificateFront());
        qualification.setCertificateFrontPath(authName.getCertificateFrontPath());
        url = ServerConfig.fileUrl("https://files.example/file") + authName.getCertificateReversePath();
        ImageUtils.loadImageWithError(url, R.drawable.img_card_back, imgCardBackIv);
        qualification.setCertificateReverse(authName.getCertificateReverse());
        qualification.setCertificateReversePath(authName.getCertificateReversePath());
        url = ServerConfig.fileUrl("https://files.example/file") + authName.getHandHeldPhotoPath();
        ImageUtils.loadImageWithError(url, R.drawable.img_card_head, imgCardHead);
        qualification.setHandHeldPhoto(authName.getHandHeldPhoto());
        qualification.setHandHeldPhotoPath(authName.getHandHeldPhotoPath());
    }

    @Override
    public void getQualificationFail() {
    }

    @Override
    public void getQualificationSuccess(UnfinishedInfo unfinishedInfo) {
        // The loaded info replaces the initial one, so the category and token used from here on
        // come from the server copy.
        this.unfinishedInfo = unfinishedInfo;
        String url = "";
        String stepData = unfinishedInfo.getStepData();
        // When step data is saved, it is parsed into a new qualification that replaces the live
        // one, and each stored photo is shown with its placeholder as the error image.
        if (stepData != null && !"".equals(stepData)) {
            //加载商户资质bean
            Gson gson = new GsonBuilder().create();
            qualification = gson.fromJson(unfinishedInfo.getStepData(), new TypeToken<Qualification>() {
            }.getType());
            url = ServerConfig.fileUrl("https://files.example/file") + qualification.getCertificateFrontPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_card_front, imgCardFrontIv);
            url = ServerConfig.fileUrl("https://files.example/file") + qualification.getCertificateReversePath();
            ImageUtils.loadImageWithError(url, R.drawable.img_card_back, imgCardBackIv);
            url = ServerConfig.fileUrl("https://files.example/file") + qualification.getHandHeldPhotoPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_card_head, imgCardHead);
            // Categories other than "AB" hide qualificationRl and also fetch the agreement photos,
            // whose callback sets the protocol fields again; "AB" shows the block.
            if (!"AB".equals(unfinishedInfo.getMchCategory())) {
                presenter.getAgreement();
                qualificationRl.setVisibility(View.GONE);
            } else {
                qualificationRl.setVisibility(View.VISIBLE);
            }
            // Reads urls[0] to urls[2], so the stored agreement path must hold at least three
            // comma-separated entries. The display paths are set here, and protocol1 to protocol3
            // are taken from the stored agreement photo when it holds three entries.
            String[] urls = qualification.getAgreementPhotoPath().split(",");
            String agreementPhoto = qualification.getAgreementPhoto();
            // Only an agreement photo with at least three entries sets the protocol values; a
            // shorter one leaves protocol1 to protocol3 as they were.
            if (agreementPhoto != null && !"".equals(agreementPhoto)) {
                String[] values = agreementPhoto.split(",");
                if (values.length >= 3) {
                    this.protocol1 = values[0];
                    this.protocol2 = values[1];
                    this.protocol3 = values[2];
                }
            }
            this.protocol1URL = urls[0];
            url=ServerConfig.fileUrl("https://files.example/file")+urls[0];
            ImageUtils.loadImageWithError(url, R.drawable.img_protocol, imgProtocol1Iv);
            this.protocol2URL = urls[1];
            url=ServerConfig.fileUrl("https://files.example/file")+urls[1];
            ImageUtils.loadImageWithError(url, R.drawable.img_protocol2, imgProtocol2Iv);
            this.protocol3URL = urls[2];
            url=ServerConfig.fileUrl("https://files.example/file")+urls[2];
            ImageUtils.loadImageWithError(url, R.drawable.img_protocol3, imgProtocol3Iv);
            url=ServerConfig.fileUrl("https://files.example/file")+qualification.getLicensePhotoPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_license, imgLicenseIv);
            url=ServerConfig.fileUrl("https://files.example/file")+qualification.getCashierDeskPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_checkstand, imgCheckstandIv);
            url=ServerConfig.fileUrl("https://files.example/file")+qualification.getBizScenarioPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_business, imgBusinessIv);
            url=ServerConfig.fileUrl("https://files.example/file")+qualification.getDoorPhotoPath();
            ImageUtils.loadImageWithError(url, R.drawable.img_sign, imgSignIv);
            // Only the first of the comma-separated other photos is shown, and nothing is loaded
            // when the field is empty.
            if (qualification.getOtherPhotosPaths() != null&&!"".equals(qualification.getOtherPhotosPaths())) {
                String url1=qualification.getOtherPhotosPaths().split(",")[0];
                url1=ServerConfig.fileUrl("https://files.example/file")+url1;
                ImageUtils.loadImageWithError(url1, R.drawable.img_other, imgOtherIv);
            }
        } else {//商户资质为空
            // With no saved data the ID photos come from getAuthName and the qualification is
            // reset to a new object, while the protocol fields keep their current values.
            presenter.getAuthName();
            if ("AB".equals(unfinishedInfo.getMchCategory())) {
                qualificationRl.setVisibility(View.VISIBLE);
            } else {
                presenter.getAgreement();
                qualificationRl.setVisibility(View.GONE);
            }
            qualification = new Qualification();
        }
    }

    @Override
    public String getFileType() {
        return "mch";
    }

    @Override
    public void auditQualificationFail() {

    }

    @Override
    public void auditQualificationSuccess() {
        ((AuthenticationActivity) getActivity()).next();
    }

    @Override
    public void upLoadFail() {

    }

    @Override
    public void upLoadSuccess(BaseResponse<String> response) {
        // Dispatches on the cameraType recorded by the latest card click.
        switch (cameraType) {
            // For each card the image is loaded from the file base plus the response data, the
            // value field takes the response others and the Path field takes the data; e.g.
            // cameraType 4 with data "x.jpg" shows the base plus "x.jpg" and sets licensePhotoPath
            // to "x.jpg".
            case 1:
                String fileName = response.getData();
                String url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_card_front, imgCardFrontIv);
                qualification.setCertificateFront(response.getOthers());
                qualification.setCertificateFrontPath(response.getData());
                break;
            case 2:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_card_back, imgCardBackIv);
                qualification.setCertificateReverse(response.getOthers());
                qualification.setCertificateReversePath(response.getData());
                break;
            case 3:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_card_head, imgCardHead);
                qualification.setHandHeldPhoto(response.getOthers());
                qualification.setHandHeldPhotoPath(response.getData());
                break;
            case 4:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_license, imgLicenseIv);
                qualification.setLicensePhoto(response.getOthers());
                qualification.setLicensePhotoPath(response.getData());
                break;
            case 5:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_checkstand, imgCheckstandIv);
                qualification.setCashierDesk(response.getOthers());
                qualification.setCashierDeskPath(response.getData());
                break;
            case 6:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_business, imgBusinessIv);
                qualification.setBizScenario(response.getOthers());
                qualification.setBizScenarioPath(response.getData());
                break;
            case 7:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_sign, imgSignIv);
                qualification.setDoorPhoto(response.getOthers());
                qualification.setDoorPhotoPath(response.getData());
                break;
            // The other photo field is replaced by this single upload, so it then holds just one
            // path.
            case 8:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_other, imgOtherIv);
                qualification.setOtherPhotos(response.getOthers());
                qualification.setOtherPhotosPaths(response.getData());
                break;
            // Protocol uploads go to the protocol fields instead of the qualification and reach
            // agreementPhoto only when the submit joins them.
            case 9:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_protocol, imgProtocol1Iv);
                this.protocol1 = response.getOthers();
                this.protocol1URL = response.getData();
                break;
            case 10:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_protocol2, imgProtocol2Iv);
                this.protocol2 = response.getOthers();
                this.protocol2URL = response.getData();
                break;
            case 11:
                fileName = response.getData();
                url = ServerConfig.fileUrl("https://files.example/file") + fileName;
                ImageUtils.loadImageWithError(url, R.drawable.img_protocol3, imgProtocol3Iv);
                this.protocol3 = response.getOthers();
                this.protocol3URL = response.getData();
            default:
                break;
        }

    }

    @Override
    public void getAgreeFail() {

    }

    @Override
    public void getAgreeSuccess(AgreementPhoto agreementPhoto) {
        // Both the path list and the value list must hold at least three comma-separated entries.
        // The paths feed the display and protocolNURL, and the values feed protocol1 to protocol3
        // for the submit.
        String[] urls = agreementPhoto.getAgreementPhotoPath().split(",");
        String url = ServerConfig.fileUrl("https://files.example/file") + urls[0];
        ImageUtils.loadImageWithError(url, R.drawable.img_protocol, imgProtocol1Iv);
        this.protocol1URL = urls[0];
        url = ServerConfig.fileUrl("https://files.example/file") + urls[1];
        ImageUtils.loadImageWithError(url, R.drawable.img_protocol2, imgProtocol2Iv);
        this.protocol2URL = urls[1];
        url = ServerConfig.fileUrl("https://files.example/file") + urls[2];
        ImageUtils.loadImageWithError(url, R.drawable.img_protocol3, imgProtocol3Iv);
        this.protocol3URL = urls[2];

        // e.g. "v1,v2,v3" sets protocol1 to "v1", protocol2 to "v2" and protocol3 to "v3".
        String[] url2 = agreementPhoto.getAgreementPhoto().split(",");
        this.protocol1 = url2[0];
        this.protocol2 = url2[1];
        this.protocol3 = url2[2];
    }
}
