/*
 * Pages through a list of image URLs. Each page inflates a small layout and loads its image with
 * Glide, using the empty image as both placeholder and error picture. A tap opens
 * FullScreenFragment at that image's index through MainActivity. A null URL leaves the page
 * without an image and shows its progress bar instead. The inflated layout itself is the page key,
 * which isViewFromObject compares by identity.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.FullScreenFragment;

import java.util.ArrayList;

public class FeedImageSingleAdapter extends PagerAdapter {
	private final Context mContext;
	private final LayoutInflater layoutInflater;
	private final ArrayList<String> contents;


	public FeedImageSingleAdapter(Context context, ArrayList<String> imageUrl) {
		mContext = context;
		contents = imageUrl;
		ImageLoader.getInstance();
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent; the container adds it further down.
		LinearLayout imageLayout = (LinearLayout) layoutInflater.inflate(R.layout.image_view_pager_layout, null);
		final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_1);
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.image_1_progress);
		final String imagePath = contents.get(position);
		if (imagePath != null) {
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FeedImageSingleAdapter.this.goToFullScreen(contents, getImagePosition(imagePath));
				}
			});
			showProgress(progressBar, false);
			Glide.with(mContext).load(imagePath).placeholder(R.drawable.image_empty).error(R.drawable.image_empty).into(imageView);
		} else {
			showProgress(progressBar, true);
		}

		// The returned layout is also the key handed back to destroyItem and isViewFromObject.
		container.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	/**
	 * Returns the first index whose URL equals imagePath, or 0 if none match. With ["a","b","a"],
	 * tapping the third page opens full screen at 0.
	 */
	private int getImagePosition(String imagePath) {
		if (contents == null)
			return 0;
		int position = 0;
		for (int i = 0; i < contents.size(); i++) {
			if (imagePath.equals(contents.get(i))) {
				position = i;
				break;
			}
		}
		return position;
	}


	/**
	 * mContext must be a MainActivity, or the cast throws.
	 */
	private void goToFullScreen(ArrayList<String> imageUrls, int position) {

		new FullScreenFragment();
		((MainActivity) mContext).addFadeInOutFragment(FullScreenFragment.newInstance(imageUrls, position), FullScreenFragment.getTAG());

	}

	private void showProgress(ProgressBar progressBar, boolean showProgress) {
		if (progressBar != null) {
			progressBar.setVisibility((showProgress) ? View.VISIBLE : View.GONE);
		}

	}


}
