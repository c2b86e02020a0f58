/*
 * Shows a three-page merchant agreement built from image resources, has the user sign it, and
 * uploads the pages one after another before returning the joined upload results to the caller.
 * onCreate injects the merchant name and address, and initView draws them onto page one. The
 * header's right area opens a signature pad, and the signature is merged onto a blank copy of page
 * three. The bottom button starts an upload chain in which page, fileurl and the two result
 * strings are shared state advanced by each upLoadSuccess. getFile turns the current fileurl
 * bitmap into a saved file path.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.MyScrollView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.presenter.ProtocolPresenter;
import com.brisaria.jst.mch.home.view.activity.i.IProtocol;
import com.brisaria.jst.mch.home.view.dialog.SignaturePadDialog;

import java.io.IOException;

/**
 * 商户协议
 */
public class ProtocolActivity extends BaseActivity implements IProtocol {

    @BindView(R.id.protocol_head)
    HeadView protocolHead;
    @BindView(R.id.protocol_iv1)
    ImageView protocolIv1;
    @BindView(R.id.protocol_iv2)
    ImageView protocolIv2;
    @BindView(R.id.protocol_iv3)
    ImageView protocolIv3;
    @BindView(R.id.protocol_head_right)
    LinearLayout protocolHeadRight;
    @BindView(R.id.protocol_btn)
    TextView protocolBtn;
    @BindView(R.id.protocol_sv)
    MyScrollView protocolSv;
    /**
     * Set only by the signature callback; it gates the upload button and keeps the button visible
     * while scrolling.
     */
    private boolean isSignatur = false;
    /**
     * signatureBit holds the raw drawn signature, protocolBit1 the first page with merchant text,
     * protocolBit3 the blank third page used as the signature background, and fileurl the page
     * currently due for upload.
     */
    private Bitmap signatureBit, protocolBit1, protocolBit3, fileurl;
    private SignaturePadDialog signaturePadDialog;
    @Autowired(name = "mchName")
    String mchName;
    @Autowired(name = "mchAddress")
    String mchAddress;
    @Autowired(name = "name")
    String name;
    private ProtocolPresenter presenter;
    private RxPermissions rxPermissions;
    //商户协议合集
    private String customerAgreements;
    private String customerAgreementPaths;
    /**
     * Upload step counter: 0 while the first page is in flight, then 1 and 2; protocolBtn resets
     * it to 0 for each new chain.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        // Injection must come before initView, because fromText reads mchName and mchAddress when
        // page one is composed.
        ARouter.getInstance().inject(this);
        //沉浸式状态栏的使用
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        //将状态栏里的字体和图标颜色设置为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        rxPermissions = new RxPermissions(this);
        initView();
        initPresenter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the signature pad is up, the activity returns false without dispatching, so the
        // agreement behind it can neither scroll nor take clicks.
        if (signaturePadDialog != null && signaturePadDialog.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回收图片防止内存溢出
        if (signatureBit != null)
            signatureBit.recycle();
        if (protocolBit1 != null)
            protocolBit1.recycle();
        if (protocolBit3 != null)
            protocolBit3.recycle();
        if (fileurl != null)
            fileurl.recycle();
    }

    @Override
    public String getFile() {
        // Writes the current fileurl page to a file and returns its path; on IOException the error
        // goes to the crash reporter and null is returned.
        String filePath = null;
        try {
            filePath = FileUtils.saveToFile(ProtocolActivity.this, fileurl);
        } catch (IOException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 图片的上传
     */
    void imgUpLoad() {
        // Both storage permissions are asked for as one combined result. The upload runs only when
        // both are granted. The settings hint shows only when a permission was denied and no
        // rationale may be shown, and a plain denial does nothing, so the chain halts at the
        // current page.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
               if (permission.granted) {
                    presenter.imgUpLoad();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    PromptToast.makeText(ProtocolActivity.this, "请先在设置中开启权限", false, 0).show();
                }
            }
        );
    }

    @Override
    public String getFileType() {
        // The same type tag is reported for every page of the chain.
        return "mch";
    }

    private void initPresenter() {
        presenter = new ProtocolPresenter(this);
    }

    /**
     * Upload chain driven by page. Each success sets fileurl to the next page and uploads again,
     * and the third success returns the joined result. customerAgreements ends up as "a,b,c" for
     * three returned values, and customerAgreementPaths the same for the uploaded files' paths.
     */
    @Override
    public void upLoadSuccess(BaseResponse<String> response) {
        // Step 0 means the first page has just been uploaded; the trailing commas leave room for
        // the next values.
        if (page==0) {
            page=1;
            customerAgreements = response.getOthers() + ",";
            customerAgreementPaths = response.getData() + ",";
            // The second page always comes straight from the resource, unmodified.
            fileurl = BitmapFactory.decodeResource(getResources(), R.drawable.agreement2);
            imgUpLoad();
        } else if (page==1) {
            page=2;
            customerAgreements +=response.getOthers() + ",";
            customerAgreementPaths += response.getData() + ",";
            // The third page is taken from what protocolIv3 displays, which is the signed
            // composite once a signature exists; the blank resource is used only if the view has
            // no drawable.
            if (protocolIv3.getDrawable()==null){
                fileurl = BitmapFactory.decodeResource(getResources(), R.drawable.agreement3);
            }else {
                fileurl = ((BitmapDrawable) protocolIv3.getDrawable()).getBitmap();
            }
            imgUpLoad();
        } else {
            customerAgreements +=response.getOthers();
            customerAgreementPaths += response.getData();
            Intent intent = new Intent();
            intent.putExtra("customerAgreements", customerAgreements);
            intent.putExtra("customerAgreementPaths", customerAgreementPaths);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void upLoadFail() {

    }

    private void initView() {
        // Back finishes without setting a result, so the caller receives the default canceled
        // result.
        protocolHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        // Page one is the agreement1 resource with the merchant text block from fromText drawn
        // over it; the composite replaces protocolBit1 and is the bitmap protocolBtn later
        // uploads.
        protocolBit1 = BitmapFactory.decodeResource(getResources(), R.drawable.agreement1);
        Bitmap name = fromText();
        protocolBit1 = mergeBitmap2(protocolBit1, name);
        protocolIv1.setImageBitmap(protocolBit1);
        // A blank third page is kept so that each new signature is merged onto the clean
        // background, not onto an earlier signed copy.
        protocolBit3 = BitmapFactory.decodeResource(getResources(), R.drawable.agreement3);
        //滑动监听
        protocolSv.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                View contentView = protocolSv.getChildAt(0);
                // Once signed, the button stays visible; otherwise it shows only when the
                // content's measured height equals scrollY plus the viewport height, that is, at
                // the very bottom. For example, 3000 px of content in a 1200 px viewport shows the
                // button only at scrollY 1800.
                if (isSignatur) {
                    protocolBtn.setVisibility(View.VISIBLE);
                }else if (contentView != null
                        && contentView.getMeasuredHeight() == (protocolSv.getScrollY() + protocolSv.getHeight())) {
                    protocolBtn.setVisibility(View.VISIBLE);
                } else {
                    protocolBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.protocol_head_right)
    public void protocolHeadRight() {
        // A fresh dialog is built on every click. Its callback flags the signature, shows the
        // button, and displays protocolBit3 with the new signature merged in.
        signaturePadDialog = new SignaturePadDialog(ProtocolActivity.this, new SignaturePadDialog.OnClickListener() {
            @Override
            public void getSignatureBitmap(Bitmap signatureBitmap) {
                isSignatur = true;
                protocolBtn.setVisibility(View.VISIBLE);
                signatureBit = signatureBitmap;
                // The parameter is reused for the merged page, while signatureBit keeps the raw
                // signature for recycling.
                signatureBitmap = mergeBitmap(protocolBit3, signatureBit);
                protocolIv3.setImageBitmap(signatureBitmap);
            }
        });
        signaturePadDialog.show(protocolHead);
    }

    @OnClick(R.id.protocol_btn)
    public void protocolBtn() {
        if (isSignatur) {
            page=0;
            // The chain restarts from step 0 with the bitmap shown in protocolIv1; the cast relies
            // on initView having set it with setImageBitmap.
            fileurl = ((BitmapDrawable) protocolIv1.getDrawable()).getBitmap();
            imgUpLoad();
        } else {
            PromptToast.makeText(this, "请先签名!", false).show();
        }
    }

    /**
     * 图片合并
     *
     * @param backBitmap 背景图
     * @param frontBitmap  前景图
     */
    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // The result takes the background's size in ARGB_4444. The background is drawn at the
        // origin, unscaled, and the foreground is shrunk to a quarter in each dimension and placed
        // with its top-left at (240dp, 410dp). For example, a 1000x400 signature becomes 250x100,
        // and any part past the background's edge is clipped.
        Bitmap bitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backBitmap, new Matrix(), null);
        frontBitmap = Bitmap.createScaledBitmap(frontBitmap, frontBitmap.getWidth() / 4, frontBitmap.getHeight() / 4, true);
        canvas.drawBitmap(frontBitmap, QMUIDisplayHelper.dp2px(this, 240),
                QMUIDisplayHelper.dp2px(this, 410), null);
        return bitmap;
    }

    /**
     * 图片合并
     *
     * @param backBitmap 背景图
     * @param frontBitmap  前景图
     */
    private Bitmap mergeBitmap2(Bitmap backBitmap, Bitmap frontBitmap) {
        // Works like mergeBitmap, but the foreground keeps its own size, because the scale call
        // copies it at its own width and height, and its top-left is placed at (7dp, 40dp).
        Bitmap bitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backBitmap, new Matrix(), null);
        frontBitmap = Bitmap.createScaledBitmap(frontBitmap, frontBitmap.getWidth(), frontBitmap.getHeight(), true);
        canvas.drawBitmap(frontBitmap, QMUIDisplayHelper.dp2px(this, 7),
                QMUIDisplayHelper.dp2px(this, 40), null);
        return bitmap;
    }

    /**
     * 根据String 字符串生产图片类型Bitmap
     */
    public Bitmap fromText() {
        // Renders three lines in black 8sp text on white: the party name, an empty brand-name
        // label, and the address.
        TextPaint tp = new TextPaint();
        tp.setTextSize(getResources().getDimension(R.dimen.sp_8));
        tp.setTextAlign(Align.LEFT);
        tp.setColor(Color.BLACK);
        FontMetricsInt fm = tp.getFontMetricsInt();
        // The width is the wider of the address and party lines; the brand label is not measured
        // and wraps at this width if it is longer.
        int width = (int) tp.measureText("*地  址：" + mchAddress);
        if (width < tp.measureText("*乙方：" + mchName)) {
            width = (int) tp.measureText("*乙方：" + mchName);
        }
        // Three line heights of descent minus ascent plus one; for example, ascent -20 and descent
        // 5 give 26 px per line, so a 78 px tall bitmap.
        int height = (fm.descent - fm.ascent + 1) * 3;

        String str = "*乙方：" + mchName + "\n" + "*品牌名称：\n" + "*地  址：" + mchAddress;
        // StaticLayout breaks at the newline characters and wraps any line wider than width.
        StaticLayout layout = new StaticLayout(str, tp, width, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0F, 0.0F);
        layout.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 根据String 字符串生产图片类型Bitmap
     */
    public Bitmap fromNameText() {
        // Single-line version for name at 12sp: as wide as the measured text and one line height
        // tall.
        TextPaint tp = new TextPaint();
        tp.setTextSize(getResources().getDimension(R.dimen.sp_12));
        tp.setTextAlign(Align.LEFT);
        tp.setColor(Color.BLACK);
        FontMetricsInt fm = tp.getFontMetricsInt();
        int width = (int) tp.measureText(name);
        int height = fm.descent - fm.ascent + 1;

        StaticLayout layout = new StaticLayout(name, tp, width, Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0F, 0.0F);
        layout.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
