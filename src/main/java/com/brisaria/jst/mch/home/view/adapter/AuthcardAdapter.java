/*
 * Fills an adapter-backed list with bank cards, one row per Card, showing bank name, holder name,
 * formatted card number and creation time. setCards must be called before the list asks for its
 * count, because cards starts out null. Rows are recycled through the tag on convertView, which
 * holds a ButterKnife-bound ViewHolder.
 */
package com.brisaria.jst.mch.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.utils.RxDataTool;
import com.brisaria.jst.mch.home.model.bean.Card;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AuthcardAdapter extends BaseAdapter {
	private List<Card> cards;
	private LayoutInflater inflater;

	public AuthcardAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}


	/**
	 * Keeps the given list by reference; the list is not redrawn until the caller notifies it of
	 * the change.
	 */
	public void setCards(List<Card> cards) {
		this.cards = cards;
	}


	/**
	 * Requires cards to be set; the row position doubles as the item id below.
	 */
	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so only new rows are inflated and
		// bound; every field is then overwritten, so no old values leak through.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_card, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		Card card = cards.get(position);
		holder.cardBankName.setText(card.getBankName());
		holder.cardCardHolderName.setText(card.getCardholderName());
		holder.cardNo.setText(RxDataTool.formatCard(card.getCardNo()));


		// The creation time is formatted as a millisecond instant in the device's default time
		// zone; Locale.CHINA sets only the locale, not the zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		holder.cardTime.setText(sdf.format(Long.valueOf(card.getCreTime())));

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.card_bank_name)
		TextView cardBankName;
		@BindView(R.id.card_card_holder_name)
		TextView cardCardHolderName;
		@BindView(R.id.card_no)
		TextView cardNo;
		@BindView(R.id.card_time)
		TextView cardTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
