/*
 * Shows one level of a catalog hierarchy as a list. open() replaces the main content with a new
 * instance, passing the level name, an optional fragment name and a parcel-wrapped sub-category
 * list as arguments. onCreateView reads these, builds the adapter and calls prepareListData. For
 * "MAIN_LEVEL", prepareListData fills the list from a JSON catalog in shared preferences;
 * otherwise it uses the argument list. A retry button asks MainActivity to request the catalog
 * again, and a static field holds the latest instance.
 */
package com.galrivex.nzs.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.CatalogItemRecycleAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class BreadcrumbFragment extends Fragment {
  public FragmentActivity getLifecycleActivity() {
    return getActivity();
  }

  private LinearLayout mEmptyDrawerView;
  private static final String BUNDLE_EXTRA_CATALOG_LEVEL = "BUNDLE_EXTRA_CATALOG_LEVEL";
  private static final String BUNDLE_EXTRA_FRAGMENT_NAME = "BUNDLE_EXTRA_FRAGMENT_NAME";
  private static final String BUNDLE_EXTRA_SUB_CATEGORY_LIST = "BUNDLE_EXTRA_SUB_CATEGORY_LIST";

  private CatalogItemRecycleAdapter mCatalogItemRecycleAdapter;
  private RecyclerView mRecyclerView;
  private String mCategoryName, mFragmentName;
  private ProgressBar mLoadingView;
  public static BreadcrumbFragment breadcrumbFragment;

  public BreadcrumbFragment() {
    // Required empty public constructor
  }

  /**
   * Arguments are attached only when categoryName is non-null, and the fragment name only when it
   * is also non-null. commitAllowingStateLoss lets the replace happen even after the activity
   * saved its state.
   */
  public static void open(FragmentActivity activity, boolean addToStack,
      String fragmentName, String categoryName, List<CatalogItem> subCategoryList) {
    Fragment f = new BreadcrumbFragment();
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    // Registered under getTAG(), so the fragment can be found by that tag.
    transaction.replace(R.id.main_content, f, getTAG());
    if (addToStack) {
      transaction.addToBackStack(null);
    }
    if (categoryName != null) {
      Bundle args = new Bundle();
      if (fragmentName != null) {
        args.putString(BUNDLE_EXTRA_FRAGMENT_NAME, fragmentName);
      }
      args.putString(BUNDLE_EXTRA_CATALOG_LEVEL, categoryName);
      args.putParcelable(BUNDLE_EXTRA_SUB_CATEGORY_LIST, Parcels.wrap(subCategoryList));
      f.setArguments(args);
    }
    transaction.commitAllowingStateLoss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_breadcrumb, container, false);

    mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    mEmptyDrawerView = (LinearLayout) rootView.findViewById(R.id.empty_drawer_view);
    Button emptyDrawerViewButton = (Button)rootView.findViewById(R.id.btn_retry);
    mLoadingView = (ProgressBar)rootView.findViewById(R.id.h_loading);
    // Retry does nothing unless MainActivity's static instance is set. Otherwise it marks the
    // drawer empty, starts a catalog request and shows the spinner, which prepareListData hides
    // again.
    emptyDrawerViewButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.mainActivity != null) {
          MainActivity.mainActivity.setDrawerEmpty(true);
          MainActivity.mainActivity.performCatalogRequest();
          mLoadingView.setVisibility(View.VISIBLE);
        }
      }
    });

    if (getArguments() != null) {
      // Both values come from the bundle built in open(); without arguments they stay null.
      mCategoryName = getArguments().getString(BUNDLE_EXTRA_CATALOG_LEVEL);
      mFragmentName = getArguments().getString(BUNDLE_EXTRA_FRAGMENT_NAME);
    }

    initRecyclerView();
    prepareListData();

    // Set after the view is built; onDestroy clears it only while it still points at this
    // instance.
    breadcrumbFragment = this;
    return rootView;
  }

  public List<CatalogItem> retrieveObjectFromSharedPreferences() {
    // Reads the JSON stored under "CATALOG_LIST" in preferences named after the package. The
    // TypeToken keeps CatalogItem as the element type, so Gson yields CatalogItem objects rather
    // than maps. A missing key gives null.
    SharedPreferences sharedPrefs = getLifecycleActivity().getSharedPreferences(
        getLifecycleActivity().getPackageName(), Context.MODE_PRIVATE);
    Gson gson = new Gson();
    Type type = new TypeToken<ArrayList<CatalogItem>>() {}.getType();
    return gson.fromJson(sharedPrefs.getString("CATALOG_LIST", null), type);
  }

  public void prepareListData() {
    if (mLoadingView!= null) {
    // The retry spinner is hidden first, whichever branch follows.
    mLoadingView.setVisibility(View.GONE);
  }
    if (mCategoryName.equals("MAIN_LEVEL")) {
      List<CatalogItem> catalogList = retrieveObjectFromSharedPreferences();
      if (catalogList != null) {
        mEmptyDrawerView.setVisibility(View.GONE);
        mCatalogItemRecycleAdapter.updateData(catalogList, 0);
      } else {
          // A stored catalog that is missing shows the empty view with its retry button.
          mEmptyDrawerView.setVisibility(View.VISIBLE);
        }
    }
    else {
      List<CatalogItem> catalogItems =
          Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA_SUB_CATEGORY_LIST));
      // For a sub-level, a null list leaves the empty view as it was.
      if (catalogItems != null) {
          mEmptyDrawerView.setVisibility(View.GONE);
          mCatalogItemRecycleAdapter.updateData(catalogItems, 0);
      }
    }
  }

  protected void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setNestedScrollingEnabled(false);
    // The adapter also receives the value of BaseApplication's getParenTFragmentForBreadCrumb()
    // and starts empty; prepareListData fills it afterwards.
    mCatalogItemRecycleAdapter =
        new CatalogItemRecycleAdapter(getLifecycleActivity(),
            BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb(),
            new ArrayList<CatalogItem>());
    mRecyclerView.setAdapter(mCatalogItemRecycleAdapter);
  }

  public String getFragmentName() {
    // Returns an empty string instead of null, so callers can compare it without a null check.
    return mFragmentName != null ? mFragmentName : "";
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (breadcrumbFragment == this) {
      breadcrumbFragment = null;
    }
  }

  public static String getTAG() {
    return  "BreadcrumbFragment";
  }

}
