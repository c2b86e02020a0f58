/*
 * Collects photos, a signed agreement and the device location for a cardless merchant
 * verification. Tapping one of five image slots records the slot in pendingPhotoType and calls
 * show on uploadPresenter. A chosen path becomes uploadFile, locationHelper.upload runs, and
 * onUploadResult then shows the image in the pending slot and stores the returned ids.
 * ProtocolActivity's OK result supplies the agreement values. Submit requires a face photo and
 * agreement paths, then asks for confirmation and requests location. Each location fix stores the
 * coordinates and calls locationHelper.submit. The CardlessView getters expose all collected
 * values.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.nordebex.http.model.ApiResult;
import com.nordebex.ui.base.BaseActivity;
import com.nordebex.ui.utils.DataTool;
import com.nordebex.ui.utils.ImageUtils;
import com.nordebex.ui.utils.StatusBarHelper;
import com.nordebex.ui.widget.PromptToast;
import com.nordebex.ui.widget.dialog.MessageDialog;
import com.nordebex.ui.widget.titlebar.OnTitleBarListener;
import com.nordebex.ui.widget.titlebar.TitleBar;
import com.brisaria.jst.mch.R;

import java.io.File;

import com.brisaria.jst.mch.databinding.ActivityCardlessBinding;
import com.brisaria.jst.mch.home.presenter.CardlessPresenter;
import com.brisaria.jst.mch.home.view.activity.i.CardlessView;
import com.brisaria.jst.mch.common.utils.LocationHelper;
import com.brisaria.jst.mch.common.utils.LocationPermissions;
import com.brisaria.jst.mch.common.utils.PermissionHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.common.utils.TitleBarHelper;

/**
 * 无卡认证页
 */
@Route(path = "/jst/mch/cardless")
public class CardlessActivity extends BaseActivity implements CardlessView {

    private ActivityCardlessBinding binding;

    @Autowired(name = "mchName")
    protected String mchName;

    @Autowired(name = "address")
    protected String address;

    /**
     * The LocationHelper built in initUploadPresenter. Every image slot calls its show, and the
     * paths it delivers go to onFileSelected.
     */
    private LocationHelper uploadPresenter;

    /**
     * The CardlessPresenter. onFileSelected calls its upload, and each location fix calls its
     * submit.
     */
    private CardlessPresenter locationHelper;

    /**
     * The last chosen file, returned by getUrl. Each new selection replaces it.
     */
    private File uploadFile;

    private String selfiePhotoPath;

    private String licensePhotoPath;

    private String storefrontPhotoPath;

    private String idCardPhotoPath;

    private String handheldPhotoPath;

    private String customerAgreements;

    private String customerAgreementPaths;

    private double latitude, longitude;

    /**
     * Records which slot the next upload result belongs to: 1 selfie, 2 ID card, 3 storefront, 4
     * license, 5 handheld. It is read only when the result arrives, so tapping another slot before
     * then sends that result to the newer slot.
     */
    private int pendingPhotoType;

    /**
     * Slot 5 keeps both the result's others value here and its data value in handheldPhotoPath.
     * The other slots keep only others.
     */
    private String handheldPhotoOthers;
    /**
     * Set only by requestLocation, and released in onDestroy if it was set.
     */
    private PermissionHelper permissionHelper;

    /**
     * Registered in initEvents during onCreate. AndroidX requires registration before the activity
     * is started, so this cannot move into a click handler.
     */
    private ActivityResultLauncher<Intent> protocolLauncher;

    private void initUploadPresenter() {
        uploadPresenter = new LocationHelper(this, this, this::onFileSelected).bind(this);
    }

    /**
     * 触发事件初始化
     */
    private void initEvents() {

        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarHelper.handleRightClick(this, titleBar);
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                TitleBarHelper.handleTitleClick(this, titleBar);
            }
        });

        binding.selfieImage.setOnClickListener(this::onSelfieClick);

        binding.idCardImage.setOnClickListener(this::onIdCardClick);

        binding.storefrontImage.setOnClickListener(this::onStorefrontClick);

        binding.licenseImage.setOnClickListener(this::onLicenseClick);

        binding.handheldImage.setOnClickListener(this::onHandheldClick);

        binding.protocolButton.setOnClickListener(this::onProtocolClick);

        binding.submitButton.setOnClickListener(this::onSubmitClick);

        binding.cancelButton.setOnClickListener(this::onCancelClick);

        protocolLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onProtocolResult);
    }

    private void onFileSelected(String file) {

        // Stored before upload is called, so getUrl already returns the new file at that point.
        uploadFile = new File(file);

        locationHelper.upload();

    }

    private void onSelfieClick(View view) {
        pendingPhotoType = 1;
        uploadPresenter.show(view);
    }

    private void onIdCardClick(View view) {
        pendingPhotoType = 2;
        uploadPresenter.show(view);
    }

    private void onStorefrontClick(View view) {
        pendingPhotoType = 3;
        uploadPresenter.show(view);
    }

    private void onLicenseClick(View view) {
        pendingPhotoType = 4;
        uploadPresenter.show(view);
    }

    private void onHandheldClick(View view) {
        pendingPhotoType = 5;
        uploadPresenter.show(view);
    }

    private void onLocationDialogResult(Dialog dialog, boolean isConfirm) {
        dialog.dismiss();
        // The dialog is dismissed for either button, and only the confirm button goes on to
        // request location.
        if (isConfirm) {
            requestLocation();
        }
    }

    private void onSubmitClick(View view) {
        // Only the face photo and agreement paths are checked. The other four slots may still be
        // empty when submitting.
        if (DataTool.isNullString(selfiePhotoPath)) {
            PromptToast.makeText(this, "请先上传人脸照").show();
            return;
        }
        if (DataTool.isNullString(customerAgreementPaths)) {
            PromptToast.makeText(this, "请先签署协议").show();
            return;
        }

        // Submission continues only through this dialog: confirming leads to requestLocation,
        // which submits once a location arrives.
        new MessageDialog(this, "新无卡认证中，请先完成商户定位！")
                .setSizes(R.dimen.sp_15)
                .setColors(R.color.gray33)
                .setPositiveButton("前往定位")
                .setPositiveColor(R.color.colorPrimary)
                .setNegativeButton("取消")
                .setOnClickListener(this::onLocationDialogResult)
                .show();
    }

    private void onProtocolResult(ActivityResult result) {
        // A cancelled or any other result leaves earlier agreement values unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            customerAgreements = result.getData().getStringExtra("customerAgreements");
            customerAgreementPaths = result.getData().getStringExtra("customerAgreementPaths");
        }
    }

    /**
     * 跳转到签协议页
     */
    public void openProtocol() {  // open protocol page
        // The checks run in order, so when both values are empty only the missing merchant name is
        // reported.
        if (TextUtils.isEmpty(mchName)) {
            PromptToast.makeText(this, "商户名称为空").show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            PromptToast.makeText(this, "经营地址为空").show();
            return;
        }
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("mchName", mchName);
        // The address is passed under the key "mchAddress", not "address".
        intent.putExtra("mchAddress", address);
        protocolLauncher.launch(intent);
    }

    @Override
    public void onUploadResult(ApiResult<String> result) {
        // A type matching no case, such as the initial 0, leaves the result ignored.
        switch (pendingPhotoType) {
            case 1:
                // Each slot displays the image from getData and keeps the id from getOthers.
                ImageUtils.loadImage(result.getData(), R.drawable.img_selfie, binding.selfieImage);
                selfiePhotoPath = result.getOthers();
                break;
            case 2:
                ImageUtils.loadImage(result.getData(), R.drawable.img_selfie3, binding.idCardImage);
                idCardPhotoPath = result.getOthers();
                break;
            case 3:
                ImageUtils.loadImage(result.getData(), R.drawable.img_selfie2, binding.storefrontImage);
                storefrontPhotoPath = result.getOthers();
                break;
            case 4:
                ImageUtils.loadImage(result.getData(), R.drawable.img_selfie2, binding.licenseImage);
                licensePhotoPath = result.getOthers();
                break;
            case 5:
                ImageUtils.loadImage(result.getData(), R.drawable.img_selfie2, binding.handheldImage);
                handheldPhotoOthers=result.getOthers();
                handheldPhotoPath = result.getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCardlessBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        ARouter.getInstance().inject(this);

        StatusBarHelper.setStatusBarLightMode(this);

        // Also registers protocolLauncher. The helpers created after this are used only once a
        // click happens.
        initEvents();

        initUploadPresenter();

        initLocationHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Still null if the location dialog was never confirmed.
        if (null != permissionHelper) {
            permissionHelper.release();
        }
    }

    private void initLocationHelper() {
        locationHelper = new CardlessPresenter(this);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onProtocolClick(View view) {
        openProtocol();
    }

    @Override
    public String getLicenseImageId() {
        // Returns the ID-card slot's id (slot 2). getPhotoId returns the license slot's id (slot
        // 4).
        return idCardPhotoPath;
    }

    @Override
    public void onReset() {

    }

    @Override
    public String getSecondPhotoId() {
        // Returns the storefront slot's id (slot 3).
        return storefrontPhotoPath;
    }

    void requestLocation() {
        // Each confirmation replaces permissionHelper, so onDestroy releases only the latest one.
        permissionHelper = LocationPermissions.request(this, binding.getRoot(), getString(R.string.location_permission_msg), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                // The coordinates are stored before submit so the getters return them. Each call
                // to onLocationChanged submits again.
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
                locationHelper.submit();
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        });
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public String getFaceImageId() {
        return selfiePhotoPath;
    }

    @Override
    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getFileUrl() {
        return handheldPhotoPath;
    }

    @Override
    public String getModuleName() {
        return "mch";
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public String getAgreementPaths() {
        return customerAgreementPaths;
    }

    @Override
    public String getLatitude() {
        // Before any fix, latitude and longitude are 0.0, so both getters return "0.0".
        return String.valueOf(latitude);
    }

    @Override
    public String getLongitude() {
        return String.valueOf(longitude);
    }

    @Override
    public File getUrl() {
        return uploadFile;
    }

    @Override
    public String getReviewId() {
        // Returns the handheld slot's others value (slot 5).
        return handheldPhotoOthers;
    }

    @Override
    public String getAgreements() {
        return customerAgreements;
    }

    @Override
    public String getPhotoId() {
        return licensePhotoPath;
    }
}
