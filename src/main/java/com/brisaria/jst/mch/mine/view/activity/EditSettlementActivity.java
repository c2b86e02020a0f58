/*
 * Edits a merchant's settlement card and submits it through EditSettlementPresenter. It starts
 * from the Settlement in the Intent and lets the user fill the card number, bank, city, branch,
 * account holder and up to five pictures. Pickers write straight into the settlement object: the
 * bank pop-up and the card-bin lookup go through setBank, the province view sets the city, and the
 * branch comes back from SubBankActivity by EventBus. Each picture goes from camera or album to
 * onActivityResult, is compressed and uploaded, and lands in upLoadSuccess, with imgType
 * remembering the slot across that round trip. getMap then merges the settlement with the typed
 * text for submit.
 */
package com.brisaria.jst.mch.mine.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.addresschoose.ProviceViewImpl;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.dialog.BottomListPop;
import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.CameraUtil;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.TextChangeHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Settlement;
import com.brisaria.jst.mch.home.view.activity.SubBankActivity;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.brisaria.jst.mch.mine.presenter.EditSettlementPresenter;
import com.brisaria.jst.mch.mine.view.activity.i.IEditSettlement;
import com.nordebex.ui.base.ViewManager;
import com.nordebex.ui.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改结算卡
 */
@Route(path = "/jst/mch/editsettlement", extras = 10003)
public class EditSettlementActivity extends BaseActivity implements IEditSettlement {

    HeadView settlementHead;
    ImageView settlementBankFront;
    EditText settlementBankNum;
    TextView settlementBankNameTv;
    TextView settlementBankCityTv;
    LinearLayout settlementBankCityLl;
    TextView settlementBankSubnameTv;
    LinearLayout settlementBankSubnameLl;
    LinearLayout settlementTypePublic;
    LinearLayout settlementTypePrivate;
    LinearLayout settlementTypeLl;
    EditText settlementAccountName;
    EditText settlementAccountPhoneEt;
    EditText settlementAccountCardidEt;
    LinearLayout settlementAccountLl;
    EditText settlementRemarkEt;
    ImageView settlementCardFrontIv;
    QMUILinearLayout settlementCardFrontQl;
    ImageView settlementCardBackIv;
    QMUILinearLayout settlementCardBackQl;
    ImageView settlementAuthorizationIv;
    QMUILinearLayout settlementAuthorizationQl;
    ImageView settlementOthersIv;
    QMUILinearLayout settlementOthersQl;
    TextView qualificationTv;
    RelativeLayout settlementImgRl;
    TextView settlementBtn;
    LinearLayout settlementRoot;

    /**
     * The settlement being edited: pickers and uploads write into it, and getMap reads it back. It
     * comes from the "settlement" extra, or is blank when none is passed.
     */
    private Settlement settlement;
    private EditSettlementPresenter presenter;
    private CameraUtil cameraUtil;
    /**
     * Null until getBankSuccess stores the list. While it is null, the bank picker only reloads
     * and the card-bin match does nothing.
     */
    private List<Bank> banks;
    /**
     * Path of the last compressed picture; getUrl hands it to the presenter's upload.
     */
    private String fileurl;
    /**
     * 正在上传的图片：1 银行卡正面，2 身份证人像面，3 身份证国徽面，4 非法人授权书，5 其他材料
     */
    private int imgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editsettlement);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        settlement = (Settlement) getIntent().getSerializableExtra("settlement");
        if (settlement == null) {
            settlement = new Settlement();
        }
        settlementHead.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setUI();
        cameraUtil = new CameraUtil(this);
        cameraUtil.initCameraDialog();
        presenter = new EditSettlementPresenter(this);
        presenter.getBanks();
        initData();
        TextChangeHelper.listen(settlementBankNum, text -> {
            // 卡号输够位数后查卡bin，带出开户银行
            if (getCardNo().length() >= 15) {
                presenter.getCardBin();
            }
        });
        ViewManager.getInstance().addAct(this);
        // Registration is needed for onGetMessage to receive the chosen branch; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        settlementBankNum.setText(settlement.getBankCardNo());
        settlementBankNameTv.setText(settlement.getBankName());
        // Shows province and city joined with no separator, e.g. "广东省" + "广州市" gives "广东省广州市";
        // nothing is shown while the city name is null.
        if (settlement.getBankCityName() != null) {
            settlementBankCityTv.setText(settlement.getBankProvinceName() + settlement.getBankCityName());
        }
        settlementBankSubnameTv.setText(settlement.getBranchName());
        settlementAccountName.setText(settlement.getAccountName());
        settlementAccountCardidEt.setText(settlement.getSettleIdNumber());
        settlementAccountPhoneEt.setText(settlement.getSettleMobile());
        settlementRemarkEt.setText(settlement.getApprovalRemark());
        loadImage(settlement.getBankCardFrontPath(), R.drawable.bank_front, settlementBankFront);
        loadImage(settlement.getSettleIdFrontPath(), R.drawable.settlement_card_front, settlementCardFrontIv);
        loadImage(settlement.getSettleIdReversePath(), R.drawable.settlement_card_back, settlementCardBackIv);
        loadImage(settlement.getNoLegalAuthPath(), R.drawable.settlement_authorization, settlementAuthorizationIv);
        loadImage(settlement.getSettleAuthPath(), R.drawable.settlement_others, settlementOthersIv);
        // Only category "AB" offers the public or private choice, and any accountType other than
        // "PUBLIC", null included, becomes "PRIVATE". Other categories always show the holder
        // fields.
        if ("AB".equals(settlement.getMchCategory())) {
            settlementTypeLl.setVisibility(View.VISIBLE);
            selectType("PUBLIC".equals(settlement.getAccountType()) ? "PUBLIC" : "PRIVATE");
        } else {
            settlementTypeLl.setVisibility(View.GONE);
            settlementAccountLl.setVisibility(View.VISIBLE);
        }
    }

    private void loadImage(String path, int errorRes, ImageView imageView) {
        // An empty path leaves the ImageView as it is. Otherwise the path is appended to the file
        // server base, and errorRes is shown if loading fails.
        if (!TextUtils.isEmpty(path)) {
            ImageUtils.loadImageWithError(ServerConfig.fileUrl("https://files.example/file") + path, errorRes, imageView);
        }
    }

    /**
     * 对公账户不填结算人信息
     */
    private void selectType(String accountType) {
        // Also decides what editsettlementBtn checks, since that method adds the holder rules only
        // while settlementAccountLl is visible.
        settlement.setAccountType(accountType);
        settlementTypePublic.setSelected("PUBLIC".equals(accountType));
        settlementTypePrivate.setSelected(!"PUBLIC".equals(accountType));
        settlementAccountLl.setVisibility("PUBLIC".equals(accountType) ? View.GONE : View.VISIBLE);
        settlementImgRl.setVisibility("PUBLIC".equals(accountType) ? View.GONE : View.VISIBLE);
    }

    private void showCamera(int type, String url) {
        // imgType is set before the dialog opens so upLoadSuccess later knows which slot the
        // uploaded picture fills. The dialog type depends on whether the slot already has a
        // picture.
        imgType = type;
        if (!TextUtils.isEmpty(url)) {
            cameraUtil.setUrl(url);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        cameraUtil.showCameraDialog(settlementRoot);
    }

    public void settlementBankFront() {
        // Each of these five handlers passes its slot number (1 to 5) and that slot's current
        // path.
        showCamera(1, settlement.getBankCardFrontPath());
    }

    public void settlementCardFrontQl() {
        showCamera(2, settlement.getSettleIdFrontPath());
    }

    public void settlementCardBackQl() {
        showCamera(3, settlement.getSettleIdReversePath());
    }

    public void settlementAuthorizationQl() {
        showCamera(4, settlement.getNoLegalAuthPath());
    }

    public void settlementOthersQl() {
        showCamera(5, settlement.getSettleAuthPath());
    }

    public void settlementTypePublic() {
        selectType("PUBLIC");
    }

    public void settlementTypePrivate() {
        selectType("PRIVATE");
    }

    /**
     * 开户银行
     */
    public void settlementBankNameLl(View view) {
        // With no list yet, the first tap only starts a reload and returns; the user has to tap
        // again once getBankSuccess has stored the list.
        if (banks == null) {
            presenter.getBanks();
            return;
        }
        // The names are built in the same order as banks, so the picked position indexes straight
        // back into banks.
        List<String> names = new ArrayList<>();
        for (Bank bank : banks) {
            names.add(bank.getBankName());
        }
        BottomListPop pop = new BottomListPop(this, "开户银行", names, (parent, v, position, id) -> {
            setBank(banks.get(position));
        });
        pop.show(view);
    }

    private void setBank(Bank bank) {
        // A different bank clears the chosen branch, since a branch belongs to one bank. Picking
        // the same bank again keeps it.
        if (!bank.getBankId().equals(settlement.getBankCode())) {
            settlement.setBranchName(null);
            settlement.setBranchCode(null);
            settlementBankSubnameTv.setText(null);
        }
        settlement.setBankCode(bank.getBankId());
        settlement.setBankName(bank.getBankName());
        settlementBankNameTv.setText(bank.getBankName());
    }

    /**
     * 开户城市
     */
    public void settlementBankCityLl(View view) {
        ProviceSelectView selectView = new ProviceSelectView(this, new ProviceViewImpl() {
            @Override
            public void setAddress(City p, City c) {
                // Both code and name are stored for province and city; the codes feed the branch
                // search and getMap.
                settlement.setBankProvinceCode(p.getCode());
                settlement.setBankProvinceName(p.getName());
                settlement.setBankCityCode(c.getCode());
                settlement.setBankCityName(c.getName());
                settlementBankCityTv.setText(p.getName() + c.getName());
            }
        }, "NoHide");
        selectView.showAtLocation(view);
    }

    /**
     * 开户支行：由支行列表页选择（SubBankActivity），选中的支行由 onGetMessage 收到
     */
    public void settlementBankSubnameLl() {
        // The branch list needs both bank and city codes, which are passed as extras. The pick
        // comes back through onGetMessage, not through an activity result.
        if (TextUtils.isEmpty(settlement.getBankCode()) || TextUtils.isEmpty(settlement.getBankCityCode())) {
            PromptToast.makeText(this, "请先选择开户银行和开户城市", false).show();
            return;
        }
        Intent intent = new Intent(this, SubBankActivity.class);
        intent.putExtra("bankCode", settlement.getBankCode());
        intent.putExtra("cityCode", settlement.getBankCityCode());
        startActivity(intent);
    }

    /**
     * The chosen branch, posted by SubBankActivity or EditSubBankActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Branch branch) {
        // Runs on the main thread, so it can set the TextView. The Branch's bankName becomes
        // branchName and its payBankNo becomes branchCode.
        settlementBankSubnameTv.setText(branch.getBankName());
        settlement.setBranchName(branch.getBankName());
        settlement.setBranchCode(branch.getPayBankNo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so no branch events reach this screen after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void editsettlementBtn() {
        AndroidNextInputs inputs = new AndroidNextInputs();
        // Bank name and city are TextViews filled only by pickers, so Required there means a pick
        // was made. Branch and pictures are not checked here.
        inputs.add(settlementBankNum, StaticScheme.Required().msg("请输入银行卡号"));
        inputs.add(settlementBankNameTv, StaticScheme.Required().msg("请选择开户银行"));
        inputs.add(settlementBankCityTv, StaticScheme.Required().msg("请选择开户城市"));
        inputs.add(settlementAccountName, StaticScheme.Required().msg("请输入开户名"));
        if (settlementAccountLl.getVisibility() == View.VISIBLE) {
            inputs.add(settlementAccountCardidEt, StaticScheme.Required().msg("请输入结算人身份证号"));
            // The phone must pass Required first and then the mainland mobile format.
            inputs.add(settlementAccountPhoneEt, StaticScheme.Required().msg("请输入银行预留手机号"),
                    StaticScheme.ChineseMobile().msg("请输入正确的手机号"));
        }
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String message) {
                PromptToast.makeText(EditSettlementActivity.this, message, false).show();
            }
        });
        // On the first failing rule the MessageDisplay toasts its message and nothing is
        // submitted.
        if (inputs.test()) {
            presenter.editSettlement();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data does nothing. The album returns a Uri, the camera returns a "url" extra, and
        // other request codes return without uploading.
        if (data != null) {
            if (requestCode == CameraUtil.REQUEST_ALBUM) {
                fileurl = FileUtils.compressUri(this, data.getData());
                // A failed compression shows a toast and skips the upload, so the slot keeps its
                // old picture.
                if (fileurl == null) {
                    PromptToast.makeText(this, "图片压缩错误", false).show();
                    return;
                }
            } else if (requestCode == CameraUtil.REQUEST_CAMERA) {
                fileurl = FileUtils.compressUrl(this, data.getStringExtra("url"));
                if (fileurl == null) {
                    PromptToast.makeText(this, "图片压缩错误", false).show();
                    return;
                }
            } else {
                return;
            }
            // The upload reads fileurl through getUrl, so fileurl must be set before this call.
            presenter.imgUpLoad();
        }
    }

    @Override
    public String getCardNo() {
        // Removes spaces only, e.g. "6222 0212" gives "62220212".
        return settlementBankNum.getText().toString().replace(" ", "");
    }

    @Override
    public String getFileType() {
        return "mch";
    }

    @Override
    public String getUrl() {
        return fileurl;
    }

    @Override
    public Map<String, Object> getMap() {
        // Picture keys carry the uploaded ids, not their paths, and typed text is trimmed.
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardNo", getCardNo());
        map.put("bankCode", settlement.getBankCode());
        map.put("bankName", settlement.getBankName());
        map.put("bankProvinceCode", settlement.getBankProvinceCode());
        map.put("bankProvinceName", settlement.getBankProvinceName());
        map.put("bankCityCode", settlement.getBankCityCode());
        map.put("bankCityName", settlement.getBankCityName());
        map.put("branchCode", settlement.getBranchCode());
        map.put("branchName", settlement.getBranchName());
        map.put("accountType", settlement.getAccountType());
        map.put("accountName", settlementAccountName.getText().toString().trim());
        map.put("settleIdNumber", settlementAccountCardidEt.getText().toString().trim());
        map.put("settleMobile", settlementAccountPhoneEt.getText().toString().trim());
        map.put("remark", settlementRemarkEt.getText().toString().trim());
        map.put("bankCardFront", settlement.getBankCardFront());
        map.put("settleIdFront", settlement.getSettleIdFront());
        map.put("settleIdReverse", settlement.getSettleIdReverse());
        map.put("noLegalAuth", settlement.getNoLegalAuth());
        map.put("settleAuth", settlement.getSettleAuth());
        // Turns every null into "", so each key is always present, e.g. no branch chosen sends
        // branchCode "".
        map.replaceAll((key, value) -> value == null ? "" : value);
        return map;
    }

    @Override
    public void getBankSuccess(List<Bank> bankList) {
        banks = bankList;
    }

    @Override
    public void getBankFail() {
        PromptToast.makeText(this, "获取银行列表失败", false).show();
    }

    /**
     * 卡bin查到的发卡行在银行列表里时，带出开户银行
     */
    @Override
    public void getCardBinSuccess(CardBin cardBin) {
        // Does nothing when the bank list has not loaded or the issuer id is empty. Otherwise it
        // takes the first bank whose id matches; setBank then clears the branch if the bank
        // changed.
        if (banks == null || TextUtils.isEmpty(cardBin.getIsSusers())) {
            return;
        }
        for (Bank bank : banks) {
            if (cardBin.getIsSusers().equals(bank.getBankId())) {
                setBank(bank);
                return;
            }
        }
    }

    @Override
    public void getCardBinFaul() {
    }

    @Override
    public void upLoadSuccess(BaseResponse<String> response) {
        // data is the path used for display, while others is the id kept for submit.
        String path = response.getData();
        String id = response.getOthers();
        // Slots 1 to 4 have their own case, and default covers 5 and any other value, e.g. imgType
        // 3 fills settleIdReverse.
        switch (imgType) {
            case 1:
                settlement.setBankCardFront(id);
                settlement.setBankCardFrontPath(path);
                loadImage(path, R.drawable.bank_front, settlementBankFront);
                break;
            case 2:
                settlement.setSettleIdFront(id);
                settlement.setSettleIdFrontPath(path);
                loadImage(path, R.drawable.settlement_card_front, settlementCardFrontIv);
                break;
            case 3:
                settlement.setSettleIdReverse(id);
                settlement.setSettleIdReversePath(path);
                loadImage(path, R.drawable.settlement_card_back, settlementCardBackIv);
                break;
            case 4:
                settlement.setNoLegalAuth(id);
                settlement.setNoLegalAuthPath(path);
                loadImage(path, R.drawable.settlement_authorization, settlementAuthorizationIv);
                break;
            default:
                settlement.setSettleAuth(id);
                settlement.setSettleAuthPath(path);
                loadImage(path, R.drawable.settlement_others, settlementOthersIv);
                break;
        }
    }

    @Override
    public void upLoadFail() {
        PromptToast.makeText(this, "图片上传失败", false).show();
    }

    @Override
    public void editSettlementSuccess() {
        PromptToast.makeText(this, "提交成功，等待审核", true).show();
        // The screen closes only on success; on failure it stays open so the user can submit
        // again.
        finish();
    }

    @Override
    public void editSettlementFail() {
        PromptToast.makeText(this, "提交失败", false).show();
    }
}
