/*
 * Lists consultants as rows with a rounded logo, a name, a company line and a phone view. The
 * adapter is the click listener on every row's phone view. At bind time it stores a TagItem
 * carrying the row position under the R.id.phone tag key. onClick reads that tag back and forwards
 * it to a MediumPhoneClickListener set by the caller. The mode chosen at construction picks which
 * entity fields feed the logo and name, and limited caps the visible rows at four.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.NewBorkerTelEntity;
import com.valmeza.model.TagItem;
import com.valmeza.utils.StringEmptyUtil;
import com.valmeza.widget.GlideRoundTransform;

import java.util.ArrayList;

@NBSInstrumented
public class ComplexConsultAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private Context context;
	private final LayoutInflater inflater;
	/**
	 * When true, getItemCount shows at most four rows.
	 */
	public boolean limited = false;
	private ArrayList<NewBorkerTelEntity.DataBean> data;
	MediumPhoneClickListener listener;
	/**
	 * Passed as the type of every TagItem built in onBindViewHolder.
	 */
	public static int DEFAULT_TYPE = 1;
	/**
	 * Left at zero by the two-argument constructor, so the thumb fields are used only when the
	 * three-argument constructor is given THUMB_MODE.
	 */
	private int mode;
	public static int THUMB_MODE = 1;

	public ComplexConsultAdapter(Context context, ArrayList<NewBorkerTelEntity.DataBean> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With mode equal to THUMB_MODE (1), rows read the entity's thumb and name fields instead of
	 * its logo_url and real_name.
	 */
	public ComplexConsultAdapter(Context context, ArrayList<NewBorkerTelEntity.DataBean> data, int mode) {
		this.context = context;
		this.mode = mode;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.list_item_mediation, parent, false);
		// One listener serves every phone view, so each click learns its row from the tag rather
		// than from the holder.
		ConsultViewHolder hourseViewHolder = new ConsultViewHolder(view);
		//给每个Item上的点击事件赋值监听到类对象上
		hourseViewHolder.phone.setOnClickListener(this);
		return hourseViewHolder;
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ConsultViewHolder consultViewHolder = (ConsultViewHolder) holder;
		NewBorkerTelEntity.DataBean dataBean = data.get(position);
		// A null entry skips all updates, so a recycled holder keeps the texts, image and tag from
		// its last bind.
		if (dataBean != null) {
			String logo_url = dataBean.getLogo_url();
			String company_name = dataBean.getCompany_name();
			String real_name = dataBean.getReal_name();
			// Company_name is read the same way in both modes.
			if (mode == THUMB_MODE) {
				logo_url = dataBean.thumb;
				real_name = dataBean.name;
			}
			// The logo address goes into the Glide chain with the cv_user_avator drawable and a
			// GlideRoundTransform of radius 8 before the logo ImageView.
			com.bumptech.glide.i.b(context).a(logo_url).b(R.mipmap.cv_user_avator)
					.e(R.mipmap.cv_user_avator)
					.a(new com.bumptech.glide.load.resource.bitmap.d[]{new GlideRoundTransform(context, 8)})
					.a(consultViewHolder.imgMediumLogo);

			consultViewHolder.tvMediumName.setText(StringEmptyUtil.isEmptyDefault(real_name, ""));

			// The company line is built as, for example, company "Acme" giving "Acme-新房顾问", while
			// an empty company gives just "新房顾问".
			String s = "";
			if (!StringEmptyUtil.isEmpty(company_name)) {
				s = company_name + "-";
			}
			s += "新房顾问";
			consultViewHolder.tvHourseSourcePrice.setText(s);
			// The tag is stored under the key R.id.phone, which matches the phone view's own id
			// that onClick uses as the lookup key.
			TagItem tag = new TagItem(DEFAULT_TYPE, position);
			consultViewHolder.phone.setTag(R.id.phone, tag);
		}
	}

	@Override public int getItemCount() {
		// For example, with limited set and 10 entries the count is 4, and with 2 entries it is 2.
		if (limited) {
			return Math.min(4, data.size());
		} else {
			return data.size();
		}
	}

	public void setListener(MediumPhoneClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The NBSEventTraceEngine enter and exit calls bracket the handler so that both run even when
	 * nothing is forwarded.
	 */
	@Override public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The tag is looked up under the clicked view's own id, so only views tagged under their
		// own id, such as the phone view here, yield a TagItem.
		Object ret = view.getTag(view.getId());
		if (listener != null) {
			if (ret != null) {
				if (ret instanceof TagItem) {
					listener.mediumPhoneClick(view, (TagItem) ret);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	static class ConsultViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.img_medium_logo) ImageView imgMediumLogo;
		@Bind(R.id.tv_medium_name) TextView tvMediumName;
		@Bind(R.id.tv_hourse_source_price) TextView tvHourseSourcePrice;
		@Bind(R.id.phone) TextView phone;

		ConsultViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Receives the clicked phone view and the TagItem holding DEFAULT_TYPE and that row's
	 * position.
	 */
	public interface MediumPhoneClickListener {

		void mediumPhoneClick(View view, TagItem tagItem);
	}
}
