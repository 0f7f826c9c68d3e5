/*
 * Feeds a RecyclerView list. Position 0 is a header holding an image slider built from Slide
 * entries, or a placeholder when there are none, and each later position shows one FeaturedProduct
 * at index position minus one. onCreateViewHolder picks the layout from getItemViewType, and
 * onBindViewHolder fills it, defers the image load through a Handler and animates rows the first
 * time they appear, tracked by lastPosition. Row taps and item-code slide taps ask
 * HomeFragment.homeFragment for product details, guarded by the application's open-detail flag.
 * The activity passed in must be a MainActivity, because binding and slider clicks cast it.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.FeaturedProduct;
import com.galrivex.nzs.dto.Slide;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.HomeFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class FeaturedProductItemRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPagerEx.OnPageChangeListener {

	protected BottomSheetBehavior mBottomSheetBehavior;
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_FOOTER = 1;
	private static final int TYPE_ITEM = 2;

	private final Activity mContext;
	private final Typeface typefaceRobotoBold;
	private final Typeface typefaceRobotoSemiBold;
	private final List<FeaturedProduct> featuredProducts;
	List<Slide> mSlideList;

	/**
	 * Highest product index already animated. The value -1 means none, so index 0 animates on its
	 * first bind. updateData resets it when the lists are cleared.
	 */
	private int lastPosition = -1;

	private final static String SUB_LEVEL = "SUB_LEVEL";

	/**
	 * Keeps the caller's lists by reference, so updateData changes them in place. Both fonts are
	 * loaded once here and applied when holders are created, not on every bind.
	 */
	public FeaturedProductItemRecycleAdapter(Activity context, List<FeaturedProduct> featuredProducts, List<Slide> slideList) {
		this.featuredProducts = featuredProducts;
		this.mContext = context;
		mSlideList = slideList;
		typefaceRobotoBold = CommonUtils.getInstance().getFont(context, "Roboto-Bold");
		typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_featured_product_item, parent, false);
			FeaturedProductItemRowHolder mh = new FeaturedProductItemRowHolder(view);
			// The null checks let a missing font fall back to the layout's default typeface.
			if ((mh.productName != null) && (typefaceRobotoSemiBold != null)) {
				mh.productName.setTypeface(typefaceRobotoSemiBold);
			}
			if ((mh.productPrice != null) && (typefaceRobotoBold != null)) {
				mh.productPrice.setTypeface(typefaceRobotoBold);
			}

			return mh;
		} else if (viewType == TYPE_HEADER) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_layout_header, parent, false);
			return new HeaderViewHolder(v);

		}
		// getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so no type this adapter produces
		// reaches this return.
		return null;
	}

	/**
	 * With moreItems equal to 0, the new products and slides are appended to the existing lists.
	 * Any other value ignores the arguments, empties both lists and resets lastPosition, so rows
	 * animate again once new data arrives. Both paths redraw the whole list.
	 */
	public void updateData(List<FeaturedProduct> featuredProducts, List<Slide> slideList, int moreItems) {
		if (moreItems == 0) {
			this.featuredProducts.addAll(featuredProducts);
			this.mSlideList.addAll(slideList);
			notifyDataSetChanged();
		} else {
			lastPosition = -1;
			this.featuredProducts.clear();
			this.mSlideList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		final FeaturedProduct item;
		// Read once per bind and captured by the click listener, so a tap uses the user as it was
		// when the row was bound.
		final UserForWebServiceCall user = ((MainActivity) mContext).getUserForWebServiceCall();
		if (holder instanceof HeaderViewHolder) {
			final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

			// The header shows either the slider or the placeholder, never both. A null or empty
			// slide list picks the placeholder.
			if (mSlideList != null && mSlideList.size() > 0) {
				headerHolder.mGallerySlider.setVisibility(View.VISIBLE);
				headerHolder.placeHolder.setVisibility(View.GONE);
				setUpSlider(mSlideList, headerHolder.mGallerySlider);
			} else {
				headerHolder.mGallerySlider.setVisibility(View.GONE);
				headerHolder.placeHolder.setVisibility(View.VISIBLE);
			}

		} else if (holder instanceof FeaturedProductItemRowHolder) {
			// Shifts past the header: with 3 products getItemCount is 4, and position 3 maps to
			// index 2.
			int featuredProductIndex = position - 1;
			final FeaturedProductItemRowHolder featuredProductItemRowHolder = (FeaturedProductItemRowHolder) holder;

			item = featuredProducts.get(featuredProductIndex);
			if (item != null) {
				if (item.getName() != null) {
					String productName = CommonUtils.getInstance().getFormatString(item.getName());
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						featuredProductItemRowHolder.productName.setText(Html.fromHtml(productName, Html.FROM_HTML_MODE_LEGACY));
					} else {
						featuredProductItemRowHolder.productName.setText(Html.fromHtml(productName));
					}
				}
				if (item.getPrice() != null) {
					// Prices show when there is no user, no flag, or any flag other than "3". With
					// flag "3", the price field shows the view-product text and the GST line is
					// blanked.
					if (user == null || user.getInternalFlag() == null || !user.getInternalFlag().equals("3")) {
						featuredProductItemRowHolder.productPrice.setText(mContext.getResources().getString(R.string.dollar_sign) + CommonUtils.getInstance().getPriceWithTwoDecimal(item.getPrice()));
						featuredProductItemRowHolder.itemGST.setText(mContext.getResources().getString(R.string.dollar_sign) + CommonUtils.getInstance().getPriceWithGST(item.getPrice()) + " " + mContext.getResources().getString(R.string.inc_gst));
					} else {
						featuredProductItemRowHolder.productPrice.setText("   " + mContext.getResources().getString(R.string.view_product));
						featuredProductItemRowHolder.itemGST.setText("");
					}
				}
				// Resets to the empty image first, so a recycled row doesn't show the previous
				// product's picture while the new one loads.
				featuredProductItemRowHolder.productImage.setImageResource(R.drawable.image_empty);

				// Image loading is posted through a handler
				createImageView(item.getImageUrl(), featuredProductItemRowHolder.productImage, featuredProductItemRowHolder.imageProgress);

				featuredProductItemRowHolder.mainContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (HomeFragment.homeFragment != null) {
							if (user != null) {
								// The flag is set before the request, so further taps are skipped
								// while it stays true. Nothing happens if there is no user or no
								// HomeFragment instance.
								if (!BaseApplication.getBaseApplication().isOpenProductDetailView()) {
									BaseApplication.getBaseApplication().setOpenProductDetailView(true);
									HomeFragment.homeFragment.performProductByCodeFeaturedItemsRequest(item.getItemCode(), user.getDeliverySequence(), user.getCustomerNumber(), "true", user.getEmail());
								}
							}

						}
					}
				});
			}
			// Runs even when item is null, since it depends only on the index.
			setAnimation(featuredProductItemRowHolder.parentContainer, featuredProductIndex);

		}

	}

	// load actual image and handle errors
	private void setProductImage(String imageURL, final ImageView productImageView, final ProgressBar imageProgress) {

		// A null or empty URL loads nothing and only hides the spinner, leaving the empty image
		// set during binding.
		if (imageURL != null && !imageURL.isEmpty()) {

			// The listener shows the spinner when loading starts and hides it on both failure and
			// success, so it never stays up after an error.
			ImageLoader.getInstance().displayImage(imageURL, productImageView, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					// Show progress bar
					if (imageProgress != null) {
						imageProgress.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					// Hide progress bar
					if (imageProgress != null) {
						imageProgress.setVisibility(View.GONE);
					}
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// Hide progress bar
					if (imageProgress != null) {
						imageProgress.setVisibility(View.GONE);
					}
				}
			});

		} else {
			if (imageProgress != null) {
				imageProgress.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public int getItemCount() {
		// Adds one slot for the header. A null product list gives 0, so not even the header
		// appears.
		return (featuredProducts != null ? featuredProducts.size() + 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
	}

	private boolean isPositionHeader(int position) {
		return position == 0;
	}

	public static class FeaturedProductItemRowHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.main_product_items_container)
		protected RelativeLayout mainContainer;
		@BindView(R.id.product_image)
		protected ImageView productImage;
		@BindView(R.id.product_name)
		protected TextView productName;
		@BindView(R.id.product_price_container)
		protected RelativeLayout priceContainer;
		@BindView(R.id.product_price)
		protected TextView productPrice;
		@BindView(R.id.product_price_arrow)
		protected ImageView priceContainerArrow;
		@BindView(R.id.image_progress)
		protected ProgressBar imageProgress;
		@BindView(R.id.item_GST)
		protected TextView itemGST;
		@BindView(R.id.parent_container_featured_product)
		CardView parentContainer;

		public FeaturedProductItemRowHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Called on detach, so a recycled card doesn't carry a running entry animation into its
		 * next position.
		 */
		public void clearAnimation() {
			parentContainer.clearAnimation();
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof FeaturedProductItemRowHolder) {
			((FeaturedProductItemRowHolder) holder).clearAnimation();
		}
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.slider)
		protected SliderLayout mGallerySlider;
		@BindView(R.id.view_separator)
		protected View viewSeparator;
		@BindView(R.id.empty_place_holder)
		protected ImageView placeHolder;

		public HeaderViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Wraps the load in a Handler callback and sends an empty message, so the load runs on a later
	 * pass of the current thread's message loop instead of inside onBindViewHolder. The callback
	 * doesn't read the message code 1. Exceptions from the load are printed and dropped. Returning
	 * false lets the Handler's own handleMessage run as well.
	 */
	private void createImageView(final String imageURL, final ImageView productImageView, final ProgressBar imageProgress) {
		Handler.Callback callback = new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					if (imageURL != null && !imageURL.isEmpty()) {
						setProductImage(imageURL, productImageView, imageProgress);
					} else if (imageProgress != null) {
						imageProgress.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		};
		Handler imageViewHandler = new Handler(callback);
		imageViewHandler.sendEmptyMessage(1);
	}

	/**
	 * Animates only when the index is beyond every index animated so far. After binding 0 to 5,
	 * lastPosition is 5, so scrolling back to 3 shows no animation while 6 does.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition) {
			viewToAnimate.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom));
			lastPosition = position;
		}
	}


	/**
	 * Rebuilds the slider on every header bind, removing old slides first so they aren't added
	 * twice. Each slide is keyed by its list index as a string in an insertion-ordered map. That
	 * keeps the slider order equal to the list order and lets the key be parsed back into an
	 * index.
	 */
	public void setUpSlider(List<Slide> slideList, SliderLayout mGallerySlider) {

		mGallerySlider.removeAllSliders();
		HashMap<String, String> file_maps = new LinkedHashMap<String, String>();

		if (slideList != null) {
			for (int i = 0; i < slideList.size(); i++) {
				file_maps.put(i + "", slideList.get(i).getSliderImage());
			}
		}

		for (String name : file_maps.keySet()) {
			DefaultSliderView sliderView = new DefaultSliderView(mContext);
			sliderView
					.image(file_maps.get(name))
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.empty(R.drawable.empty_place_holder_slider_view)
					.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
						@Override
						public void onSliderClick(BaseSliderView slider) {
							// Reads the bundle of the slider currently shown, not the one passed
							// in. The bundle fields stored below decide the action.
							boolean isItemCode = mGallerySlider.getCurrentSlider().getBundle().getBoolean("ISItemCode");
							String ItemCode = mGallerySlider.getCurrentSlider().getBundle().getString("ItemCode");
							// Item-code slides open product details like a row tap, which needs a
							// user and a non-empty code. Other slides with a non-empty code open a
							// web view with that code and the web_link string.
							if (isItemCode) {
								UserForWebServiceCall user = ((MainActivity) mContext).getUserForWebServiceCall();
								if (user != null) {
									if (ItemCode != null && !ItemCode.isEmpty()) {
										if (!BaseApplication.getBaseApplication().isOpenProductDetailView()) {
											BaseApplication.getBaseApplication().setOpenProductDetailView(true);
											HomeFragment.homeFragment.performProductByCodeFeaturedItemsRequest(ItemCode, user.getDeliverySequence(), user.getCustomerNumber(), "true", user.getEmail());
										}
									}
								}
							} else {
								if (ItemCode != null && !ItemCode.isEmpty()) {
									if (!BaseApplication.getBaseApplication().isOpenProductDetailView()) {
										HomeFragment.homeFragment.goToWebView(ItemCode, mContext.getResources().getString(R.string.web_link));
									}
								}
							}

							mGallerySlider.startAutoCycle();
						}
					});
			int i = Integer.parseInt(name);
			sliderView.bundle(new Bundle());


			// "extra" holds the index key, "ISItemCode" the slide's item-code flag and "ItemCode"
			// its code. Both branches store the code; only the flag differs.
			sliderView.getBundle().putString("extra", name);
			if (slideList.get(i).isIsItemCode()) {
				sliderView.getBundle().putBoolean("ISItemCode", true);
				sliderView.getBundle().putString("ItemCode", slideList.get(i).getItmCode());

			} else {
				sliderView.getBundle().putBoolean("ISItemCode", false);
				sliderView.getBundle().putString("ItemCode", slideList.get(i).getItmCode());
			}


			if (mGallerySlider != null) {
				//To change the color of the feed image page indicator
				mGallerySlider.getPagerIndicator().setDefaultIndicatorColor(
						mContext.getColor(R.color.transparent_ash_2), mContext.getColor(R.color.feed_image_page_color));
			}

			if (mGallerySlider != null) {
				mGallerySlider.addSlider(sliderView);
			}

		}
		if (mGallerySlider != null) {
			mGallerySlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
			mGallerySlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
			// Sets the auto-cycle interval between slides to 4000 ms.
			mGallerySlider.setDuration(4000);
			mGallerySlider.addOnPageChangeListener(this);
			// This call replaces the Accordion transformer set above with the first Transformer
			// constant.
			mGallerySlider.setPresetTransformer(SliderLayout.Transformer.values()[0].toString());
		}


	}

	/**
	 * The page-change callbacks are empty, so the adapter takes no action on scroll, selection or
	 * state change even though setUpSlider registers it.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
