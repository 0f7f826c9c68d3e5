/*
 * Shows a swipeable pager of full-screen images built from a list of URLs passed in the fragment
 * arguments. newInstance stores the list with Parceler and the start index in the arguments, and
 * onCreate unpacks them. onCreateView then builds the adapter on the same list instance and opens
 * the pager at that index. While its view exists, the instance is published in a static field so
 * child pages can call goBack, and updateAdapters later refills the shared list in place.
 * onDestroyView switches the activity back to portrait and clears the static field.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.FullScreenImagePagerAdapter;
import com.galrivex.nzs.ui.customviews.ExtendedViewPager;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FullScreenFragment extends Fragment{

    /**
     * Follows the runtime class name for logging, while getTAG returns a fixed string used for the
     * tracker.
     */
    final String TAG = getClass().getSimpleName();
    private int mPosition;
    private final static String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private final static String BUNDLE_EXTRA_2 = "BUNDLE_EXTRA_2";
    private FullScreenImagePagerAdapter fullScreenImagePagerAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView only when it still points at this instance,
     * so destroying an older instance never clears a newer one; FullScreenImageFragment.onResume
     * reads it.
     */
    public static FullScreenFragment fullScreenFragment;

    /**
     * The adapter holds this exact list, so updateAdapters must mutate it rather than reassign it
     * for the pager to see changes.
     */
    private ArrayList<String> urlArrayList = new ArrayList<>();
    public FullScreenFragment() {
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * The list is wrapped with Parceler so it can travel as a Parcelable; for example
     * newInstance(urls, 2) opens the pager on the third image.
     */
    public static FullScreenFragment newInstance(ArrayList<String> urlArrayList,int pos) {
        FullScreenFragment fragment = new FullScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA, Parcels.wrap(urlArrayList));
        bundle.putInt(BUNDLE_EXTRA_2,pos);
        fragment.setArguments(bundle);
        return fragment;
    }


    public void updateAdapters(ArrayList<String> urlArrayList) {

        // Does nothing before onCreateView has built the adapter.
        if (fullScreenImagePagerAdapter!=null){
            // The identity check matters: if the caller passes the list already held, clear()
            // would empty the source too and addAll would copy nothing; a null list only
            // re-notifies.
            if (urlArrayList != null && this.urlArrayList != urlArrayList) {
                this.urlArrayList.clear();
                this.urlArrayList.addAll(urlArrayList);
            }
            fullScreenImagePagerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.mainActivity !=null) {
            MainActivity.mainActivity.setTracker(getTAG());
        }
        if (getArguments() != null) {
            // Runs before onCreateView, so the list and position are ready for the adapter; an
            // unwrapped null list makes onCreateView skip the adapter.
            urlArrayList = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
            mPosition = getArguments().getInt(BUNDLE_EXTRA_2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_fullscreen, container, false);
            Log.d(TAG,"onCreateView");
            fullScreenFragment = this;
            ExtendedViewPager viewPager = view.findViewById(R.id.pager);
            if (urlArrayList !=null) {
                // The child fragment manager makes each page a child of this fragment, which
                // FullScreenImageFragment falls back to through getParentFragment.
                fullScreenImagePagerAdapter = new FullScreenImagePagerAdapter(getChildFragmentManager(),FullScreenFragment.this,urlArrayList);
                viewPager.setAdapter(fullScreenImagePagerAdapter);
                // Called after setAdapter so the index refers to pages that now exist.
                viewPager.setCurrentItem(mPosition);
            }
        }catch (Exception e){
            // Any failure is only logged, and the returned view may then be null.
            Log.e(TAG, "onCreateView: "+e.toString() );
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the UNSPECIFIED orientation that FullScreenImageFragment sets, so leaving the
        // viewer returns to portrait.
        getLifecycleActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (fullScreenFragment == this) {
            fullScreenFragment = null;
        }
        super.onDestroyView();
        Log.d(TAG,"onDestroyView");
    }


    public void goBack(){
        getParentFragmentManager().popBackStack();
    }


    public static String getTAG(){
        return "FullScreenFragment";
    }

}
