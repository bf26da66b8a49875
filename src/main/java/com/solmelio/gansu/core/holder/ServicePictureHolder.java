/*
 * Binds a service row with a 3:2 cover and a title that gains the service icon inline. The title
 * is first set as plain text, with its size adjusted between two dimension limits. Glide then
 * loads the icon as a Bitmap, and when it arrives the callback rebuilds the title with the icon
 * drawn as an ImageSpan scaled to the text height. A tag on the title view links the pending load
 * to the bean, so a late bitmap for a row that has been rebound is ignored.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 服务条目 3x2图
 */
public class ServicePictureHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
	public ServicePictureHolder(NewsItemAdapter adapter) {
		super(adapter);
	}

	@Override
	public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
		if (item.getServiceBean() != null) {
			ServiceBean serviceBean = item.getServiceBean();
			// The read-state colour is applied by service id before the title text is set.
			ReadTextColorHelper.setReadTextColor((TextView) channelViewHolder.getView(R.id.tv_service_title), serviceBean.getId());
			channelViewHolder.loadImage3x2(R.id.iv_service_cover, serviceBean.getmCoverImg_s());

			TextView tv_service_title = channelViewHolder.getTextView(R.id.tv_service_title);
			// The sp_16 and sp_24 dimensions, in pixels, are passed to
			// FontSizeUtils.adjustTextSize as its two size arguments.
			int smallSize = channelViewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16);
			int subjectSize = channelViewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24);
			FontSizeUtils.adjustTextSize(tv_service_title, smallSize, subjectSize);
			tv_service_title.setText(serviceBean.getServicename());
			// The tag key is the title's own view id, and the value is the bean now shown in this
			// row. The callback checks this value before touching the text.
			tv_service_title.setTag(R.id.tv_service_title, serviceBean);
			GlideImageLoader.displayAs(Bitmap.class, GlideImageLoader.MODE_PLAIN, channelViewHolder.getContext(), serviceBean.getIcon(), new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
					// This is a reference comparison. If the row has been rebound to any other
					// bean object, even one with equal content, the bitmap is dropped and the
					// current title stays.
					if (tv_service_title.getTag(R.id.tv_service_title) != serviceBean) {
						return;
					}
					float textSize = tv_service_title.getTextSize();
					// The icon keeps its aspect ratio at text height. For example, a 60x30 bitmap
					// gives a ratio of 2.0, so with a 40px text size the bounds become 80x40.
					float widthRatio = 1.0f * bitmap.getWidth() / bitmap.getHeight();

					//创建drawable
					Drawable drawable = new BitmapDrawable(channelViewHolder.getContext().getResources(), bitmap);
					drawable.setBounds(0, 0, (int) (widthRatio * textSize), (int) textSize);
					// Html.fromHtml turns the leading &nbsp; into one character at index 0. The
					// ImageSpan replaces that character, so the service name stays fully visible.
					SpannableString spannableString = new SpannableString(Html.fromHtml("&nbsp;" + serviceBean.getServicename()));
					//创建ImageSpan
					ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

					// SPAN_EXCLUSIVE_EXCLUSIVE over [0,1) covers only the leading space character,
					// so text inserted at either edge is not pulled into the image span.
					spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The plain title set in bindData is replaced here with the icon version once
					// the icon bitmap arrives for the row's current item.
					tv_service_title.setText(spannableString);


				}
			});

			// A null or empty description falls back to R.string.service.
			channelViewHolder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ? channelViewHolder.getContext().getString(R.string.service) : serviceBean.getDescription());
		}
	}
}
