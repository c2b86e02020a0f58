/*
 * Shows the user's avatar and phone number and lets the user change either one. BaseInfoPresenter
 * loads the profile on create and again after each successful change. An avatar change runs in
 * stages: the camera dialog produces an image, onActivityResult compresses it into fileurl,
 * UserInfoPresenter uploads it, and upLoadSuccess stores the returned path in headImg and requests
 * the avatar update. A phone change goes through ExchangeDialog, which first requests a code and
 * then submits number and code. Presenter calls take no arguments; the values they need sit in
 * fields and are exposed through the getters.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.nordebex.ui.utils.ImageUtils;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.loader.BaseInfoPresenter;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.brisaria.jst.mch.common.utils.CameraUtil;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.mine.presenter.UserInfoPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IUserInfo;
import com.brisaria.jst.mch.mine.view.dialog.ExchangeDialog;

/**
 * 个人信息
 */
@Route(path = "/jst/mch/userinfo")
public class UserInfoActivity extends BaseActivity implements IUserInfo, IBaseInfo {

    @BindView(R.id.userinfo_head)
    HeadView userinfoHead;
    @BindView(R.id.userinfo_root)
    LinearLayout userinfoRoot;
    /**
     * These fields are filled by the flows above and read back through the getters. fileurl is set
     * after compression, headImg after upload, phone and inputCode from the dialog, and baseInfo
     * after each profile load (it is null before the first one).
     */
    private CameraUtil cameraUtil;
    private String fileurl;
    private UserInfoPresenter presenter;
    private ExchangeDialog exchangeDialog;
    private BaseInfo baseInfo;
    private String phone;
    private String headImg;
    private String inputCode;
    private BaseInfoPresenter baseInfoPresenter;
    @BindView(R.id.userinfo_headimg_iv)
    ImageView userinfoHeadimgIv;
    @BindView(R.id.userinfo_phone_tv)
    TextView userinfoPhoneTv;

    @Override
    public String getFileType() {
        return "mch";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);

        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();
        initPresenter();

        // Loaded once on create; loaded again after a phone or avatar change succeeds.
        baseInfoPresenter.getBaseInfo();

    }

    private void initView() {
        userinfoHead
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setUI();

        cameraUtil = new CameraUtil(this);
        cameraUtil.initCameraDialog();

    }

    private void initPresenter() {
        presenter = new UserInfoPresenter(this);
        baseInfoPresenter = new BaseInfoPresenter(this);
    }

    /**
     * A null data intent skips everything, and request codes other than album or camera return
     * early. If compression yields null, a toast is shown and nothing is uploaded, but fileurl is
     * still overwritten with that null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // 1001: picked from gallery, 1000: taken with the camera
            if (requestCode == CameraUtil.REQUEST_ALBUM) {
                fileurl = FileUtils.compressUri(this, data.getData());
                if (fileurl == null) {
                    PromptToast.makeText(this, "图片压缩错误", false).show();
                    return;
                }
            }else if(requestCode == CameraUtil.REQUEST_CAMERA){
                // The camera result carries a path string in its "url" extra rather than a content
                // Uri, so it goes through compressUrl instead of compressUri.
                fileurl = FileUtils.compressUrl(this, data.getStringExtra("url"));
                if (fileurl == null) {
                    PromptToast.makeText(this, "图片压缩错误", false).show();
                    return;
                }
            } else {
                return;
            }
            presenter.imgUpLoad();
        }
    }

    /**
     * With a non-empty avatar URL, the dialog is given that URL and opens as TYPE_TAC. With no
     * profile loaded yet, or an empty avatar, it opens as TYPE_TA.
     */
    @OnClick(R.id.userinfo_headimg)
    public void userinfoHeadimg() {

        String url = baseInfo != null ? baseInfo.getHeadImg() : null;

        if (url != null && !"".equals(url)) {
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }



        cameraUtil.showCameraDialog(userinfoRoot);
    }

    @OnClick(R.id.userinfo_phone)
    public void userinfoPhone() {

        // A new dialog is built on every tap and replaces the previous reference, so the later
        // getCodeSuccess and modifyTelSuccess act on the dialog most recently opened.
        exchangeDialog = new ExchangeDialog(this, R.style.dialog, new ExchangeDialog.OnCloseListener() {
            @Override
            public void getCode(String code) {
                // The value the dialog passes when asking for a code is stored in phone, which
                // getTelephone returns.
                phone = code;
                presenter.getModifyTelCode();
            }

            @Override
            public void onClick(String phone, String code) {
                UserInfoActivity.this.phone = phone;
                inputCode = code;
                presenter.ModifyTel();
            }
        });
        exchangeDialog.show();
    }

    @Override
    public String getTelephone() {
        return phone;
    }

    @Override
    public String getHeadImg() {
        return headImg;
    }

    @Override
    public String getInputCode() {
        return inputCode;
    }

    @Override
    public String getUrl() {
        return fileurl;
    }

    @Override
    public void modifyHeadImgSuccess() {
        PromptToast.makeText(this, "修改成功", true).show();

        ImageUtils.loadCircleImage(
                ServerConfig.fileUrl("https://files.example/file") + headImg,
                R.drawable.my_ico_head,
                userinfoHeadimgIv);
        // Reloaded so later avatar taps see the new avatar.
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    public void modifyHeadImgFail() {
        PromptToast.makeText(this, "修改失败", false).show();
    }

    /**
     * This is the second stage of the avatar flow. The uploaded path becomes headImg, which
     * modifyHeadImgSuccess later appends to the file base URL to redraw the avatar.
     */
    @Override
    public void upLoadSuccess(String path) {
        headImg = path;
        presenter.modifyHeadImg();
    }

    @Override
    public void upLoadFail() {
        PromptToast.makeText(this, "图片上传失败", false).show();
    }

    @Override
    public void getCodeSuccess() {
        PromptToast.makeText(this, "验证码已发送", true).show();
        // The dialog's countdown starts only here, after the code has been reported as sent.
        exchangeDialog.startTime();

    }

    @Override
    public void getCodeFail() {
        PromptToast.makeText(this, "获取验证码失败", false).show();
    }

    /**
     * Closes the dialog and reloads the profile so the displayed number updates.
     */
    @Override
    public void modifyTelSuccess() {
        PromptToast.makeText(this, "手机号已更换", true).show();
        exchangeDialog.dismiss();
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    public void modifyTelFail() {
        PromptToast.makeText(this, "更换失败", false).show();
    }

    /**
     * Keeps the profile for later avatar taps and redraws the circular avatar, falling back to
     * my_ico_head if the load fails.
     */
    @Override
    public void getBaseInfoSuccess(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;

        ImageUtils.loadCircleImage(
                ServerConfig.fileUrl("https://files.example/file") + baseInfo.getHeadImg(),
                R.drawable.my_ico_head,
                userinfoHeadimgIv);
        userinfoPhoneTv.setText(baseInfo.getUserMobile());
    }

    @Override
    public void getBaseInfFail() {

    }
}
