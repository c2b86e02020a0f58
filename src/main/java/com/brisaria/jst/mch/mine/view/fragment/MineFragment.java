/*
 * Shows the merchant's profile screen. It loads account details and the balance through two
 * presenters, shows them in views bound by ButterKnife, and sends each menu tap either to an
 * ARouter path or to a presenter call. The fragment is the callback target for both presenters, so
 * results come back in the Success and Fail methods, which fill views or open dialogs. Calls share
 * three pieces of state: the last loaded BaseInfo, the merchant number picked in the switch
 * dialog, and that dialog itself. A switch needs BaseInfo loaded first, then a list result, then a
 * pick, then a change result that reloads the details.
 */
package com.brisaria.jst.mch.mine.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.dialog.CommomDialog;
import com.nordebex.ui.utils.ImageUtils;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.loader.BaseInfoPresenter;
import com.brisaria.jst.mch.common.loader.i.IBaseInfo;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.wxapi.WeChatUtil;
import com.brisaria.jst.mch.home.model.bean.Merchant;
import com.brisaria.jst.mch.mine.model.bean.Share;
import com.brisaria.jst.mch.mine.presenter.MinePresenter;
import com.brisaria.jst.mch.mine.view.dialog.MerchantDialog;
import com.brisaria.jst.mch.mine.view.fragment.i.IMine;

import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements IBaseInfo, IMine {


    @BindView(R.id.mine_statusbar)
    View mineStatusbar;
    @BindView(R.id.mine_userinfo_av)
    ImageView mineUserinfoAv;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_tel)
    TextView mineTel;
    @BindView(R.id.mine_account)
    TextView mineAccount;
    @BindView(R.id.mine_mch_no)
    TextView mineMchNo;
    @BindView(R.id.mine_balance_tv)
    TextView mineBalanceTv;//余额
    @BindView(R.id.mine_extract)
    TextView mineExtract;
    @BindView(R.id.mine_gra_status)
    TextView mineGraStatus;
    @BindView(R.id.mine_expect_date)
    TextView mineExpectDate;
    @BindView(R.id.mine_choose_mch)
    LinearLayout mineChooseMch;
    @BindView(R.id.mine_service_phone_tv)
    TextView mineServicePhoneTv;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views; after that the view
     * fields are null.
     */
    Unbinder unbinder;
    private MinePresenter presenter;
    /**
     * Last details from getBaseInfoSuccess. It stays null until the first load succeeds, and while
     * it is null the hotline dial and the merchant dialog do nothing.
     */
    private BaseInfo baseInfo;
    private BaseInfoPresenter baseInfoPresenter;
    /**
     * Merchant number picked in the switch dialog; null until an item is picked, and exposed
     * through getMchNo.
     */
    private String mchNo;
    /**
     * Kept so changeMchSuccess can close the dialog that started the switch.
     */
    private MerchantDialog merchantDialog;
    private Share share;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container supplies layout params for the root view.
        View view = inflater.inflate(R.layout.fragment_mine, null, false);
        // Binding must come before initView, which reads the bound status bar and balance views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initPresenter();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads details each time the fragment starts; the presenters exist by then because
        // onCreateView ran initPresenter.
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, so the presenters are created here if missing. Details
        // reload on every visibility change, shown or hidden, but the balance reloads only when
        // the fragment becomes visible.
        initPresenter();
        baseInfoPresenter.getBaseInfo();
        if (isVisibleToUser) {
            presenter.getBalance();
        }
    }

    /**
     * Creates each presenter at most once, so repeated calls from onCreateView and
     * setUserVisibleHint reuse the same instances.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new MinePresenter(this);
        }
        if (baseInfoPresenter == null) {
            baseInfoPresenter = new BaseInfoPresenter(this);
        }
    }

    private void initView() {
        // Sizes the spacer view to the device status bar height so the content below starts under
        // the status bar.
        mineStatusbar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, QMUIStatusBarHelper.getStatusbarHeight(getContext())));
        // Font loaded from the app assets and applied only to the balance text.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/ttf.ttf");
        mineBalanceTv.setTypeface(typeFace);
    }

    @OnClick({R.id.mine_userinfo, R.id.mine_userinfo_ll})
    public void mineUserinfo() {
        ARouter.getInstance().build("/jst/mch/userinfo").navigation();
    }

    /**
     * 切换商户
     */
    @OnClick(R.id.mine_choose_mch)
    public void mineChooseMch() {
        // The list arrives in getMerchantListSuccess, which opens the picker anchored to this row.
        presenter.getBindMerchantList();
    }

    @OnClick(R.id.mine_extract)
    public void mineExtract() {
        ARouter.getInstance().build("/jst/mch/extract").navigation();
    }

    /**
     * 显示消息通知界面
     */
    @OnClick(R.id.mine_notice_ll)
    public void mineNoticeLl() {
        ARouter.getInstance().build("/jst/mch/massage").navigation();
    }

    /**
     * 绑定商户
     */
    @OnClick(R.id.mine_bindmch)
    public void mineBindmch() {
        ARouter.getInstance().build("/jst/mch/bindmch").navigation();
    }

    /**
     * 结算账户
     */
    @OnClick(R.id.mine_settlement)
    public void mineSettlement() {
        ARouter.getInstance().build("/jst/mch/settlement").navigation();
    }

    @OnClick(R.id.mine_agency)
    public void mineAgency() {
        ARouter.getInstance().build("/jst/mch/agency").navigation();
    }

    /**
     * 推荐有奖
     */
    @OnClick(R.id.mine_recommend)
    public void mineRecommend() {
        // The share content arrives in getShareSuccess, which opens the share sheet.
        presenter.getShare();
    }

    @OnClick(R.id.mine_service)
    public void mineService() {
        ARouter.getInstance().build("/jst/mch/service").navigation();
    }

    /**
     * 客服热线
     */
    @OnClick(R.id.mine_service_phone)
    public void mineServicePhone() {
        CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "是否拨打客服热线", 1, (dialog1, confirm) -> {
            // Dialing needs the hotline from loaded details. With no details, or on cancel, the
            // dialog is only dismissed. ACTION_DIAL opens the dialer with the number filled in; it
            // does not place the call.
            if (confirm && baseInfo != null) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + baseInfo.getServiceTel()));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                dialog1.dismiss();
            }
            dialog1.dismiss();
        }).setPositiveButton("拨打").setNegativeButton("取消");
        dialog.show();
    }

    /**
     * 安全设置
     */
    @OnClick(R.id.mine_safety_ll)
    public void mineSafetyLl() {
        ARouter.getInstance().build("/jst/mch/safety").navigation();
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.mine_user)
    public void mineUser() {
        ARouter.getInstance().build("/jst/mch/prlicy").withString("type", "userage").navigation();
    }

    /**
     * 服务协议
     */
    @OnClick(R.id.mine_protocol)
    public void mineProtocol() {
        ARouter.getInstance().build("/jst/mch/prlicy").withString("type", "protocol").navigation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //-------------------------显示弹框--------------------------

    private void showSimpleBottomSheetGrid(Share share) {
        // Builds a two-item grid sheet. Each item's tag, 0 or 1, is read back in the listener and
        // passed to wxShareUrl as the share target: 0 for a friend chat and 1 for moments, per the
        // case comments.
        new QMUIBottomSheet.BottomGridSheetBuilder(getContext())
                .addItem(R.drawable.icon_more_operation_share_friend, "分享到微信", 0, 0)
                .addItem(R.drawable.icon_more_operation_share_moment, "分享到朋友圈", 1, 0)
                .setOnSheetItemClickListener((dialog, itemView) -> {
                    // The sheet closes before sharing starts.
                    dialog.dismiss();
                    int tag = (int) itemView.getTag();
                    switch (tag) {
                        case 0://分享微信好友
                            WeChatUtil weChatUtil = new WeChatUtil(getContext());
                            weChatUtil.wxShareUrl(0, share.getShareUrl(), share.getTitle(), share.getContent());
                            break;
                        case 1://分享朋友圈
                            WeChatUtil weChatUtilCircle = new WeChatUtil(getContext());
                            weChatUtilCircle.wxShareUrl(1, share.getShareUrl(), share.getTitle(), share.getContent());
                            break;
                    }
                })
                .build()
                .show();
    }


    @Override
    public void getBaseInfoSuccess(BaseInfo baseInfo) {
        // Details are stored before the view check, so the hotline and merchant switch still work
        // while views are unbound. mineName is null before binding and after onDestroyView, and in
        // that case no view is touched.
        this.baseInfo = baseInfo;
        if (mineName == null) {
            return;
        }
        // The avatar URL is the file server base joined with the stored image path; my_ico_head is
        // the fallback image.
        ImageUtils.loadCircleImage(ServerConfig.fileUrl("https://api.example/file") + baseInfo.getHeadImg(), R.drawable.my_ico_head, mineUserinfoAv);
        mineName.setText(baseInfo.getLegalName());
        mineTel.setText(baseInfo.getUserMobile());
        mineAccount.setText(baseInfo.getAccount());
        mineMchNo.setText(baseInfo.getMchCode());
        mineServicePhoneTv.setText(baseInfo.getServiceTel());
        mineGraStatus.setText(baseInfo.getGraStatus());
        mineExpectDate.setText(baseInfo.getExpectDate());

    }

    @Override
    public void getBaseInfFail() {

    }

    @Override
    public String getMchNo() {
        return mchNo;
    }

    @Override
    public void getMerchantListSuccess(List<Merchant> merchants) {
        // Without loaded details there is no current merchant to pass or compare, so the list is
        // dropped and no dialog opens.
        if (baseInfo == null) {
            return;
        }
        merchantDialog = new MerchantDialog(getContext(), merchants, baseInfo.getMchCode(), (parent, view, position, id) -> {
            // If the picked number equals the current one, nothing is sent and the dialog stays
            // open. Otherwise the change request goes out, and the dialog closes only on success.
            mchNo = merchants.get(position).getMchNo();
            if (!mchNo.equals(baseInfo.getMchNo())) {
                presenter.changeMch();
            }
        });
        merchantDialog.show(mineChooseMch);
    }

    @Override
    public void getMerchantListFail() {

    }

    @Override
    public void changeMchSuccess() {
        // Closes the picker and reloads details so the views show the new merchant.
        PromptToast.makeText(getContext(), "商户已切换", true).show();
        merchantDialog.dismiss();
        baseInfoPresenter.getBaseInfo();
    }

    @Override
    public void changeMchFail() {
        // The dialog stays open on failure, so another merchant can be picked.
        PromptToast.makeText(getContext(), "切换商户失败", true).show();
    }

    @Override
    public void getBalanceSuccess(String balance) {
        // Numeric balances get the yuan suffix, so "128.50" becomes "128.50元". Any other text is
        // shown unchanged.
        if (RxDataTool.isNumber(balance))
            mineBalanceTv.setText(balance + "元");
        else
            mineBalanceTv.setText(balance);
    }

    @Override
    public void getBalanceFail() {

    }

    @Override
    public void getShareSuccess(Share share) {
        this.share = share;
        showSimpleBottomSheetGrid(share);
    }

    @Override
    public void getShareFail() {

    }
}
