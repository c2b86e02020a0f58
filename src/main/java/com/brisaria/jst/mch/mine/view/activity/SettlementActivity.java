/*
 * Shows a merchant's settlement account: bank card, bank, city and branch, plus, for some merchant
 * categories, the account holder's ID, phone and supporting images. On create it binds views,
 * styles the status bar and image cards, and builds a SettlementPresenter. Every onStart asks that
 * presenter for the record, and getSettlementSuccess stores it and fills the screen through
 * initData. The title bar's right button passes that stored record to the edit route, so the
 * button does nothing until the first load has returned.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.ImageUtils;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.home.model.bean.Settlement;
import com.brisaria.jst.mch.mine.presenter.SettlementPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.ISettlement;

/**
 * 结算信息
 */
@Route(path = "/jst/mch/settlement")
public class SettlementActivity extends BaseActivity implements ISettlement {

    @BindView(R.id.settlement_head)
    HeadView settlementHead;
    @BindView(R.id.settlement_bank_img_front)
    ImageView settlementBankImgFront;
    @BindView(R.id.settlement_bank_num)
    TextView settlementBankNum;
    @BindView(R.id.settlement_bank_name)
    TextView settlementBankName;
    @BindView(R.id.settlement_bank_city)
    TextView settlementBankCity;
    @BindView(R.id.settlement_bank_branch_name)
    TextView settlementBankBranchName;
    @BindView(R.id.settlement_is_public)
    TextView settlementIsPublic;
    @BindView(R.id.settlement_account_name)
    TextView settlementAccountName;
    @BindView(R.id.settlement_account_cardid)
    TextView settlementAccountCardid;
    @BindView(R.id.settlement_account_phone)
    TextView settlementAccountPhone;
    @BindView(R.id.settlement_account_ll)
    LinearLayout settlementAccountLl;
    @BindView(R.id.settlement_approval_remark)
    TextView settlementApprovalRemark;
    @BindView(R.id.settlement_card_front_iv)
    ImageView settlementCardFrontIv;
    @BindView(R.id.settlement_card_front_ql)
    QMUILinearLayout settlementCardFrontQl;
    @BindView(R.id.settlement_card_back_iv)
    ImageView settlementCardBackIv;
    @BindView(R.id.settlement_card_back_ql)
    QMUILinearLayout settlementCardBackQl;
    @BindView(R.id.settlement_authorization_iv)
    ImageView settlementAuthorizationIv;
    @BindView(R.id.settlement_authorization_ql)
    QMUILinearLayout settlementAuthorizationQl;
    @BindView(R.id.settlement_others_iv)
    ImageView settlementOthersIv;
    @BindView(R.id.settlement_others_ql)
    QMUILinearLayout settlementOthersQl;
    @BindView(R.id.settlement_img_rl)
    RelativeLayout settlementImgRl;
    @BindView(R.id.settlement_type_ll)
    LinearLayout settlementTypeLl;
    /**
     * Null until the first getSettlementSuccess and replaced on each later load, so the edit
     * button always sends the latest record received.
     */
    private Settlement settlement;
    private SettlementPresenter presenter;


    /**
     * Presenter callback that refills every field from the new record, overwriting whatever an
     * earlier load showed.
     */
    @Override
    public void getSettlementSuccess(Settlement settlement) {
        this.settlement = settlement;
        initData();
    }

    @Override
    public void getSettlementFile() {

    }

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the views exist, and
     * initView must follow bind because it touches the bound fields. The presenter is built here
     * but first used in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initPresemter();
        ViewManager.getInstance().addAct(this);
    }

    /**
     * Runs each time the screen returns to the foreground, not only the first time, so changes
     * made on the edit screen appear once the user comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.getSettlement();
    }

    /**
     * Gives the four image cards the same rounded, shadowed look: a 10 dp radius and an 8 dp
     * shadow, converted to pixels for this device, with shadow alpha 0.45.
     */
    private void initView() {
        int radius = QMUIDisplayHelper.dp2px(this, 10);
        int shadowSize = QMUIDisplayHelper.dp2px(this, 8);
        settlementCardFrontQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        settlementCardBackQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        settlementAuthorizationQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        settlementOthersQl.setRadiusAndShadow(radius, shadowSize, 0.45f);
        settlementHead
                .setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before the record has loaded is ignored instead of opening the
                        // edit screen with no data.
                        if (settlement != null) {
                            ARouter.getInstance()
                                    .build("/jst/mch/editsettlement")
                                    .withSerializable("settlement", settlement)
                                    .navigation();

                        }
                    }
                })
                .setUI();

    }

    private void initPresemter() {
        presenter = new SettlementPresenter(this);
    }

    /**
     * Each image URL is the base from ServerConfig.fileUrl with the record's relative path
     * appended, and the drawable passed with it is the error image. Which fields are filled
     * depends first on merchant category, then on account type, then on whether the settle ID
     * matches the legal certificate number.
     */
    private void initData() {

        if (settlement != null) {
            ImageUtils.loadImageWithError(
                    ServerConfig.fileUrl("https://files.example/file") + settlement.getBankCardFrontPath(),
                    R.drawable.bank_front,
                    settlementBankImgFront);
            settlementBankNum.setText(RxDataTool.formatCard(settlement.getBankCardNo()));
            settlementBankName.setText(settlement.getBankName());
            // Province and city are joined with no separator, so province "X" and city "Y" display
            // as "XY".
            settlementBankCity.setText(settlement.getBankProvinceName() + settlement.getBankCityName());
            settlementBankBranchName.setText(settlement.getBranchName());

            // Only category "AB" shows the account-type row and can hide the holder block. Any
            // other value, including null, takes the else branch below.
            if ("AB".equals(settlement.getMchCategory())) {
                settlementTypeLl.setVisibility(View.VISIBLE);

                settlementAccountName.setEnabled(true);
                settlementAccountName.setText(settlement.getAccountName());

                //账户类型 PUBLIC--公户
                if ("PUBLIC".equals(settlement.getAccountType())) {
                    // For a public account, settlementAccountLl is hidden and the holder ID and
                    // phone fields are not filled at all.
                    settlementIsPublic.setText("是");
                    settlementAccountLl.setVisibility(View.GONE);

                } else {
                    settlementIsPublic.setText("否");
                    settlementAccountLl.setVisibility(View.VISIBLE);

                    // When the settle ID number equals the legal certificate number, the image
                    // block is hidden and only the formatted ID and the masked phone are shown.
                    if (settlement.getLegalCertificateNo().equals(settlement.getSettleIdNumber())) {
                        settlementImgRl.setVisibility(View.GONE);
                        settlementAccountCardid.setText(RxDataTool.formatCertificateNo(settlement.getLegalCertificateNo()));
                        settlementAccountPhone.setText(RxDataTool.hideMobilePhone4(settlement.getSettleMobile()));

                    } else {
                        // When the numbers differ, the image block is shown and the front and back
                        // ID images are loaded, each with its own fallback drawable.
                        settlementImgRl.setVisibility(View.VISIBLE);
                        settlementAccountCardid.setText(RxDataTool.formatCertificateNo(settlement.getSettleIdNumber()));
                        settlementAccountPhone.setText(RxDataTool.hideMobilePhone4(settlement.getSettleMobile()));

                        ImageUtils.loadImageWithError(
                                ServerConfig.fileUrl("https://files.example/file") + settlement.getSettleIdFrontPath(),
                                R.drawable.settlement_card_front,
                                settlementCardFrontIv);
                        ImageUtils.loadImageWithError(
                                ServerConfig.fileUrl("https://files.example/file") + settlement.getSettleIdReversePath(),
                                R.drawable.settlement_card_back,
                                settlementCardBackIv);

                        // Both authorization images are optional. A null or empty path skips the
                        // load, leaving whatever the view already shows.
                        String noLegalAuthPath = settlement.getNoLegalAuthPath();
                        if (noLegalAuthPath != null && !"".equals(noLegalAuthPath)) {
                            ImageUtils.loadImageWithError(
                                    ServerConfig.fileUrl("https://files.example/file") + noLegalAuthPath,
                                    R.drawable.settlement_authorization,
                                    settlementAuthorizationIv);
                        }

                        String settleAuthPath = settlement.getSettleAuthPath();
                        if (settleAuthPath != null && !"".equals(settleAuthPath)) {
                            ImageUtils.loadImageWithError(
                                    ServerConfig.fileUrl("https://files.example/file") + settleAuthPath,
                                    R.drawable.settlement_others,
                                    settlementOthersIv);
                        }

                    }
                }
            } else {
                // All other categories hide the type row and always show the holder block with
                // name, formatted settle ID and masked phone. Apart from the bank card, no images
                // are loaded on this path.
                settlementTypeLl.setVisibility(View.GONE);
                settlementAccountLl.setVisibility(View.VISIBLE);
                settlementAccountName.setText(settlement.getAccountName());
                settlementAccountCardid.setText(RxDataTool.formatCertificateNo(settlement.getSettleIdNumber()));
                settlementAccountPhone.setText(RxDataTool.hideMobilePhone4(settlement.getSettleMobile()));


            }


        }
    }
}
