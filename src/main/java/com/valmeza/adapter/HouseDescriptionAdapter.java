/*
 * Shows broker comments on a house in a RecyclerView, optionally capped to the first few rows.
 * Each bind fills a row from one CommentsListBean: name, logo, an HTML description built from a
 * title and key/value pairs, a date, and contact buttons shown only when pay_status is "1". Four
 * row views carry a TagItem stored under that view's own id, and onClick reads the tag back and
 * passes it to the HouseDescribeListener set by the caller.
 */
package com.valmeza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.HouseDescriptionEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.utils.TimeUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.util.List;

@NBSInstrumented
public class HouseDescriptionAdapter extends RecyclerView.Adapter<HouseDescriptionAdapter.ViewHolder> implements View.OnClickListener {

	private Context context;
	private final LayoutInflater inflater;
	List<HouseDescriptionEntity.DataBean.CommentsListBean> commentsList;
	/**
	 * Keyed by adapter position and kept for the adapter's lifetime; bindContent passes it along
	 * with the position and reads it to choose rl_source visibility.
	 */
	private final SparseBooleanArray expandStates;
	private int maxCount = -1;

	public HouseDescriptionAdapter(Context mContext, List<HouseDescriptionEntity.DataBean.CommentsListBean> commentsList) {
		this.context = mContext;
		this.commentsList = commentsList;
		inflater = LayoutInflater.from(context);
		expandStates = new SparseBooleanArray();
	}

	public HouseDescriptionAdapter(Context mContext, List<HouseDescriptionEntity.DataBean.CommentsListBean> commentsList, int maxCount) {
		this.context = mContext;
		this.commentsList = commentsList;
		this.maxCount = maxCount;
		inflater = LayoutInflater.from(context);
		expandStates = new SparseBooleanArray();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		bindItem(holder, position);
	}

	public HouseDescribeListener listener;

	public void setListener(HouseDescribeListener listener) {
		this.listener = listener;
	}

	public interface HouseDescribeListener {
		void btnHouseDescribe(TagItem v);
	}

	@Override
	public int getItemCount() {

		// Example: maxCount 3 with 5 comments shows 3 rows; with 2 comments, or with maxCount -1
		// or 0, every comment is shown. commentsList must be non-null.
		if (maxCount > 0 && maxCount < commentsList.size()) {

			return maxCount;
		} else {

			return commentsList.size();
		}
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_house_description, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * Listeners and tags are set again on every bind because the holder may be recycled from
	 * another position; the codes are 4 for the header, 1 chat, 2 phone and 3 link, each stored
	 * under the view's own id so onClick can find it with v.getId().
	 */
	public void bindItem(final ViewHolder holder, final int position) {

		holder.rl_head_layout.setOnClickListener(this);
		TagItem tagRl = new TagItem(4, position);
		holder.rl_head_layout.setTag(R.id.rl_head_layout, tagRl);

		holder.chat.setOnClickListener(this);
		TagItem tagChat = new TagItem(1, position);
		holder.chat.setTag(R.id.chat, tagChat);

		holder.phone.setOnClickListener(this);
		TagItem tagPhone = new TagItem(2, position);
		holder.phone.setTag(R.id.phone, tagPhone);

		holder.tv_link.setOnClickListener(this);
		TagItem tagLink = new TagItem(3, position);
		holder.tv_link.setTag(R.id.tv_link, tagLink);

		// This listener shows rl_source when told the text is expanded and hides it otherwise.
		holder.expand_tv_review_comment.setOnExpandStateChangeListener(new ExpandableTextView.b() {
			@Override
			public void a(TextView textView, boolean isExpanded) {
				if (isExpanded) {
					holder.rl_source.setVisibility(View.VISIBLE);
				} else {

					holder.rl_source.setVisibility(View.GONE);
				}
			}
		});

		bindContent(holder, position);
	}

	@SuppressLint("SetTextI18n")
	private void bindContent(ViewHolder holder, int position) {

		HouseDescriptionEntity.DataBean.CommentsListBean bean = commentsList.get(position);

		com.bumptech.glide.i.b(context).a(bean.broker_pic).b(R.mipmap.icon_source_name_default).e(R.mipmap.icon_source_name_default).a(
				new GlideRoundTransform(context, 8)).a(holder.img_review_logo);

		//中介公司名
		String companyName = bean.company_name;
		// The literal string "null" counts as no company. Example: company "Foo" and name "Bar"
		// give "【Foo】Bar"; with no company only "Bar" is shown.
		if (TextUtils.isEmpty(companyName) || "null".equals(companyName)) {

			companyName = "";
		} else {

			companyName = "【" + companyName + "】";
		}

		//中介姓名
		String brokerName;
		if (TextUtils.isEmpty(bean.real_name)) {

			brokerName = "";
		} else {

			brokerName = bean.real_name;
		}
		holder.tv_medium_name.setText(companyName + brokerName);

		// Built as HTML so that keys can be bold and entries split by <br/>; the title, when
		// present, comes first on its own line.
		StringBuilder descriptCount = new StringBuilder();

		if (!TextUtils.isEmpty(bean.title)) {

			descriptCount.append(bean.title).append("<br/>");
		}

		List<HouseDescriptionEntity.DataBean.CommentsListBean.DescriptionBean> comment_list = bean.comment_list;
		// house_desc is used only when there are no key/value entries; a null one adds nothing.
		if (comment_list == null || comment_list.isEmpty()) {

			descriptCount.append(bean.house_desc == null ? "" : bean.house_desc);
		} else {

			// Entries with an empty key or value are skipped. Example: key "Area" with value "90"
			// at a non-last index appends "<b>Area：</b>90<br/>"; at the last index the <br/> is
			// left off.
			for (int i = 0; i < comment_list.size(); i++) {

				if (TextUtils.isEmpty(comment_list.get(i).key)) {

					continue;
				}
				if (TextUtils.isEmpty(comment_list.get(i).value)) {

					continue;
				}
				String colon = "<b>" + comment_list.get(i).key + "：</b>";
				String separator = "";
				if (i < comment_list.size() - 1) {

					separator = comment_list.get(i).value + "<br/>";
				} else {
					separator = comment_list.get(i).value;
				}

				descriptCount.append(colon).append(separator);
			}

		}

		holder.expand_tv_review_comment.a(Html.fromHtml(descriptCount.toString()), expandStates, position);

		// A position that was never stored reads false, so rl_source starts out visible.
		if (expandStates.get(position, false)) {

			holder.rl_source.setVisibility(View.GONE);
		} else {

			holder.rl_source.setVisibility(View.VISIBLE);
		}

		String create_time = bean.create_time;
		// Keeps only the part before the first dot and appends three zeros before passing it to
		// TimeUtil.GTMtoLocal. Example: "1500000000.25" becomes "1500000000000". A dot at index 0
		// is not cut. An empty time clears the text, so a recycled row shows no stale date.
		if (!TextUtils.isEmpty(create_time)) {

			int index = create_time.indexOf(".");
			if (index > 0) {
				create_time = create_time.substring(0, index);
			}
			create_time = create_time + "000";
			holder.tv_review_date.setText(TimeUtil.GTMtoLocal(create_time));
		} else {
			holder.tv_review_date.setText("");
		}

		final String pay_status = bean.pay_status;

		com.bumptech.glide.i.b(context).a(bean.renzheng).a(holder.iv_icon_confer); //中介认证图标

		// Only pay_status "1" shows the certification icon, chat and phone; any other value, or
		// none, hides all three.
		if (TextUtils.isEmpty(pay_status) || !"1".equals(pay_status)) {

			holder.iv_icon_confer.setVisibility(View.GONE);
			holder.chat.setVisibility(View.GONE);
			holder.phone.setVisibility(View.GONE);
		} else {

			holder.iv_icon_confer.setVisibility(View.VISIBLE);
			holder.chat.setVisibility(View.VISIBLE);
			holder.phone.setVisibility(View.VISIBLE);

			// toString drops any strikethrough span left by an earlier bind of this recycled view,
			// so the else branch below restores plain text.
			String phoneStr = holder.phone.getText().toString();

			Drawable drawable;

			if (TextUtils.isEmpty(bean.broker_username)) {

				drawable = context.getResources().getDrawable(R.mipmap.icon_phone_disnabled);
				SpannableString noBrokerName_str = new SpannableString(phoneStr);
				noBrokerName_str.setSpan(new StrikethroughSpan(), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.phone.setText(noBrokerName_str);
			} else {

				drawable = context.getResources().getDrawable(R.mipmap.phone);
				holder.phone.setText(phoneStr);
			}
			// setCompoundDrawables uses the drawable's bounds as they stand, so they must be set
			// first or the icon draws with no size; the icon is placed above the text.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.phone.setCompoundDrawables(null, drawable, null, null);
		}

		holder.tv_descri.setText(StringEmptyUtil.isEmptyDefault(bean.broker_desc, ""));

		if (TextUtils.isEmpty(bean.source_url)) {

			holder.tv_link.setVisibility(View.GONE);
		} else {

			holder.tv_link.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);

		// bindItem stores the tags under each view's id, so only those four views yield a TagItem;
		// clicks on other views, or with no listener set, do nothing.
		Object tag = v.getTag(v.getId());
		if ((null != listener) && (null != tag) && (tag instanceof TagItem)) {
			listener.btnHouseDescribe((TagItem) tag);
		}

		NBSEventTraceEngine.onClickEventExit();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.tv_medium_name)
		TextView tv_medium_name;// 中介名字
		@Bind(R.id.rl_head_layout)
		RelativeLayout rl_head_layout;
		@Bind(R.id.tv_descri)
		TextView tv_descri;//中介介绍
		@Bind(R.id.img_review_logo)
		ImageView img_review_logo;//中介logo
		@Bind(R.id.iv_icon_confer)
		ImageView iv_icon_confer;//中介认证标志
		@Bind(R.id.expand_tv_review_comment)
		ExpandableTextView expand_tv_review_comment;//房源内容
		@Bind(R.id.chat)
		TextView chat;//聊天
		@Bind(R.id.phone)
		TextView phone;//电话
		@Bind(R.id.rl_source)
		RelativeLayout rl_source;//来源
		@Bind(R.id.tv_review_date)
		TextView tv_review_date;//来源时间
		@Bind(R.id.tv_link)
		TextView tv_link;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
