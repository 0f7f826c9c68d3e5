/*
 * Shows a two-tab screen in which a ViewPager switches between a main stock room freeze page and a
 * consignment stock room freeze page, with a TabLayout above it. onCreateView inflates and binds
 * the pager, tabs and coordinator views, and setUpUI and setUpToolBar depend on those bound
 * fields. The tabs are linked to the pager in a posted Runnable, which also draws dividers between
 * them. The toolbar gets a back button that pops the parent back stack and a hidden search view
 * that is handed to MainActivity.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FreezeOptionsFragment extends BaseFragment {

  @BindView(R.id.coordinator_content)
  CoordinatorLayout mCoordinatorLayout;
  final String TAG = this.getClass().getSimpleName();

  public FreezeOptionsFragment() {
    // Required empty public constructor
  }

  public static FreezeOptionsFragment newInstance() {
    return new FreezeOptionsFragment();
  }

  @Override
  protected void initializePresenter() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // MainActivity.mainActivity is a static reference that may be null, so the tracker call is
    // skipped instead of failing.
    if (MainActivity.mainActivity != null) {

      MainActivity.mainActivity.setTracker(getTAG());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = null;
    // Inflation and binding errors are logged, not rethrown, so this can return null or an unbound
    // view and leave the @BindView fields null for the setup methods.
    try {
      view = inflater.inflate(R.layout.fragment_freeze_options, container, false);

      Log.d(TAG, "onCreateView");
      ButterKnife.bind(this, view);

    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());

    }
    return view;
  }

  @Override
  protected void setUpUI() {

    setupViewPager(mViewPager);
    // Linking the tabs and styling their strip is posted to the UI thread's queue, so it runs
    // after the rest of this method. A NullPointerException there is only printed.
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        try {
          mTabLayout.setupWithViewPager(mViewPager);
          loadCustomTab();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      }
    });

    //clear existing page change listeners before adding the tab listener
    mViewPager.clearOnPageChangeListeners();
    // The clear runs now, but the posted setupWithViewPager runs later, so the listener that call
    // installs is added after the clear and is kept.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
      @Override
      public void onPageSelected(int position) {

      }
    });

  }

  @Override
  protected void setUpToolBar() {

    View customLayout = getLifecycleActivity()
        .getLayoutInflater().inflate(R.layout.custom_actionbar_back_with_search, null);
    SearchView searchView = customLayout.findViewById(R.id.searchView);
    searchView.setVisibility(View.GONE);

    TextView toolbarTitle = customLayout.findViewById(R.id.title_text_back);

    mToolBar.addView(customLayout);
    customLayout.findViewById(R.id.imgVbackAr).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getParentFragmentManager().popBackStack();
      }
    });

    toolbarTitle.setText(R.string.freeze_by_fragment);

    // getParent returns the Toolbar only because addView already ran above, and before that it
    // would be null.
    Toolbar parent = (Toolbar) customLayout.getParent();
    parent.setPadding(0, 0, 0, 0);
    parent.setContentInsetsAbsolute(0, 0);



    ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView,
        BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
  }

  /**
   * Pages follow insertion order: position 0 is the main stock room page and position 1 is the
   * consignment page. They are held by the child fragment manager, so they belong to this
   * fragment.
   */
  private void setupViewPager(ViewPager viewPager) {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    adapter
        .addFragment(new FreezeByMainStockRoomFragment(), getString(R.string.main_stock_room_fragment));
    adapter.addFragment(new FreezeByConsignmentStockRoomFragment(),
        getString(R.string.consignment_stock_room_fragment));
    viewPager.setAdapter(adapter);
  }




  @BindView(R.id.viewpager)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout mTabLayout;

  private void loadCustomTab() {
    View vg = mTabLayout.getChildAt(0);
    if (vg instanceof LinearLayout) {
      LinearLayout linearLayout = (LinearLayout) vg;
      // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, so the two tabs get one divider of 2
      // by 10 pixels, padded 20 pixels at its ends.
      linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
      GradientDrawable verticalDivider = new GradientDrawable();
      verticalDivider.setColor(
          ContextCompat.getColor(requireContext(), R.color.count_list_tab_text_color_default));
      verticalDivider.setSize(2, 10);
      linearLayout.setDividerPadding(20);
      linearLayout.setDividerDrawable(verticalDivider);

    }
  }


  public static String getTAG() {
    return "FreezeOptionsFragment";
  }


  /**
   * Pager adapter backed by two parallel lists: the fragment and the title at the same index form
   * one page. addFragment appends to both lists, so they stay the same length.
   * FragmentPagerAdapter calls getItem for a position only when its manager has no fragment for
   * that page yet.
   */
  private static class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    public void addFragment(Fragment fragment, String title) {
      mFragments.add(fragment);
      mFragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mFragmentTitles.get(position);
    }

  }
}
