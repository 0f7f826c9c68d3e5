/*
 * Shows one image URL in a zoomable ImageViewTouch, loading it with Universal Image Loader and
 * showing a progress bar while it loads. newInstance keeps the URL in the arguments and the host
 * fragment in a field. onCreate refills whichever is missing from the arguments or the parent
 * fragment. onCreateView unlocks rotation, binds the views through ButterKnife and fetches the
 * loader. setUpUI registers the fragment as MainActivity's back listener and starts the load. The
 * close button and back press both pop the host fragment's back stack, and onDestroy removes the
 * back listener again.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.customviews.ImageViewTouch;
import com.galrivex.nzs.utils.BaseBackPressedListener;

public final class FullScreenImageFragment extends BaseFragment implements BaseBackPressedListener.OnBackPressedListener{


	private final String TAG = getClass().getSimpleName();
	@BindView(R.id.imgDisplay) ImageViewTouch imgDisplay;
	@BindView(R.id.image_progress) ProgressBar imageProgressBar;
	@BindView(R.id.btnVideo_preview_play) Button videoPlayButton;
	private String itemImageURL;
	private ImageLoader imageLoader;
	/**
	 * Host whose manager's back stack is popped on close or back; if it is null, neither action
	 * does anything.
	 */
	private Fragment mFragment;
	private static final String ARG_ITEM_IMAGE_URL = "item_image_url";

	public FullScreenImageFragment() {
		
	}
	/**
	 * The URL is kept in the arguments; a system-re-created instance takes its parent fragment as host.
	 */
	public static FullScreenImageFragment newInstance(Fragment fragment,String itemImageURL){

		FullScreenImageFragment fullScreenImageFragment = new FullScreenImageFragment();
		// This field is not saved in the arguments, so a re-created instance gets it from
		// onCreate's getParentFragment fallback instead.
		fullScreenImageFragment.mFragment = fragment;
		Bundle args = new Bundle();
		// A null URL leaves the key absent, so getString returns null and loadImages shows
		// nothing.
		if (itemImageURL != null){
			fullScreenImageFragment.itemImageURL = itemImageURL;
			args.putString(ARG_ITEM_IMAGE_URL, itemImageURL);
		}
		fullScreenImageFragment.setArguments(args);
		return fullScreenImageFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field is already set when built through newInstance, so only a re-created instance
		// reads the arguments.
		if (itemImageURL == null && getArguments() != null) {
			itemImageURL = getArguments().getString(ARG_ITEM_IMAGE_URL);
		}
		if (mFragment == null) {
			mFragment = getParentFragment();
		}
		if (MainActivity.mainActivity != null) {
			MainActivity.mainActivity.setTracker(getTAG());
		}
	}

	@Override
	public void initializePresenter() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
		// Lets the image rotate while shown; FullScreenFragment.onDestroyView restores portrait.
		getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		view = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
			Log.d(TAG,"onCreateView");
			// Binding must follow inflation; until then the view fields are null, which
			// showProgress guards against.
			ButterKnife.bind(this,view);
			// loadImages uses this loader, so it may only run after onCreateView.
			imageLoader = ImageLoader.getInstance();
		}catch (Exception e){
			Log.e(TAG, "onCreateView: "+e.toString() );
		}
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		boolean isActivity = context instanceof Activity;
	}

	@Override
	protected void setUpToolBar() {

	}

	@Override
	protected void setUpUI() {
		try {
			((MainActivity) getLifecycleActivity()).setOnBackPressedListener(this);
			loadImages(itemImageURL);
		}catch (Exception e){
			Log.e(TAG, "setUpUI: "+e.toString() );
		}
	}

	// to load images on the view according to URLs
	public void loadImages(String imageURL) {
		if (imageURL != null){

			// The progress bar appears when loading starts and hides on either failure or
			// completion, so it never stays up once the load ends.
			imageLoader.displayImage(imageURL,
					imgDisplay,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							showProgress(true);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							showProgress(false);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							showProgress(false);
						}
					});

		}

	}


	@OnClick(R.id.btnClose)
	public void onCloseClicked(View view) {
		if (mFragment !=null){
			// Pops the host's manager, not this fragment's own, closing the whole full-screen
			// pager.
			mFragment.getParentFragmentManager().popBackStack();
	   }
	}
	@Override
	public void onResume() {
		super.onResume();
		// When resumed while not both added and visible, the current full-screen pager, if any, is
		// asked to go back.
		if (!(isAdded() && isVisible())) {
			if (FullScreenFragment.fullScreenFragment != null) {
				FullScreenFragment.fullScreenFragment.goBack();
			}
		}
	}


	private void showProgress(boolean status) {
		// The bound views are null before binding and after unbind, so a late loader callback
		// changes nothing.
		if (imageProgressBar !=null) {
			imageProgressBar.setVisibility(status ? View.VISIBLE : View.GONE);
		}
	}
	
	
	private void showPlayButton(boolean status) {
		if (videoPlayButton !=null) {
			videoPlayButton.setVisibility(status ? View.VISIBLE : View.GONE);
		}
	}



	@Override
	public void onDestroy() {
		MainActivity mainActivity = ((MainActivity) getLifecycleActivity());
		// Clearing the listener stops MainActivity from calling doBack on a destroyed fragment.
		mainActivity.setOnBackPressedListener(null);
		super.onDestroy();
	}


	@Override
	public void doBack() {
		if (mFragment!=null){
			mFragment.getParentFragmentManager().popBackStack();
		}
	}

	public static String getTAG(){
		return "FullScreenImageFragment";
	}
}
