/*
 * Gates navigation on the merchant's stored identity data. It reads a BaseInfo through
 * ObjectUtils, switches on the route's integer extra, and either lets the Postcard through or
 * blocks it. Routes with extra 10000, 10003 and 10004 require a stage that is neither empty nor
 * "2". 10000 and 10003 also need a merchant number, and 10003 further needs an audit status that
 * is set and not "ING". Extra 10001 is blocked only when stage is "3", and any other extra passes.
 * With priority 2 it runs after LoginInterceptor, whose priority is 1.
 */
package com.brisaria.jst.mch.common.interceptor;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.bean.BaseInfo;
import com.brisaria.jst.mch.common.dialog.CommomDialog;
import com.brisaria.jst.mch.common.utils.MyLooper;
import com.nordebex.ui.utils.ObjectUtils;
import com.brisaria.jst.mch.common.widget.PromptToast;

@Interceptor(priority = 2, name = "身份拦截")
public class IdentifyInterceptor implements IInterceptor {
    /**
     * Only the onContinue branches let navigation go on. Every dialog or toast branch interrupts
     * it, so the requested page is not opened and the router's thread is freed.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Read once per navigation, so every case below tests the same snapshot; ObjectUtils is
        // also the utility BaseInfoPresenter uses to save a BaseInfo after each fetch, successful
        // or not.
        BaseInfo object = ObjectUtils.getObject(new BaseInfo());

        // The extra is the integer attached to the route's registration; a value not listed below
        // falls to default and passes unchecked.
        int extra = postcard.getExtra();
        switch (extra) {
            case 10000:
                // The checks run in order and the first match wins: with stage null and the
                // merchant number also empty, only the dialog leading to "/jst/mch/authname"
                // appears, never the merchant one.
                if (object.getStage() == null || "".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // BaseActivity.getActivity() is evaluated when the Runnable runs, not
                            // when process was called, so the dialog uses whatever activity it
                            // returns at that moment.
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Either button closes the dialog first; only confirm starts a
                                    // new navigation, separate from the interrupted one and,
                                    // having no greenChannel, passing through the interceptors
                                    // again.
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    // Runs before the posted dialog is even shown, so the user's later choice
                    // cannot resume this navigation.
                    callback.onInterrupt(null);
                    break;
                } else if ("2".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if (object.getMchNo() == null || "".equals(object.getMchNo())) {
                    //认证商户
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未认证商户", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        // The authentication page receives the string extra model
                                        // set to "01".
                                        ARouter.getInstance().build("/jst/mch/authentication").withString("model", "01").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else {
                    // Stage set, not "2", and merchant number present: the original Postcard
                    // proceeds.
                    callback.onContinue(postcard);
                    break;
                }
            case 10001:
                // Only a stage of exactly "3" blocks this route; null, empty or any other stage
                // lets it through, so a user with no stage at all can still open it.
                if ("3".equals(object.getStage()) && extra == 10001) {
                    //已实名认证 是否提示成功
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PromptToast.makeText(BaseActivity.getActivity(), "您已实名认证成功!", true).show();
                        }
                    });
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
                break;
            case 10003:
                // The first three checks repeat those of case 10000 in the same order; the audit
                // checks below run only after all three pass.
                if (object.getStage()==null||"".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if ("2".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if (object.getMchNo() == null || "".equals(object.getMchNo())) {
                    //认证商户
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未认证商户", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authentication").withString("model", "01").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if ("ING".equals(object.getAuditStatus()) && extra == 10003) {
                    //审核中
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PromptToast.makeText(BaseActivity.getActivity(), "结算卡信息审核中", false).show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if (object.getAuditStatus() == null || "".equals(object.getAuditStatus())) {
                    //提示重新登录
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PromptToast.makeText(BaseActivity.getActivity(), "获取用户信息失败，请重新登录！", false).show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else {
                    // Passes only with an audit status that is set and not "ING", for example any
                    // other non-empty value.
                    callback.onContinue(postcard);
                    break;
                }
            case 10004:
                // Only the two stage checks apply here; unlike 10000 and 10003, a missing merchant
                // number does not block this route.
                if (object.getStage()==null||"".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else if ("2".equals(object.getStage())) {
                    //弹框 实名认证
                    MyLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new CommomDialog(BaseActivity.getActivity(), R.style.dialog, "您还未实名认证", "是否前往认证", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    if (confirm) {
                                        ARouter.getInstance().build("/jst/mch/authname").navigation();
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("前往").show();
                        }
                    });
                    callback.onInterrupt(null);
                    break;
                } else {
                    callback.onContinue(postcard);
                    break;
                }
            default:
                // Extras other than the four handled ones need no identity checks.
                callback.onContinue(postcard);
                break;
        }
    }

    /**
     * No setup is needed; every value process uses is read fresh on each call.
     */
    @Override
    public void init(Context context) {

    }
}
