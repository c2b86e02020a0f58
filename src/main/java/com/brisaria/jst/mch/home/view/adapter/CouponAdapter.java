/*
 * Binds coupon deduction records into list rows and opens a detail page on tap. Each row shows the
 * order number, the deducted amount prefixed with a minus and yuan sign, the outside time and a
 * status label. Tapping a row routes to /jst/mch/coupondetail with its CouponOrder as a
 * serializable extra.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.adapter.ListBaseAdapter;
import com.brisaria.jst.mch.common.holder.SuperViewHolder;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.home.model.bean.Coupon;

public class CouponAdapter extends ListBaseAdapter<Coupon.CouponOrder> {

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView couponOrder=holder.getView(R.id.tv_coupon_id);
        TextView couponAmount=holder.getView(R.id.tv_coupon_amount);
        TextView couponTime=holder.getView(R.id.tv_coupon_time);
        TextView couponStatus=holder.getView(R.id.tv_coupon_status);

        Coupon.CouponOrder coupon = getDataList().get(position);



        couponOrder.setText("交易流水"+coupon.getOrderNo());
        couponAmount.setText("-￥"+RxDataTool.getAmountValue(coupon.getDeductionAmount()));
        couponTime.setText(coupon.getOutsideTime());
        // Status "1" shows deduction success, unselected. Status "2" and any other value, null
        // included, select the label; "2" reads deduction failed and the rest read "--".
        String operationStatus = coupon.getOperationStatus();
        if ("1".equals(operationStatus)){
            couponStatus.setSelected(false);
            couponStatus.setText("抵扣成功");
        }else if ("2".equals(operationStatus)){
            couponStatus.setSelected(true);
            couponStatus.setText("抵扣失败");
        }else {
            couponStatus.setSelected(true);
            couponStatus.setText("--");
        }
        // The listener is reset on every bind, so a reused holder opens the coupon for its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/jst/mch/coupondetail")
                        .withSerializable("coupon",coupon)
                        .navigation();
            }
        });

    }
}
