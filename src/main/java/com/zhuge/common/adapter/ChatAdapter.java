/*
 * Feeds a list-widget chat transcript from a list of Message objects, picking one of five row
 * layouts from each message's type: left or right text bubble, left or right single-house card,
 * and a left card that sums up a house search result. getView works in two passes. When no
 * recycled view is supplied, it inflates the layout for the type and stores a holder of its child
 * views as the view's tag. Then, for new and recycled views alike, it reads that tag back and
 * fills the children from the message. setData swaps the list and triggers a redraw.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.bean.Message;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.HouseFilter;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
	
	
	
	/**
	 * Backing list shared with the caller; positions from the list widget index straight into it,
	 * so changes to it must be followed by setData or notifyDataSetChanged.
	 */
	private List<Message> myList;
	private LayoutInflater mInflater;

	/**
	 * getItemViewType returns Message.getType() unchanged, so rows are laid out only for messages
	 * carrying one of these five codes; the gaps between the values are not used here.
	 */
	public static final int VALUE_LEFT_TEXT = 1;
	public static final int VALUE_RIGHT_TEXT = 4;
	public static final int VALUE_LEFT_HOUSE_CARD = 7;
	public static final int VALUE_RIGHT_HOUSE_CARD = 8;
	public static final int VALUE_LEFT_HOUSE_LIST_CARD = 9;

	private Context context;
	public static final String KEY = "key";
	public static final String VALUE = "value";

	public ChatAdapter(Context context, List<Message> myList){
		this.myList = myList;
		this.context = context;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the list reference as a whole and asks the widget to rebuild its rows.
	 */
	public void setData(List<Message> myList){
		this.myList = myList;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they do not follow a message if the list is
		// reordered or replaced.
		return position;
	}
	
	/**
	 * The widget recycles rows per type, so a convertView handed back to getView was built for the
	 * same type and its tag holds the matching holder class.
	 */
	@Override
	public int getItemViewType(int position) {
		Message message = myList.get(position);
		return message.getType();
	}

	@Override
	public int getViewTypeCount() {
		// Returns 10, so every code from 0 to 9, including the largest used type 9, falls inside
		// the range the widget requires of getItemViewType.
		return VALUE_LEFT_HOUSE_LIST_CARD + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message msg = myList.get(position);
		int type = getItemViewType(position);
		// First pass, only when nothing is recycled: inflate the layout for this type and cache
		// its child views in a holder stored as the view's tag.
		if (convertView == null) {
			switch (type) {
				case VALUE_LEFT_TEXT:
					ViewHolderLeftText holderLeftText = new ViewHolderLeftText();
					convertView = mInflater.inflate(R.layout.list_item_left_text, null);

					holderLeftText.btnLeftText = (TextView) convertView.findViewById(R.id.btn_left_text);
					// This text is set again in the second pass below, which also runs for freshly
					// inflated rows.
					holderLeftText.btnLeftText.setText(msg.getValue());

					convertView.setTag(holderLeftText);
					break;
				case VALUE_RIGHT_TEXT:
					ViewHolderRightText holderRightText = new ViewHolderRightText();
					convertView = mInflater.inflate(R.layout.list_item_right_text, null);
					holderRightText.btnRightText = (TextView) convertView.findViewById(R.id.btn_right_text);
					holderRightText.btnRightText.setText(msg.getValue());
					convertView.setTag(holderRightText);
					break;
				case VALUE_LEFT_HOUSE_CARD:
					ViewHolderLeftHouseCard holderLeftHouseCard = new ViewHolderLeftHouseCard();
					convertView = mInflater.inflate(R.layout.list_item_left_house_card, null);

					holderLeftHouseCard.ivLeftImg = (ImageView) convertView.findViewById(R.id.iv_img);
					holderLeftHouseCard.tvLeftTitle = (TextView) convertView.findViewById(R.id.tv_house_card_title);
					holderLeftHouseCard.tvLeftHouseType = (TextView) convertView.findViewById(R.id.tv_house_tyoe);
					holderLeftHouseCard.tvLeftHouseName = (TextView) convertView.findViewById(R.id.tv_house_name);
					holderLeftHouseCard.tvLeftHousePrice = (TextView) convertView.findViewById(R.id.tv_house_price);

					convertView.setTag(holderLeftHouseCard);
					break;
				case VALUE_RIGHT_HOUSE_CARD:
					ViewHolderRightHouseCard holderRightHouseCard = new ViewHolderRightHouseCard();
					convertView = mInflater.inflate(R.layout.list_item_right_house_card, null);

					holderRightHouseCard.ivRightImg = (ImageView) convertView.findViewById(R.id.iv_img);
					holderRightHouseCard.tvRightHouseType = (TextView) convertView.findViewById(R.id.tv_house_tyoe);
					holderRightHouseCard.tvRightHouseName = (TextView) convertView.findViewById(R.id.tv_house_name);
					holderRightHouseCard.tvRightHousePrice = (TextView) convertView.findViewById(R.id.tv_house_price);
					holderRightHouseCard.tvRightTitle = (TextView) convertView.findViewById(R.id.tv_house_card_title);

					convertView.setTag(holderRightHouseCard);
					break;
				case VALUE_LEFT_HOUSE_LIST_CARD:

					ViewHolderLeftHouseListCard viewHolderLeftHouseListCard = new ViewHolderLeftHouseListCard();
					convertView = mInflater.inflate(R.layout.chat_house_list_item_layout, null);

					viewHolderLeftHouseListCard.tvLeftTitle = (TextView) convertView.findViewById(R.id.chat_house_list_title);
					viewHolderLeftHouseListCard.tvLeftHouseTtile = (TextView) convertView.findViewById(R.id.chat_hourse_item_title);
					viewHolderLeftHouseListCard.tvLeftHousePrice = (TextView) convertView.findViewById(R.id.chat_hourse_item_price);
					viewHolderLeftHouseListCard.tvLeftHouseType = (TextView) convertView.findViewById(R.id.chat_hourse_item_Type);
					viewHolderLeftHouseListCard.ivLeftHouseImg = (ImageView) convertView.findViewById(R.id.chat_hourse_item_img);

					convertView.setTag(viewHolderLeftHouseListCard);

					break;
				default:
					break;
			}
		}
		
		// Second pass, for fresh and recycled rows alike: fields are rewritten from the current
		// message, so a reused row is refilled rather than shown with its previous content.
		if (convertView != null) {
			switch (type) {
				case VALUE_LEFT_TEXT:
					((ViewHolderLeftText) convertView.getTag()).btnLeftText.setText(msg.getValue());
					break;
				case VALUE_RIGHT_TEXT:
					((ViewHolderRightText) convertView.getTag()).btnRightText.setText(msg.getValue());
					break;
				case VALUE_LEFT_HOUSE_CARD:
					ViewHolderLeftHouseCard holderLeftHouseCard = (ViewHolderLeftHouseCard) convertView.getTag();
					holderLeftHouseCard.tvLeftTitle.setText(msg.getTitle());
					holderLeftHouseCard.tvLeftHouseType.setText(msg.getTotalarea() + "m² " + msg.getLayout());
					holderLeftHouseCard.tvLeftHouseName.setText(msg.getBorough());
					// When the message carries no unit, one is derived from housetype: 1 gives the
					// total-price unit and 2 gives the monthly-rent unit; any other housetype
					// leaves quan as it was.
					String quan = msg.getQuan();
					if (TextUtils.isEmpty(quan)){
						if(msg.getHousetype() == 1){
							quan = "万元";
						}else if(msg.getHousetype() == 2){
							quan = "元/月";
						}
					}
					// The price is enlarged relative to the view's current text size. For example,
					// price "350" with unit "万元" on a 30px view yields 350 at 45px bold, followed
					// by the unit at normal size.
					holderLeftHouseCard.tvLeftHousePrice.setText(formatHousePriceDesc(msg.getPrice(), quan, holderLeftHouseCard.tvLeftHousePrice.getTextSize()));
					Glide.with(context).load(msg.getThumb()).into(holderLeftHouseCard.ivLeftImg);
					break;
				case VALUE_RIGHT_HOUSE_CARD:
					ViewHolderRightHouseCard holderRightHouseCard = (ViewHolderRightHouseCard) convertView.getTag();
					holderRightHouseCard.tvRightTitle.setText(msg.getTitle());
					holderRightHouseCard.tvRightHouseType.setText(msg.getTotalarea() + "m² " + msg.getLayout());
					holderRightHouseCard.tvRightHouseName.setText(msg.getBorough());
					// Unlike the left card, this card does not fall back on housetype; a missing
					// unit simply becomes an empty string.
					holderRightHouseCard.tvRightHousePrice.setText(formatHousePriceDesc(msg.getPrice(), msg.getQuan() == null ? "" : msg.getQuan(), holderRightHouseCard.tvRightHousePrice.getTextSize()));
					Glide.with(context).load(msg.getThumb()).into(holderRightHouseCard.ivRightImg);

					break;
				case VALUE_LEFT_HOUSE_LIST_CARD:

					ViewHolderLeftHouseListCard viewHolderLeftHouseListCard = (ViewHolderLeftHouseListCard) convertView.getTag();

					String houselist = msg.getHouselist();
					// The house list arrives as a JSON string inside the message. Gson returns
					// null for null or empty input, which the check below covers; a malformed
					// string makes fromJson throw, and only a code of 200 fills the card.
					HouseListEntity houseListEntity = new Gson().fromJson(houselist, HouseListEntity.class);

					if (null != houseListEntity && houseListEntity.getCode() == 200) {
						HouseFilter housefilter = houseListEntity.getData().getHousefilter();

						// Builds the summary line and colours only the matched count. For example,
						// a total of 120 and a count of 8 give a 14-character prefix, so the
						// colour span covers [14, 15).
						String oneText = "为您从" + housefilter.getTotal_house() + "套房源中，聚合出";
						String twoText = housefilter.getCount_house() + "";
						String threeText = "套有效房源.";

						SpannableString spannableString = new SpannableString(oneText + twoText + threeText);
						spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_color)), oneText.length() , oneText.length() + twoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						viewHolderLeftHouseListCard.tvLeftTitle.setText(spannableString);

						List<Hourse> hourseList = houseListEntity.getData().getList();
						// Only the first house of the list is shown; a null or empty list sets the
						// summary line but leaves the house fields untouched.
						if (null != hourseList && !hourseList.isEmpty()){
							Hourse hourse = hourseList.get(0);

							// Same unit fallback from housetype as the single-house card.
							String search_quan = msg.getQuan();
							if (TextUtils.isEmpty(search_quan)){
								if(msg.getHousetype() == 1){
									search_quan = "万元";
								}else if(msg.getHousetype() == 2){
									search_quan = "元/月";
								}
							}

							viewHolderLeftHouseListCard.tvLeftHouseTtile.setText(hourse.getHouse_title());
							// Here the unit is appended as plain text with no enlarged span, and a
							// null unit becomes empty.
							viewHolderLeftHouseListCard.tvLeftHousePrice.setText(hourse.getMin_price() + (search_quan == null ? "" : search_quan));
							viewHolderLeftHouseListCard.tvLeftHouseType.setText(hourse.getHouse_totalarea() + "m² " + hourse.getHouse_room() + "室" + hourse.getHouse_hall()
									+ "厅" + "\n" + hourse.getBorough_name());
							String house_thumb = hourse.getHouse_thumb();
							// The default house icon shows while the image loads and also if
							// loading fails.
							GlideApp.with(context).load(house_thumb).placeholder(R.mipmap.icon_default_hourse).error(R.mipmap.icon_default_hourse).
									into(viewHolderLeftHouseListCard.ivLeftHouseImg);
						}
					}
					break;
				default:
					break;
			}
		}
		
		return convertView;
	}


	/**
	 * Returns minPrice unchanged when it is null or empty, so the unit is dropped in that case.
	 * Otherwise the price characters get a bold span at 1.5 times the given pixel size, truncated
	 * to int, while the unit keeps the view's own size.
	 */
	private CharSequence formatHousePriceDesc(String minPrice, String quan, float inPutMeasureTextSize){
		if (TextUtils.isEmpty(minPrice)){
			return minPrice;
		}
		SpannableString spanString = new SpannableString(minPrice + quan);
		AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (inPutMeasureTextSize * 1.5));
		StyleSpan blodSpan = new StyleSpan(Typeface.BOLD);

		spanString.setSpan(span, 0, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(blodSpan, 0, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}
	

	/**
	 * Each holder caches one inflated row's child lookups and is recovered from the row's tag by a
	 * cast in getView's second pass, so its class must match the type the row was inflated for.
	 */
	private static class ViewHolderLeftText {
		private TextView btnLeftText;
	}
	
	private static class ViewHolderRightText {
		private TextView btnRightText;
	}

	private static class ViewHolderLeftHouseCard{
		private ImageView ivLeftImg;
		private TextView tvLeftTitle;
		private TextView tvLeftHouseType;
		private TextView tvLeftHouseName;
		private TextView tvLeftHousePrice;
	}

	private static class ViewHolderRightHouseCard{
		private ImageView ivRightImg;
		private TextView tvRightTitle;
		private TextView tvRightHouseType;
		private TextView tvRightHouseName;
		private TextView tvRightHousePrice;
	}

	private static class ViewHolderLeftHouseListCard {
		private TextView tvLeftTitle;
		private TextView tvLeftHouseTtile;
		private TextView tvLeftHousePrice;
		private TextView tvLeftHouseType;
		private ImageView ivLeftHouseImg;


	}
}
