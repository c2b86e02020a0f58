/*
 * Builds and fills one banner page. createView inflates the item, keeps its image view and gives
 * the container a 5dp corner radius and 5dp shadow at 0.3 alpha. onBind then loads the banner
 * image into that view, falling back to home_bg_card on error. onBind relies on createView having
 * run first on the same instance, since that is where mImageView is set.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.brisaria.jst.mch.R;
import com.nordebex.ui.utils.ImageUtils;
import com.brisaria.jst.mch.common.http.ServerConfig;
import com.brisaria.jst.mch.common.widget.banner.holder.ViewHolder;
import com.brisaria.jst.mch.home.model.bean.Banner;

public class BannerViewHolder implements ViewHolder<Banner> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = view.findViewById(R.id.banner_image);
        QMUILinearLayout viewById = view.findViewById(R.id.banner_ql);
        viewById.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,5), QMUIDisplayHelper.dp2px(context,5), 0.3f);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Banner model) {
        ImageUtils.loadImageWithError(ServerConfig.fileUrl("https://images.merchant.example/file") + model.getImgSrc(), R.drawable.home_bg_card, mImageView);
    }
}
