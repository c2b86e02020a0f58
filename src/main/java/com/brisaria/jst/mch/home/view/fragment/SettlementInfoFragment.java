/*
 * Edits and submits onboarding step 2, the settlement card and account holder. When visible, it
 * resolves the record number and requests the bank list and the saved step; the reply rebuilds the
 * Settlement object and the form, and the merchant category decides whether the account type can
 * be chosen. Photos come back through onActivityResult, are compressed and uploaded, and
 * cameraType routes each upload result to one of five slots. The bank arrives as an activity
 * result and the branch as an EventBus event, while a long enough card number starts a bin lookup
 * that can pick the bank.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.addresschoose.ProviceSelectView;
import com.brisaria.jst.mch.common.addresschoose.ProviceViewImpl;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseResponse;
import com.brisaria.jst.mch.common.bean.City;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.dialog.CameraDialog;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.utils.CameraUtil;
import com.brisaria.jst.mch.common.utils.FileUtils;
import com.brisaria.jst.mch.common.utils.TextChangeHelper;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.Settlement;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.presenter.SettlementPresenter;
import com.brisaria.jst.mch.home.view.activity.AuthenticationActivity;
import com.brisaria.jst.mch.home.view.activity.BankActivity;
import com.brisaria.jst.mch.home.view.activity.SubBankActivity;
import com.brisaria.jst.mch.home.view.fragment.i.ISettlement;
import com.brisaria.jst.mch.mine.model.bean.Bank;
import com.brisaria.jst.mch.mine.model.bean.Branch;
import com.brisaria.jst.mch.mine.model.bean.CardBin;
import com.nordebex.ui.utils.ImageUtils;
import com.nordebex.ui.utils.ObjectUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算信息fragment: the settlement card (number, bank, city, branch), the account type for AB
 * merchants and the account holder, with the holder's ID photos when the holder is not the legal
 * person.
 */
public class SettlementInfoFragment extends BaseFragment implements ISettlement {

    ImageView settlementBankFront;
    EditText settlementBankNum;
    TextView settlementBankNameTv;
    TextView settlementBankCityTv;
    TextView settlementBankSubnameTv;
    /**
     * settlementTypeLl holds the public or private choice, visible only for AB merchants.
     * settlementAccountLl holds the holder ID and phone and is hidden for a public account.
     * settlementImgRl holds the holder's photos and is shown only for a private account of an AB
     * merchant.
     */
    LinearLayout settlementTypeLl;
    LinearLayout settlementTypePublic;
    LinearLayout settlementTypePrivate;
    LinearLayout settlementAccountLl;
    EditText settlementAccountName;
    EditText settlementAccountCardidEt;
    EditText settlementAccountPhoneEt;
    EditText settlementRemarkEt;
    ImageView settlementCardFrontIv;
    QMUILinearLayout settlementCardFrontQl;
    ImageView settlementCardBackIv;
    QMUILinearLayout settlementCardBackQl;
    ImageView settlementAuthorizationIv;
    QMUILinearLayout settlementAuthorizationQl;
    ImageView settlementOthersIv;
    QMUILinearLayout settlementOthersQl;
    RelativeLayout settlementImgRl;
    LinearLayout settlementRoot;

    private Unbinder unbinder;
    private SettlementPresenter presenter;
    private CameraUtil cameraUtil;
    /**
     * fileurl is the compressed file of the pending upload; it is set in onActivityResult and
     * handed to the presenter through getUrl.
     */
    private String model, no, fileurl;
    /**
     * Slot of the pending upload: 1 bank card, 2 ID front, 3 ID back, 4 authorisation, 5 other.
     */
    private int cameraType;
    /**
     * Stays null until getBankSuccess, and card bin replies that arrive before then are ignored.
     */
    private List<Bank> banks;
    /**
     * Replaced by each successful load; it supplies the token, the merchant category and the legal
     * person's ID number used by the checks below.
     */
    private UnfinishedInfo unfinishedInfo = new UnfinishedInfo();
    /**
     * The one object the form edits. Every successful load replaces it, so uploads or picks made
     * before that reply are lost.
     */
    private Settlement settlement = new Settlement();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getArguments().getString("model");
        no = getArguments().getString("no");
        // Registered here and unregistered in onDestroy, so Branch events are received across view
        // recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, null, false);
        unbinder = ButterKnife.bind(this, view);
        cameraUtil = new CameraUtil(getActivity(), this);
        cameraUtil.initCameraDialog();
        settlementBankFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1. A stored path for the slot changes the dialog type and passes the path
                // to the dialog.
                showCameraDialog(1, settlement.getBankCardFrontPath());
            }
        });
        TextChangeHelper.listen(settlementBankNum, text -> {
            // A card number is looked up once it is long enough to carry its bin.
            int length = getCardNo().length();
            // Example: "6222 0212 3456" loses its spaces in getCardNo, giving 12 digits, so the
            // lookup runs; every further keystroke within 10 to 26 digits runs it again.
            if (length >= 10 && length <= 26) {
                presenter.getCardBin();
            }
        });
        presenter = new SettlementPresenter(this);
        if (getUserVisibleHint()) {
            loadSettlement();
        }
        return view;
    }

    private void loadSettlement() {
        if (no == null || "".equals(no)) {
            no = ObjectUtils.getObject(new User()).getUnfinishedId();
        }
        // Both requests start together; a bin reply can only pick a bank once the bank list has
        // arrived.
        presenter.getBanks();
        presenter.getSettlement();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible again the bank list and the saved step are fetched
        // again, which resets the form to the saved state.
        if (isVisibleToUser && presenter != null) {
            loadSettlement();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored whatever their codes.
        if (data == null) {
            return;
        }
        // The bank pick is recognised by result code 2000 alone; settlementBankNameLl also uses
        // 2000 as its request code.
        if (resultCode == 2000) {
            Bank bank = (Bank) data.getSerializableExtra("bank");
            setBank(bank);
            return;
        }
        // Album results carry a content Uri, while camera results carry a path in the "url" extra;
        // both are compressed before upload.
        if (requestCode == CameraUtil.REQUEST_ALBUM) {
            fileurl = FileUtils.compressUri(getContext(), data.getData());
        } else if (requestCode == CameraUtil.REQUEST_CAMERA) {
            fileurl = FileUtils.compressUrl(getContext(), data.getStringExtra("url"));
        } else {
            return;
        }
        // A failed compression leaves fileurl null and nothing is uploaded.
        if (fileurl == null) {
            PromptToast.makeText(getContext(), "图片压缩错误", false).show();
            return;
        }
        // The presenter reads the file through getUrl, and the cameraType set when the dialog
        // opened decides later where the result lands.
        presenter.imgUpLoad();
    }

    /**
     * The chosen branch, posted by SubBankActivity or EditSubBankActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(Branch branch) {
        // The branch's bank name is kept as the branch name and its pay bank number as the branch
        // code.
        settlementBankSubnameTv.setText(branch.getBankName());
        settlement.setBranchName(branch.getBankName());
        settlement.setBranchCode(branch.getPayBankNo());
    }

    private void setBank(Bank bank) {
        // Another bank makes the chosen branch wrong, so it is cleared.
        if (!bank.getBankId().equals(settlement.getBankCode())) {
            settlement.setBranchName(null);
            settlement.setBranchCode(null);
            settlementBankSubnameTv.setText(null);
        }
        settlement.setBankCode(bank.getBankId());
        settlement.setBankName(bank.getBankName());
        settlementBankNameTv.setText(bank.getBankName());
    }

    private void showCameraDialog(int type, String path) {
        // cameraType is held until the upload returns; opening another slot's dialog in the
        // meantime redirects the pending result to that slot.
        cameraType = type;
        if (path != null && !"".equals(path)) {
            cameraUtil.setUrl(path);
            cameraUtil.setType(CameraDialog.Type.TYPE_TAC);
        } else {
            cameraUtil.setType(CameraDialog.Type.TYPE_TA);
        }
        cameraUtil.showCameraDialog(settlementRoot);
    }

    public void settlementTypePublic() {
        setAccountType("PUBLIC");
    }

    public void settlementTypePrivate() {
        setAccountType("PRIVATE");
    }

    /**
     * A public account needs no holder ID or phone; a private one of an AB merchant is held by the
     * legal person or, with the ID photos and an authorisation, by someone else.
     */
    private void setAccountType(String type) {
        settlement.setAccountType(type);
        boolean isPublic = "PUBLIC".equals(type);
        settlementTypePublic.setSelected(isPublic);
        settlementTypePrivate.setSelected(!isPublic);
        settlementAccountLl.setVisibility(isPublic ? View.GONE : View.VISIBLE);
        // Example: an AB merchant with PRIVATE shows both the ID and phone row and the photo
        // block. A CD merchant with PRIVATE shows the row but not the photos. PUBLIC hides both.
        settlementImgRl.setVisibility(isPublic || !"AB".equals(unfinishedInfo.getMchCategory()) ? View.GONE : View.VISIBLE);
    }

    public void settlementCardFrontQl() {
        showCameraDialog(2, settlement.getSettleIdFrontPath());
    }

    public void settlementCardBackQl() {
        showCameraDialog(3, settlement.getSettleIdReversePath());
    }

    public void settlementAuthorizationQl() {
        showCameraDialog(4, settlement.getNoLegalAuthPath());
    }

    public void settlementOthersQl() {
        showCameraDialog(5, settlement.getSettleAuthPath());
    }

    public void settlementBankNameLl(View view) {
        // Request code 2000; the answer is matched by its result code in onActivityResult.
        startActivityForResult(new Intent(getContext(), BankActivity.class), 2000);
    }

    public void settlementBankCityLl(View view) {
        // The chosen province and city codes and names are stored, and the text view shows the two
        // names joined without a separator.
        new ProviceSelectView(getContext(), new ProviceViewImpl() {
            @Override
            public void setAddress(City province, City city) {
                settlement.setBankProvinceCode(province.getCode());
                settlement.setBankProvinceName(province.getName());
                settlement.setBankCityCode(city.getCode());
                settlement.setBankCityName(city.getName());
                settlementBankCityTv.setText(province.getName() + city.getName());
            }
        }, "Hide").showAtLocation(view);
    }

    public void settlementBankSubnameLl() {
        // Branches are listed per bank and city, so both come first.
        if (settlement.getBankCode() == null || "".equals(settlement.getBankCode())) {
            PromptToast.makeText(getContext(), "请先选择开户银行", false).show();
            return;
        }
        if (settlement.getBankCityCode() == null || "".equals(settlement.getBankCityCode())) {
            PromptToast.makeText(getContext(), "请先选择开户城市", false).show();
            return;
        }
        // The branch comes back as a Branch event to onGetMessage rather than as an activity
        // result, so startActivity is enough.
        Intent intent = new Intent(getContext(), SubBankActivity.class);
        intent.putExtra("bankCode", settlement.getBankCode());
        intent.putExtra("cityCode", settlement.getBankCityCode());
        startActivity(intent);
    }

    public void settlementBtn() {
        // The bank card photo is required for every account type, so it is checked before any
        // field.
        if (settlement.getBankCardFront() == null) {
            PromptToast.makeText(getContext(), "请上传银行卡正面照", false).show();
            return;
        }
        // Any account type other than PUBLIC, including none, counts as private.
        boolean isPrivate = !"PUBLIC".equals(settlement.getAccountType());
        AndroidNextInputs inputs = new AndroidNextInputs();
        inputs.add(settlementBankNum, StaticScheme.Required().msg("请输入银行卡号"));
        inputs.add(settlementBankNameTv, StaticScheme.Required().msg("请选择开户银行"));
        inputs.add(settlementBankCityTv, StaticScheme.Required().msg("请选择开户城市"));
        inputs.add(settlementBankSubnameTv, StaticScheme.Required().msg("请选择开户支行"));
        inputs.add(settlementAccountName, StaticScheme.Required().msg("请输入开户名"));
        if (isPrivate) {
            inputs.add(settlementAccountCardidEt, StaticScheme.Required().msg("请输入结算人身份证号"));
            // The phone must be present and must also pass the ChineseMobile scheme.
            inputs.add(settlementAccountPhoneEt, StaticScheme.Required().msg("请输入银行预留手机号"), StaticScheme.ChineseMobile().msg("手机号格式不正确"));
        }
        // The message of each failing input is shown as a toast.
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String s) {
                PromptToast.makeText(getContext(), s, false).show();
            }
        });
        if (!inputs.test()) {
            return;
        }
        // Upper-casing lets a lower-case x check character compare equal to an upper-case stored
        // number.
        String idNumber = settlementAccountCardidEt.getText().toString().trim().toUpperCase();
        // Someone other than the legal person holds the account: his ID and an authorisation.
        if (isPrivate && !idNumber.equals(unfinishedInfo.getLegalCertificateNo())) {
            // Both ID sides are checked before the authorisation; slot 5 is never required.
            if (settlement.getSettleIdFront() == null || settlement.getSettleIdReverse() == null) {
                PromptToast.makeText(getContext(), "请上传结算人身份证照", false).show();
                return;
            }
            if (settlement.getNoLegalAuth() == null) {
                PromptToast.makeText(getContext(), "请上传非法人授权书", false).show();
                return;
            }
        }
        // The type is written back normalised, so a missing type is submitted as PRIVATE.
        settlement.setAccountType(isPrivate ? "PRIVATE" : "PUBLIC");
        settlement.setBankCardNo(getCardNo());
        settlement.setAccountName(settlementAccountName.getText().toString().trim());
        // A public account drops the holder ID and phone even when the fields still hold text.
        settlement.setSettleIdNumber(isPrivate ? idNumber : null);
        settlement.setSettleMobile(isPrivate ? settlementAccountPhoneEt.getText().toString().trim() : null);
        settlement.setApprovalRemark(settlementRemarkEt.getText().toString().trim());
        // The audit is requested before the local save, and a failing save only prints its stack
        // trace without stopping the audit.
        presenter.auditBasicInfo();
        try {
            ObjectUtils.saveObject(settlement);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
    public void upLoadSuccess(BaseResponse<String> data) {
        // The shown image URL is the file base from ServerConfig plus the returned path. getOthers
        // is kept in the slot's id field and getData in its path field.
        String url = ServerConfig.fileUrl("https://files.example/file") + data.getData();
        // cameraType picks the slot, and any value other than 1 to 5 drops the result.
        switch (cameraType) {
            case 1:
                settlement.setBankCardFront(data.getOthers());
                settlement.setBankCardFrontPath(data.getData());
                ImageUtils.loadImageWithError(url, R.drawable.into_img_bank_front, settlementBankFront);
                break;
            case 2:
                settlement.setSettleIdFront(data.getOthers());
                settlement.setSettleIdFrontPath(data.getData());
                ImageUtils.loadImageWithError(url, R.drawable.settlement_card_front, settlementCardFrontIv);
                break;
            case 3:
                settlement.setSettleIdReverse(data.getOthers());
                settlement.setSettleIdReversePath(data.getData());
                ImageUtils.loadImageWithError(url, R.drawable.settlement_card_back, settlementCardBackIv);
                break;
            case 4:
                settlement.setNoLegalAuth(data.getOthers());
                settlement.setNoLegalAuthPath(data.getData());
                ImageUtils.loadImageWithError(url, R.drawable.settlement_authorization, settlementAuthorizationIv);
                break;
            case 5:
                settlement.setSettleAuth(data.getOthers());
                settlement.setSettleAuthPath(data.getData());
                ImageUtils.loadImageWithError(url, R.drawable.settlement_others, settlementOthersIv);
                break;
            default:
                break;
        }
    }

    @Override
    public void upLoadFail() {
        // The slot keeps its previous image and ids.
        PromptToast.makeText(getContext(), "上传失败", false).show();
    }

    @Override
    public String getCardNo() {
        // Spaces are removed, so "6222 0212" becomes "62220212".
        return settlementBankNum.getText().toString().replace(" ", "");
    }

    @Override
    public void getCardBinSuccess(CardBin data) {
        // The bin names the issuing bank; it fills the bank when the list holds it.
        String bankId = data.getIsSusers();
        // Without the bank list or an issuer id the reply is ignored, and a bank missing from the
        // list leaves the choice unchanged.
        if (banks == null || bankId == null || "".equals(bankId)) {
            return;
        }
        for (Bank bank : banks) {
            if (bankId.equals(bank.getBankId())) {
                // setBank also clears the branch when the bin names a different bank.
                setBank(bank);
                break;
            }
        }
    }

    @Override
    public void getCardBinFaul() {
    }

    @Override
    public void getBankSuccess(List<Bank> data) {
        // Kept only for matching bin replies; a failed fetch leaves it null.
        banks = data;
    }

    @Override
    public void getBankFail() {
    }

    @Override
    public String getMchInJson() {
        return JSON.toJSONString(settlement);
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
    public void getSettlementSuccess(UnfinishedInfo data) {
        unfinishedInfo = data;
        // The number from the reply replaces the one used for the query.
        no = data.getNo();
        String stepData = data.getStepData();
        if (stepData != null && !"".equals(stepData)) {
            // The whole Settlement is rebuilt from JSON, including photo ids and paths, but only
            // the bank card image is loaded back into its view.
            settlement = new Gson().fromJson(stepData, Settlement.class);
            settlementBankNum.setText(settlement.getBankCardNo());
            settlementBankNameTv.setText(settlement.getBankName());
            // The city line is written only when a city name was saved.
            if (settlement.getBankCityName() != null) {
                settlementBankCityTv.setText(settlement.getBankProvinceName() + settlement.getBankCityName());
            }
            settlementBankSubnameTv.setText(settlement.getBranchName());
            settlementAccountCardidEt.setText(settlement.getSettleIdNumber());
            settlementAccountPhoneEt.setText(settlement.getSettleMobile());
            settlementRemarkEt.setText(settlement.getApprovalRemark());
            if (settlement.getBankCardFrontPath() != null) {
                ImageUtils.loadImageWithError(ServerConfig.fileUrl("https://files.example/file") + settlement.getBankCardFrontPath(), R.drawable.into_img_bank_front, settlementBankFront);
            }
        } else {
            // With no saved step, the form starts from a fresh Settlement and pre-fills the holder
            // ID and phone from the legal person's certificate number and the user's mobile.
            settlement = new Settlement();
            settlementAccountCardidEt.setText(data.getLegalCertificateNo());
            settlementAccountPhoneEt.setText(data.getUserMobile());
        }
        // These merchant fields are copied after every load, saved data or not, so the submitted
        // JSON carries them.
        settlement.setMchCategory(data.getMchCategory());
        settlement.setMchName(data.getMchName());
        settlement.setLegalCertificateNo(data.getLegalCertificateNo());
        // Only AB merchants choose the account type and name; a CD merchant settles to the legal
        // person's own card.
        if ("AB".equals(data.getMchCategory())) {
            settlementTypeLl.setVisibility(View.VISIBLE);
            settlementAccountName.setEnabled(true);
            settlementAccountName.setText(settlement.getAccountName());
            // A saved type other than PUBLIC, or none, is shown as PRIVATE.
            setAccountType("PUBLIC".equals(settlement.getAccountType()) ? "PUBLIC" : "PRIVATE");
        } else {
            settlementTypeLl.setVisibility(View.GONE);
            settlementAccountName.setEnabled(false);
            // The saved account name is not restored here; the locked field shows the legal name,
            // and settlementBtn submits that.
            settlementAccountName.setText(data.getLegalName());
            setAccountType("PRIVATE");
        }
    }

    @Override
    public void getSettlementFail() {
    }

    @Override
    public int getStep() {
        // Fixed step number of this page in the onboarding sequence.
        return 2;
    }

    @Override
    public String getToken() {
        return unfinishedInfo.getToken();
    }

    /**
     * On a successful audit the host, cast to AuthenticationActivity, moves on to the next step.
     */
    @Override
    public void auditSettlementSuccess() {
        ((AuthenticationActivity) getActivity()).next();
    }

    /**
     * A failed audit shows nothing and keeps the form as entered.
     */
    @Override
    public void auditSettlementFail() {
    }
}
