/*
 * Collects a real-name form. It holds three photos, each picked through the camera dialog,
 * compressed, uploaded and kept as an id and a path per slot. It also holds a name, an ID number
 * and a validity range from two date pickers or a long-term switch. cameraType records which slot
 * the pending upload fills, and upLoadSuccess uses it to store the result and show the image.
 * authnameBtn checks the photos, then the fields, and only then asks the presenter to submit; the
 * presenter reads everything back through the getters.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.github.yoojia.inputs.ValueScheme;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.CameraUtil;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.DatePicker;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.presenter.AuthNamePresenter;
import com.brisaria.jst.mch.home.view.activity.i.IAuthName;
import com.nordebex.ui.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 实名认证: ID photos (front, back, hand-held), name, ID number and validity, sent to
 * modifyMchRealName. The route's extra 10001 lets IdentifyInterceptor stop a merchant who is
 * already verified.
 */
@Route(path = "/jst/mch/authname", extras = 10001)
public class AuthNameActivity extends BaseActivity implements IAuthName {

    LinearLayout authnameRoot;
    HeadView authnameHead;
    ImageView authnameCardFrontIv;
    QMUILinearLayout authnameCardFrontQl;
    ImageView authnameCardBackIv;
    QMUILinearLayout authnameCardBackQl;
    EditText authnameNameEt;
    EditText authnameCardidEt;
    TextView authnameStartTimeTv;
    TextView authnameEndTimeTv;
    QMUILinearLayout authnameInfoQl;
    ImageView authnameCardHandIv;
    QMUILinearLayout authnameCardHandQl;
    LinearLayout basicinfoCardLong;

    private AuthNamePresenter presenter;
    private CameraUtil cameraUtil;
    /**
     * Path of the last compressed image, which the presenter reads through getUrl when uploading.
     */
    private String fileurl;
    /**
     * Slot of the pending upload: 1 ID front, 2 ID back, 3 hand-held.
     */
    private int cameraType;
    /**
     * Per slot, the Id is the upload response's others value, sent on submit. The Path is its data
     * value, used for the preview and handed back to the camera dialog on the next pick of that
     * slot.
     */
    private String frontId, backId, handId, frontPath, backPath, handPath;
    /**
     * The dates picked so far. Each one bounds the other picker's range, and endTime is put back
     * when the long-term switch is turned off.
     */
    private String startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authname);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        authnameHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setTitle("实名认证").setUI();
        // The camera dialog is built once here and given its type and URL before each show.
        cameraUtil = new CameraUtil(this);
        cameraUtil.initCameraDialog();
        presenter = new AuthNamePresenter(this);
    }

    /**
     * Results without data are ignored, as are request codes other than album or camera. The album
     * returns a content Uri and the camera a path in the "url" extra; either is compressed into
     * fileurl before the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == CameraUtil.REQUEST_ALBUM) {
                Uri uri = data.getData();
                fileurl = FileUtils.compressUri(this, uri);
            } else if (requestCode == CameraUtil.REQUEST_CAMERA) {
                fileurl = FileUtils.compressUrl(this, data.getStringExtra("url"));
            } else {
                return;
            }
            // A null result means compression failed. No upload starts, and whatever the slot held
            // before stays.
            if (fileurl == null) {
                PromptToast.makeText(this, "图片压缩错误", false).show();
                return;
            }
            // The presenter reads fileurl through getUrl, and the response comes back to
            // upLoadSuccess, where cameraType picks the slot.
            presenter.imgUpLoad();
        }
    }

    /**
     * cameraType is set first so the coming upload lands in this slot. A slot with a stored path
     * opens the dialog with that image and TYPE_TAC; an empty slot uses TYPE_TA.
     */
    private void showCameraDialog(int type, String path) {
        cameraType = type;
        if (path != null && !"".equals(path)) {
            cameraUtil.setUrl(path);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        cameraUtil.showCameraDialog(authnameRoot);
    }

    /**
     * Slot 1 is the front photo; the back and hand-held handlers below use 2 and 3.
     */
    public void authnameCardFrontQl() {
        showCameraDialog(1, frontPath);
    }

    public void authnameCardBackQl() {
        showCameraDialog(2, backPath);
    }

    public void authnameCardHandQl() {
        showCameraDialog(3, handPath);
    }

    /**
     * Toggles long-term. On shows 长期 in the end field, and off puts back the last picked endTime,
     * which is kept either way.
     */
    public void onBasicinfoCardLongClicked() {
        if (basicinfoCardLong.isSelected()) {
            basicinfoCardLong.setSelected(false);
            authnameEndTimeTv.setText(endTime);
        } else {
            basicinfoCardLong.setSelected(true);
            authnameEndTimeTv.setText("长期");
        }
    }

    /**
     * The start date can range from 1900-01-01 to the chosen end date, or to today if no end is
     * chosen; with endTime 2030-05-01 the range stops there. The picker opens on today.
     */
    public void authnameStartTimeLl() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        DatePicker picker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                startTime = time;
                authnameStartTimeTv.setText(time);
            }
        }, "1900-01-01", endTime == null || "".equals(endTime) ? today : endTime);
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.setTitle("请选择开始时间");
        picker.show(today);
    }

    /**
     * The end date ranges from the chosen start date, or from today if none is chosen, to
     * 2100-12-31. Picking one turns long-term off, so the picked date is what gets sent.
     */
    public void authnameEndTimeLl() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        DatePicker picker = new DatePicker(this, new DatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                endTime = time;
                basicinfoCardLong.setSelected(false);
                authnameEndTimeTv.setText(time);
            }
        }, startTime == null || "".equals(startTime) ? today : startTime, "2100-12-31");
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.setTitle("请选择结束时间");
        picker.show(today);
    }

    public void authnameBtn() {
        // Photos first, in slot order, then the form; the first failure is the one shown.
        if (frontId == null) {
            PromptToast.makeText(this, "请上传身份证正面照", false).show();
            return;
        }
        if (backId == null) {
            PromptToast.makeText(this, "请上传身份证反面照", false).show();
            return;
        }
        if (handId == null) {
            PromptToast.makeText(this, "请上传手持身份证照", false).show();
            return;
        }
        // Form rules run in the order added and the toast shows the first failure. The end field
        // passes the required rule under long-term because it then holds 长期.
        AndroidNextInputs inputs = new AndroidNextInputs();
        inputs.add(authnameNameEt, StaticScheme.Required().msg("请输入姓名"));
        inputs.add(authnameCardidEt, StaticScheme.Required().msg("请输入身份证号"));
        inputs.add(authnameStartTimeTv, StaticScheme.Required().msg("请选择开始日期"));
        inputs.add(authnameEndTimeTv, StaticScheme.Required().msg("请选择结束日期"));
        // The date-after check is skipped for long-term, since 长期 is not a date. Otherwise an end
        // date not after the current time fails as expired.
        if (!basicinfoCardLong.isSelected()) {
            inputs.add(authnameEndTimeTv, ValueScheme.dateAfter(new Date()).msg("身份证已过期"));
        }
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String s) {
                PromptToast.makeText(AuthNameActivity.this, s, false).show();
            }
        });
        if (inputs.test()) {
            presenter.authName();
        }
    }

    @Override
    public void upLoadSuccess(BaseResponse<String> response) {
        // The preview URL is the file server base followed by the response's data path.
        String url = ServerConfig.fileUrl("https://files.example/file") + response.getData();
        // cameraType was set when the dialog opened; any value other than 1, 2 or 3 stores
        // nothing.
        switch (cameraType) {
            case 1:
                frontId = response.getOthers();
                frontPath = response.getData();
                ImageUtils.loadImageWithError(url, R.drawable.img_card_front, authnameCardFrontIv);
                break;
            case 2:
                backId = response.getOthers();
                backPath = response.getData();
                ImageUtils.loadImageWithError(url, R.drawable.img_card_back, authnameCardBackIv);
                break;
            case 3:
                handId = response.getOthers();
                handPath = response.getData();
                ImageUtils.loadImageWithError(url, R.drawable.img_card_head, authnameCardHandIv);
                break;
            default:
                break;
        }
    }

    @Override
    public void upLoadFail() {
        PromptToast.makeText(this, "上传失败", false).show();
    }

    /**
     * authStatus is not read; success shows the toast and closes the screen.
     */
    @Override
    public void AuthNameSuccess(String authStatus) {
        PromptToast.makeText(this, "实名认证成功", true).show();
        finish();
    }

    @Override
    public void AuthNmaeFail() {
        PromptToast.makeText(this, "实名认证失败", false).show();
    }

    @Override
    public String getUrl() {
        return fileurl;
    }

    /**
     * The upload file type is fixed for this screen.
     */
    @Override
    public String getFileType() {
        return "mch";
    }

    @Override
    public String getIdentityFrontId() {
        return frontId;
    }

    @Override
    public String getIdentityReverseId() {
        return backId;
    }

    @Override
    public String getHandHeldPhotoId() {
        return handId;
    }

    @Override
    public String getLegalName() {
        return authnameNameEt.getText().toString().trim();
    }

    @Override
    public String getLegalCertificateNo() {
        // Upper case, so a trailing "x" goes out as "X".
        return authnameCardidEt.getText().toString().trim().toUpperCase();
    }

    /**
     * Null until the start picker has been used, but authnameBtn blocks submission while the start
     * field is empty.
     */
    @Override
    public String getLegalCertificateBegin() {
        return startTime;
    }

    @Override
    public String getLegalCertificateEnd() {
        // "00000000" is the value the app sends for a long-term ID.
        return basicinfoCardLong.isSelected() ? "00000000" : endTime;
    }
}
