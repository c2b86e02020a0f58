/*
 * Switches a screen between its data view and replacement empty or no-network views by handing
 * those views to an OverlapViewHelper. A Builder inflates both views from configurable layout ids,
 * using the context of the view supplied by a VaryViewCallBack, and wires the no-network view so a
 * tap asks the callback to reload. Callers then use the show methods to switch which view is
 * displayed.
 */
package com.brisaria.jst.mch.common.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brisaria.jst.mch.R;

public class VaryViewHelper {

    private Context mContext;

    private OverlapViewHelper mViewHelper;

    private View mErrorView;
    private View mNoNetwork;
    private View mEmptyView;


    /**
     * Holds the layout ids used for inflation; its defaults are the app's empty and no-network
     * layouts.
     */
    public static class Builder {

        private int emptyViewId = R.layout.layout_empty;

        private int nonetworkId = R.layout.layout_no_network;

        public static Builder builder;

        private View mEmptyView;
        private View mNoNetwork;

        /**
         * Lazily creates one shared builder, so ids set through it stay in effect for every later
         * build that goes through this instance.
         */
        public static Builder getInstantiate() {
            if (builder == null) {
                builder = new Builder();
            }
            return builder;
        }

        public Builder setEmptyViewId(int emptyViewId) {
            this.emptyViewId = emptyViewId;
            return this;
        }

        public Builder setNoNetworkViewId(int nonetworkId) {
            this.nonetworkId = nonetworkId;
            return this;
        }

        /**
         * Inflates both views with no parent using the vary view's context, attaches them to a new
         * helper and returns it.
         */
        public VaryViewHelper build(final VaryViewCallBack callBack) {
            VaryViewHelper helper = new VaryViewHelper(callBack.getVaryView());
            if (mEmptyView == null) {
                mEmptyView = LayoutInflater.from(helper.mContext).inflate(emptyViewId, null);
            }
            if (mNoNetwork == null){
                mNoNetwork = LayoutInflater.from(helper.mContext).inflate(nonetworkId, null);
            }
            helper.setUpEmptyView(mEmptyView, callBack);
            // Tapping the no-network view calls reGetData on the callback, which lets the caller
            // retry loading.
            helper.setUpNoNetwork(mNoNetwork, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.reGetData();
                }
            });
            // Clearing these references means the next build inflates its own views rather than
            // reusing the ones now held by this helper.
            mEmptyView = null;
            mNoNetwork = null;
            return helper;
        }
    }

    public interface VaryViewCallBack {
        View getVaryView();
        void reGetData();
    }

    public VaryViewHelper(View view ) {
        this(new OverlapViewHelper(view));
        // The context comes from the wrapped view and is set after delegation, so it is ready
        // before the Builder inflates anything.
        mContext = view.getContext();
    }

    public VaryViewHelper(OverlapViewHelper helper) {
        mViewHelper = helper;
    }

    public void setUpEmptyView(View view, VaryViewCallBack callBack) {
        mEmptyView = view;
        // Making the view clickable lets it take touches while it is shown.
        mEmptyView.setClickable(true);
    }

    /**
     * Needs both the empty and no-network views to be set first, as build does.
     */
    public void setViewBackground(int resId) {
        mEmptyView.setBackgroundResource(resId);
        mNoNetwork.setBackgroundResource(resId);
    }

    public void setUpErrorView(View errorView, View.OnClickListener listener) {
        mErrorView = errorView;
        mErrorView.setClickable(true);
        mErrorView.setOnClickListener(listener);
    }

    public void setUpNoNetwork(View view, View.OnClickListener listener){
        mNoNetwork =view;
        mNoNetwork.setClickable(true);
        mNoNetwork.setOnClickListener(listener);
    }

    /**
     * Each show method only delegates; what the case layout covers is decided by
     * OverlapViewHelper.
     */
    public void showEmptyView() {
        mViewHelper.showCaseLayout(mEmptyView);
    }

    public void showNoNteworkView() {
        mViewHelper.showCaseLayout(mNoNetwork);
    }

    public void showDataView() {
        mViewHelper.restoreLayout();
    }

    /**
     * Dropping the helper reference ends use of this instance, so the show methods must not be
     * called afterwards.
     */
    public void releaseVaryView(){
        mViewHelper = null;
    }

}
