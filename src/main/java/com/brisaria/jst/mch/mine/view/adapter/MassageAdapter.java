/*
 * List adapter that shows each notice's title, creation date and content. Tapping a row opens the
 * notice detail route and passes the whole Notice along.
 */
package com.brisaria.jst.mch.mine.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.ListBaseAdapter;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.brisaria.jst.mch.mine.model.bean.Notice;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MassageAdapter extends ListBaseAdapter<Notice> {
    public MassageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_massage;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView item_massage_type = holder.getView(R.id.item_massage_type);
        TextView item_massage_time = holder.getView(R.id.item_massage_time);
        TextView item_massage_msg = holder.getView(R.id.item_massage_msg);

        // Final so the row's click listener sends the notice bound here.
        final Notice notice = getDataList().get(position);
        // The pattern keeps only year-month-day, so the time of day is dropped from the row.
        item_massage_time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(notice.getCreTime()));
        item_massage_type.setText(notice.getTitle());
        item_massage_msg.setText(notice.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the Notice as a Serializable extra under the key "notice", so the Notice
                // class must be serializable and the detail screen must read that same key.
                ARouter.getInstance().build("/jst/mch/massagedetail").withSerializable("notice",notice).navigation();
            }
        });
    }
}
