/*
 * Binds each Notice to a row showing its title, creation date and short content. Tapping a row
 * routes to the notice detail screen with the id passed as text.
 */
package com.brisaria.jst.mch.mine.view.adapter;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.mine.model.bean.Notice;
import com.nordebex.ui.adapter.BaseQuickAdapter;
import com.nordebex.ui.adapter.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The notice rows (the older list's row layout); tapping one opens its detail by id.
 */
public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_massage);
    }

    @Override
    protected void convert(BaseViewHolder holder, Notice notice) {
        TextView type = holder.getView(R.id.item_massage_type);
        TextView time = holder.getView(R.id.item_massage_time);
        TextView msg = holder.getView(R.id.item_massage_msg);
        type.setText(notice.getTitle());
        // creTime in milliseconds is formatted as yyyy-MM-dd in the device's time zone. A new
        // formatter is made for each row.
        time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(notice.getCreTime()));
        msg.setText(notice.getContent());
        // The int id is sent as a string, e.g. 12 becomes "12", matching the String that
        // NoticeDetailView.getNoticeId returns.
        holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/jst/mch/notice_detail")
                .withString("noticeId", String.valueOf(notice.getNoticeId())).navigation());
    }
}
