/*
 * Shows the detail page for one second-hand house listing. It reads a serialized Message from the
 * launching Intent and takes the house id from it; that id goes to a chart fragment and to a local
 * greenDAO favorites query. When the showSourceInfo and showMatchInfo callbacks receive data, they
 * fill the text views, tags, lists and price figures, and onPageIndexChanged keeps the image
 * counter current. The favorite state is held in the tag of details_collection. Each click flips
 * that tag and queues one of two prebuilt Volley requests. Sharing and the AI consult screen both
 * reuse the same Message.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.SDKInitializer;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.adapter.HouseChildrenAdapter;
import com.valmeza.adapter.HouseReviewAdapter;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.Message;
import com.valmeza.entity.HouseMatchInfoEntity;
import com.valmeza.entity.HouseSourceInfoEntity;
import com.valmeza.fragment.ImagesFragment;
import com.valmeza.fragment.SecondHandHouseChartFragment;
import com.valmeza.util.DateUtils;
import com.valmeza.util.DensityUtils;
import com.valmeza.util.EventTracker;
import com.valmeza.widget.ObservableScrollView;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the listener type declared by both fragments it hosts.
 */
public class SecondHandHouseDetailActivity extends BaseActivity implements View.OnClickListener, ImagesFragment.OnFragmentInteractionListener, SecondHandHouseChartFragment.OnInteractiveListener {

	/**
	 * Set in onCreate from the Intent's Message; used for the chart fragment and for the favorite
	 * lookup.
	 */
	String houseId;
	@Bind(R.id.observable_scrollview)
	ObservableScrollView observable_scrollview;
	@Bind(R.id.tv_house_source_title)
	TextView hourseSourceTitle;
	@Bind(R.id.tv_matching)
	TextView matching;
	@Bind(R.id.image_current_desc)
	TextView imageCurrentDesc;
	@Bind(R.id.tv_read_count)
	TextView readCount;
	@Bind(R.id.tv_update_time)
	TextView updateTime;
	@Bind(R.id.tv_hourse_source_price)
	TextView housePrice;
	@Bind(R.id.tv_room_hall)
	TextView roomHall;
	@Bind(R.id.tv_area)
	TextView area;
	@Bind(R.id.tag_layout)
	LinearLayout tag_layout;
	@Bind(R.id.lv_medium_info)
	ListView mediumInfo;
	@Bind(R.id.tv_unit_price)
	TextView tv_unit_price;
	@Bind(R.id.tv_first_pay)
	TextView tv_first_pay;
	@Bind(R.id.tv_floor_count)
	TextView floorCount;
	@Bind(R.id.tv_house_toward)
	TextView houseToward;
	@Bind(R.id.tv_decorate)
	TextView decorate;
	@Bind(R.id.tv_house_type)
	TextView houseType;
	@Bind(R.id.tv_house_year)
	TextView houseYear;
	@Bind(R.id.tv_own_time)
	TextView ownTime;
	@Bind(R.id.tv_subway)
	TextView tvSubway;
	@Bind(R.id.lv_review)
	ListView review;
	@Bind(R.id.details_collection)
	TextView details_collection;

	/**
	 * These two arrays are indexed together, so index 2 pairs green text with the green
	 * background. Tags cycle through the three pairs by position modulo 3.
	 */
	int[] tagTextColors = {R.color.red, R.color.blue, R.color.green};
	int[] tagBackgrounds = {R.drawable.red_tags_corner, R.drawable.blue_tags_corner, R.drawable.green_tags_corner};

	/**
	 * Null until showHouseSource assigns them from the loaded source info.
	 */
	public String boroughName;
	public String houseTitle;
	/**
	 * A required extra: onCreate dereferences it straight away. onClick and share later read it,
	 * and the AI branch also changes it.
	 */
	private Message houseMessage;
	/**
	 * Both requests are built once in initRequests, and the same objects are added to the queue
	 * again on every toggle.
	 */
	private StringRequest cancelCollectRequest;
	private StringRequest collectRequest;

	@Override
	protected String getActivityTitle() {
		// Left empty at start; showHouseSource later puts the borough name into titleText.
		return "";
	}

	@Override
	protected int getLayoutId() {
		// Initializes the map SDK with the application context before returning the layout id.
		SDKInitializer.initialize(getApplicationContext());

		return R.layout.activity_second_hand_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleLayout.setBackgroundColor(Color.parseColor("#2A2B4D"));
		titleText.setTextColor(Color.WHITE);
		// The "message" extra must be present. Its house id drives the chart fragment and the
		// favorite query below.
		houseMessage = (Message) getIntent().getSerializableExtra("message");
		houseId = houseMessage.getHouseid();

		SecondHandHouseChartFragment chartFragment = (SecondHandHouseChartFragment) SecondHandHouseChartFragment.newInstance(houseId);
		// replace leaves only this chart fragment in container_all_tu.
		getSupportFragmentManager().beginTransaction().replace(R.id.container_all_tu, chartFragment).commit();

		setupScrollView();

		// Matches local favorites on both the current city and this house id. Any match means the
		// house is already collected.
		QueryBuilder<CollectionHouse> queryBuilder = App.getInstance().getDaoSession().getCollectionHouseDao().queryBuilder();
		queryBuilder.where(CollectionHouseDao.Properties.City.eq(App.getInstance().getCurrentCity().getCity()));
		queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
		List<CollectionHouse> collectionHouses = queryBuilder.list();
		Drawable drawable;
		if (collectionHouses == null || collectionHouses.isEmpty()) {
			drawable = getResources().getDrawable(R.mipmap.icon_un_collection);
			// The tag stores a drawable resource id and is the only favorite state. onClick
			// compares it with icon_un_collection to choose which request to send.
			details_collection.setTag(R.mipmap.icon_un_collection);
		} else {
			drawable = getResources().getDrawable(R.mipmap.icon_collection);
			details_collection.setTag(R.mipmap.icon_collection);
		}
		// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
		// drawable's intrinsic size first.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		details_collection.setCompoundDrawables(null, drawable, null, null);
		initRequests();
	}

	/**
	 * Prepares the collect and cancel POST requests. Both carry the shared requestTag, which
	 * Volley uses to group requests for cancellation.
	 */
	private void initRequests() {
		collectRequest = new CollectHouseRequest(this, Request.Method.POST, ApiUrls.COLLECT_HOUSE_URL, new CollectHouseSuccessListener(this, App.getInstance(), ApiUrls.COLLECT_HOUSE_URL), new CollectHouseErrorListener(this));
		cancelCollectRequest = new CancelCollectHouseRequest(this, Request.Method.POST, ApiUrls.CANCEL_COLLECT_HOUSE_URL, new CancelCollectSuccessListener(this, App.getInstance(), ApiUrls.CANCEL_COLLECT_HOUSE_URL), new CancelCollectErrorListener(this));

		collectRequest.setTag(requestTag);
		cancelCollectRequest.setTag(requestTag);
	}

	@Override
	public void showMatchInfo(HouseMatchInfoEntity houseMatchInfoEntity) {
		// A response counts as success only when code is 200 and error is 0. Any other response is
		// ignored without feedback.
		if (houseMatchInfoEntity.getCode() == 200 && houseMatchInfoEntity.getError() == 0) {
			if (String.valueOf(houseMatchInfoEntity.getData().getTerm()) != null) {
				showMatchInfo2(houseMatchInfoEntity);
			}
		}
	}

	@Override
	public void showSourceInfo(HouseSourceInfoEntity houseSourceInfoEntity) {
		// Code 200 with error 0 fills the page. Code 101 with error 101 shows the server message
		// and closes the screen. Any other pair leaves the page as it is.
		if (houseSourceInfoEntity.getCode() == 200 && houseSourceInfoEntity.getError() == 0) {
			showHouseSource(houseSourceInfoEntity);
		} else if (houseSourceInfoEntity.getCode() == 101 && houseSourceInfoEntity.getError() == 101) {
			toaster.show(houseSourceInfoEntity.getMessage());
			finish();
		}
	}

	@Override
	public void onPageIndexChanged(int currentIndex, int size) {
		// Example: index 3 with size 8 shows "3/8". The index is shown as received, so whether it
		// starts at 0 or 1 is decided by ImagesFragment.
		String currentPage = currentIndex + "/" + size;
		imageCurrentDesc.setText(currentPage);
	}

	@Override
	@OnClick({R.id.details_collection, R.id.details_share, R.id.ai})
	public void onClick(View v) {
		// For details_collection, the icon, the tag and the request flip together. An un-collected
		// tag switches to the collected icon and queues collectRequest. Any other tag switches
		// back and queues cancelCollectRequest. The icon changes before the server replies.
		if (v.getId() == R.id.details_collection) {
			// The unboxing cast relies on onCreate having already stored an Integer in the tag.
			if ((int) details_collection.getTag() == R.mipmap.icon_un_collection) {
				Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				details_collection.setCompoundDrawables(null, drawable, null, null);
				details_collection.setTag(R.mipmap.icon_collection);
				EventTracker.onEvent(this, "收藏", "房源详情收藏－二手房");
				App.getInstance().requestQueue.add(collectRequest);
			} else {
				Drawable drawable = getResources().getDrawable(R.mipmap.icon_un_collection);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				details_collection.setCompoundDrawables(null, drawable, null, null);
				details_collection.setTag(R.mipmap.icon_un_collection);
				EventTracker.onEvent(this, "取消收藏", "房源详情取消收藏－二手房");
				App.getInstance().requestQueue.add(cancelCollectRequest);
			}
		} else if (v.getId() == R.id.ai) {
			EventTracker.onEvent(this, "房源详情", "咨询示例小AI");
			Intent intent = new Intent(this, AIActivity.class);
			intent.putExtra("isFromTop", 0);
			// These setters change the shared houseMessage object itself. The new type values
			// therefore stay on it after the AI screen starts.
			houseMessage.setBackMessageType(5);
			houseMessage.setType(8);
			intent.putExtra("message", houseMessage);
			startActivity(intent);
		} else if (v.getId() == R.id.details_share) {
			EventTracker.onEvent(this, "分享", "房源详情分享－二手房");
			share();
		}
	}

	/**
	 * Builds all share content from houseMessage, not from the loaded source info, so it does not
	 * depend on showHouseSource having run.
	 */
	private void share() {
		final OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitle(houseMessage.getTitle());

		String price = houseMessage.getPrice();
		String trade_area = houseMessage.getTrade_area();
		// An empty trade area drops both the name and its suffix: "" stays "", and "X" becomes
		// "X区域".
		trade_area = TextUtils.isEmpty(trade_area) ? "" : trade_area + "区域";

		// The price and the getQuan value are joined into a single format argument.
		String text = String.format(getString(R.string.share_decribe), trade_area, houseMessage.getLayout(), houseMessage.getTotalarea(), price + houseMessage.getQuan());
		oks.setText(text);

		String logo = getResources().getString(R.string.share_logo);
		oks.setImageUrl(logo);

		// The house id and the current city are passed to the share page as query parameters.
		String shareUrl = ApiUrls.SHARE_HOUSE_URL + "?house_id=" + houseMessage.getHouseid() + "&city=" + App.getInstance().getCurrentCity().getCity() + "&is_ios_app=1&houseType=1";
		oks.setUrl(shareUrl);

		// 启动分享GUI
		oks.show(this);
	}

	@Override
	protected void onDestroy() {
		// ShareSDK is stopped before the base class teardown runs.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/**
	 * Fills the page in this order: images, title, read count, update time, the three headline
	 * figures, tags, the two lists built on the same children data, and finally the detail rows.
	 */
	private void showHouseSource(HouseSourceInfoEntity houseSourceInfoEntity) {
		ArrayList<String> houseImageUrl = houseSourceInfoEntity.getData().getHouse_thumb();
		ImagesFragment imagesFragment = ImagesFragment.newInstance(houseImageUrl, 0, false);
		getSupportFragmentManager().beginTransaction().replace(R.id.image_container, imagesFragment).commit();

		HouseSourceInfoEntity.DataBean houseInfo = houseSourceInfoEntity.getData();

		boroughName = houseInfo.getBorough_name();
		houseTitle = houseInfo.getHouse_title();

		titleText.setText(boroughName);

		hourseSourceTitle.setText(houseTitle);

		if (TextUtils.isEmpty(houseInfo.getClick_num())) {
			readCount.setText(houseInfo.getClick_num()+"人浏览");
		} else {
			readCount.setText(houseInfo.getClick_num()+"人浏览");
		}

		// updated must not be null. Only the text before the first "." is passed to
		// DateUtils.formatTime.
		String updated = houseInfo.getUpdated();
		if (updated.contains(".")) {
			String substring = updated.substring(0, updated.indexOf("."));
			updateTime.setText("房源更新于" + DateUtils.formatTime(substring));
		} else {
			updateTime.setText("房源更新于" + DateUtils.formatTime(updated));
		}

		// Each headline string has the form "value unit\nlabel", and the span helpers find their
		// ranges by the unit characters. The formats here and in the helpers must change together.
		// For example, min_price "300" gives "300万\n售价".
		housePrice.setText(priceSpan(houseInfo.getMin_price() + "万\n售价"));
		roomHall.setText(roomHallSpan(houseInfo.getHouse_room() + "室" + houseInfo.getHouse_hall() + "厅\n户型"));
		area.setText(areaSpan(houseInfo.getHouse_totalarea() + "m²\n面积"));

		List<String> houseTags = houseInfo.getTag_list();
		// With no tags, or an empty tag list, a single green placeholder tag is shown instead.
		if (houseTags == null || houseTags.isEmpty()) {
			int tagPadding = DensityUtils.dp2px(this, 2.0F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = tagPadding;
			TextView tv = new TextView(this);
			tv.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
			tv.setBackgroundResource(tagBackgrounds[2]);
			tv.setTextColor(getResources().getColor(tagTextColors[2]));
			tv.setText("全网最低价");
			tv.setGravity(Gravity.CENTER);

			tag_layout.addView(tv, params);
		} else {
			// Empty tags are skipped, but j still advances, so colors follow each tag's original
			// position. Tags at positions 0, 1, 2 and 3 get red, blue, green and red.
			for (int j = 0, tagsSize = houseTags.size(); j < tagsSize; j++) {
				String str = houseTags.get(j);
				if (!TextUtils.isEmpty(str)) {
					int tagPadding = DensityUtils.dp2px(this, 2.0F);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// The left margin here is twice the 2dp padding (4dp), while the placeholder
					// above uses 2dp.
					params.leftMargin = tagPadding * 2;
					TextView tv = new TextView(this);
					tv.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
					tv.setBackgroundResource(tagBackgrounds[j % 3]);
					tv.setTextColor(getResources().getColor(tagTextColors[j % 3]));
					tv.setText(str);
					tv.setGravity(Gravity.CENTER);

					tag_layout.addView(tv, params);
				}
			}
		}

		List<HouseSourceInfoEntity.DataBean.ChildrenBean> children = houseInfo.getChildren();

		// Both adapters receive the same children list.
		HouseChildrenAdapter mediumInfoAdapter = new HouseChildrenAdapter(this, children, App.getInstance().imageLoader);
		mediumInfo.setAdapter(mediumInfoAdapter);
		// Must run after setAdapter, because the height is measured through the adapter. The
		// review list is not resized this way.
		setListViewHeight(mediumInfo);

		HouseReviewAdapter reviewAdapter = new HouseReviewAdapter(this, children);
		review.setAdapter(reviewAdapter);

		bindHouseDetails(houseInfo);
	}

	/**
	 * Bolds the text before the first "%" and doubles its size. For "85%\n(匹配度)", "85" is
	 * enlarged. str must contain "%".
	 */
	private SpannableString highlightPercent(String str) {
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, str.indexOf("%"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(2f), 0, str.indexOf("%"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * For "300万\n售价", "万" is at index 3 and "\n" at index 4. "300万" turns red, and "300" is also
	 * bold at double size.
	 */
	private SpannableString priceSpan(String str) {
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.thin_red)), 0, str.lastIndexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(2f), 0, str.lastIndexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, str.lastIndexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * For "3室2厅\n户型", "室" is at index 1 and "厅" at index 3. The spans cover [0,1) "3" and [2,3)
	 * "2", making each bold, double-sized and black. The fixed ranges [0,2) and [2,4) also color
	 * "3室" and "2厅" black.
	 */
	private SpannableString roomHallSpan(String str) {
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, str.lastIndexOf("室"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), str.indexOf("室") + 1, str.lastIndexOf("厅"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(2f), 0, str.lastIndexOf("室"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(2f), str.indexOf("室") + 1, str.lastIndexOf("厅"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, str.lastIndexOf("室"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), str.indexOf("室") + 1, str.lastIndexOf("厅"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * For "89.5m²\n面积", "m²" starts at index 4, so "89.5" is bold, double-sized and black. The
	 * last span runs from "m²" to length minus 2 (9−2=7), which covers "m²\n".
	 */
	private SpannableString areaSpan(String str) {
		SpannableString spannableString = new SpannableString(str);
		spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, str.lastIndexOf("m²"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(2f), 0, str.lastIndexOf("m²"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, str.lastIndexOf("m²"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), str.indexOf("m²"), str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * The "%" added here guarantees that highlightPercent finds one. A term of 85 gives
	 * "85%\n(匹配度)".
	 */
	private void showMatchInfo2(HouseMatchInfoEntity houseMatchInfoEntity) {
		String str = houseMatchInfoEntity.getData().getTerm() + "%" + "\n(匹配度)";
		matching.setText(highlightPercent(str));
	}

	// Sizes the list to the full height of its rows so it can sit inside the scroll view
	public static void setListViewHeight(ListView listView) {
		// A null list or a null adapter leaves the layout unchanged.
		if (listView == null) {
			return;
		}

		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int index = 0, size = adapter.getCount(); index < size; index++) {
			// Each row is built without a convertView and measured with measure(0,0), which passes
			// UNSPECIFIED for both dimensions, so each row reports its natural height.
			View listChildView = adapter.getView(index, null, listView);
			listChildView.measure(0, 0);
			totalHeight += listChildView.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();

		// Dividers appear only between rows. For example, 3 rows of 100px with 2px dividers give
		// 300 + 2×2 = 304px. Math.max keeps an empty adapter at a height of 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * FOCUS_BEFORE_DESCENDANTS together with focusable lets the scroll view take focus ahead of
	 * its children. The touch listener is built with this activity.
	 */
	private void setupScrollView() {
		observable_scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		observable_scrollview.setFocusable(true);
		observable_scrollview.setFocusableInTouchMode(true);
		observable_scrollview.setOnTouchListener(new ScrollTouchListener2(this));
	}

	private void bindHouseDetails(HouseSourceInfoEntity.DataBean houseInfo) {
		tv_first_pay.setText(houseInfo.getDownpayment_price() + "万");
		floorCount.setText(houseInfo.getHouse_floor());
		houseToward.setText(houseInfo.getHouse_toward());
		String minPrice = houseInfo.getMin_price();
		String houseTotalArea = houseInfo.getHouse_totalarea();

		// min_price is in units of 10,000 yuan and may have a decimal part. For
		// example, 300 over 89.5m² gives 3,000,000 / 89.5, truncated to 33519元/m².
		if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(houseTotalArea)) {
			// Both strings must parse as floats; Float.parseFloat throws NumberFormatException on
			// non-numeric text.
			float minPriceInt = Float.parseFloat(minPrice);
			float houseArea = Float.parseFloat(houseTotalArea);
			// A zero area shows 0 instead of dividing.
			if (houseArea == 0) {
				tv_unit_price.setText(0 + "元/m\u00b2");
			} else {
				tv_unit_price.setText((int) (minPriceInt * 10000 / houseArea) + "元/m\u00b2");
			}
		}

		decorate.setText(houseInfo.getHouse_fitment());
		// Borough info must not be null here, since both rows read from it.
		houseYear.setText(houseInfo.getBorough_info().getBorough_completion());
		ownTime.setText(houseInfo.getBorough_info().getBorough_property_right());
		// The subway row is filled when either the line or the station is present. Walking minutes
		// are appended only when ranges is non-empty, for example "距" + line + station + "步行8分钟".
		// Otherwise tvSubway keeps whatever text it already has.
		if (!TextUtils.isEmpty(houseInfo.getLine_name()) || !TextUtils.isEmpty(houseInfo.getStation_name())) { //地铁
			String ranges = houseInfo.getRanges();
			tvSubway.setText("距" + houseInfo.getLine_name() + houseInfo.getStation_name());
			if (!TextUtils.isEmpty(ranges)) {
				tvSubway.append("步行" + ranges + "分钟");
			}
		}

	}
}
