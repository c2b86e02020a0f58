/*
 * Collects the terminal SN for onboarding step 4 and submits it for audit. Whenever the page is
 * visible with a presenter in place, it resolves the record number and asks the presenter for the
 * saved step. A successful reply sets the token and number and, if step data exists, restores
 * snInfo and the SN field. The button trims the input, refuses an empty value, fills snInfo and
 * starts the audit. The interface getters expose snInfo as JSON, the model, the number, the fixed
 * step and the token from the last load.
 */
package com.brisaria.jst.mch.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseFragment;
import com.brisaria.jst.mch.common.bean.User;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.home.model.bean.SNInfo;
import com.brisaria.jst.mch.home.model.bean.UnfinishedInfo;
import com.brisaria.jst.mch.home.presenter.SNInfoPresenter;
import com.brisaria.jst.mch.home.view.activity.AuthenticationActivity;
import com.brisaria.jst.mch.home.view.fragment.i.IAddSnInfo;
import com.nordebex.ui.utils.ObjectUtils;

/**
 * 服务归属fragment: the last step, which ties the merchant to the terminal (SN) it is served by.
 */
public class AddSNInfoFragment extends BaseFragment implements IAddSnInfo {

    /**
     * The relation is based on a terminal's SN.
     */
    private static final String RELATION_SN = "SN";

    private EditText sninfoSnEt;
    private SNInfoPresenter presenter;
    /**
     * Replaced by each successful load. Until then getToken reads from a freshly built
     * UnfinishedInfo.
     */
    private UnfinishedInfo unfinishedInfo = new UnfinishedInfo();
    /**
     * Starts empty, is replaced by parsed step data on load, and gets its SN and relation type
     * from the button before each audit.
     */
    private SNInfo snInfo = new SNInfo();
    /**
     * Both start from the fragment arguments, and no can later be filled from the stored user or
     * the loaded record.
     */
    private String model, no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must supply arguments; without them getArguments() returns null and this
        // line throws.
        model = getArguments().getString("model");
        no = getArguments().getString("no");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addsninfo, null, false);
        sninfoSnEt = view.findViewById(R.id.sninfo_sn_et);
        view.findViewById(R.id.sninfo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sn = sninfoSnEt.getText().toString().trim();
                if ("".equals(sn)) {
                    PromptToast.makeText(getContext(), "请输入终端SN号", false).show();
                    return;
                }
                snInfo.setDeviceSn(sn);
                snInfo.setRelationGistType(RELATION_SN);
                presenter.auditQualification();
            }
        });
        presenter = new SNInfoPresenter(this);
        // setUserVisibleHint can run before the view exists, while presenter is still null, so a
        // page that is already visible loads here instead.
        if (getUserVisibleHint()) {
            loadQualification();
        }
        return view;
    }

    private void loadQualification() {
        // A missing or empty number from the arguments falls back to the unfinished id stored with
        // the User object.
        if (no == null || "".equals(no)) {
            no = ObjectUtils.getObject(new User()).getUnfinishedId();
        }
        presenter.getQualification();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible again the saved step is reloaded, which can overwrite
        // what was typed into the SN field.
        if (isVisibleToUser && presenter != null) {
            loadQualification();
        }
    }

    @Override
    public String getMchInJson() {
        return JSON.toJSONString(snInfo);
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
    public int getStep() {
        // Fixed step number of this page in the onboarding sequence.
        return 4;
    }

    @Override
    public void getAddSNInfoSuccess(UnfinishedInfo data) {
        unfinishedInfo = data;
        // The number from the reply replaces the one used for the query, so later calls use the
        // server's value.
        no = data.getNo();
        String stepData = data.getStepData();
        if (stepData != null && !"".equals(stepData)) {
            // The parsed object replaces the one the button fills, so any SN typed earlier is kept
            // only if the saved data holds it.
            snInfo = new Gson().fromJson(stepData, SNInfo.class);
            sninfoSnEt.setText(snInfo.getDeviceSn());
        }
    }

    /**
     * A failed load leaves the field, token and number as they were.
     */
    @Override
    public void getAddSnInfoFail() {
    }

    @Override
    public String getToken() {
        return unfinishedInfo.getToken();
    }

    @Override
    public void auditAddSnInfoSuccess() {
        // The cast requires AuthenticationActivity as the host; any other host throws
        // ClassCastException here.
        PromptToast.makeText(getContext(), "提交成功，请等待审核", true).show();
        ((AuthenticationActivity) getActivity()).finishActivity();
    }

    /**
     * A failed audit shows nothing and keeps the page open with the entered SN.
     */
    @Override
    public void auditAddSnInfoFail() {
    }
}
