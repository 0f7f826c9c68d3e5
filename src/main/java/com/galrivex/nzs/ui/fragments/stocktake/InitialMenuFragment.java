/*
 * Shows the stock take menu, whose freeze, count, update and delete buttons open the matching
 * screens. Each navigation helper either replaces the child of the container that holds the
 * breadcrumb parent fragment or, when no breadcrumb parent is set, adds the screen through
 * MainActivity. Count, update and delete are guarded by BaseApplication load flags, so a tap while
 * a flag is set does nothing. The drawer is locked when the view is created and unlocked in
 * onDestroy, which also clears the stock take load flag.
 */
package com.galrivex.nzs.ui.fragments.stocktake;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BaseFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

/** A simple {@link androidx.fragment.app.Fragment} subclass. */
public class InitialMenuFragment extends BaseFragment {

  final String TAG = this.getClass().getSimpleName();
  private SearchView searchView;
  private TextView mTitle;
  /**
   * Static handle to this fragment while its view exists. It is set in onCreateView and cleared in
   * onDestroyView.
   */
  public static InitialMenuFragment initialMenuFragment;

  public InitialMenuFragment() {
    // Required empty public constructor
  }

  public static InitialMenuFragment newInstance() {
    return new InitialMenuFragment();
  }

  @Override
  protected void initializePresenter() {}

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = null;
    // Any exception from inflating, binding or the MainActivity cast is logged and swallowed. The
    // static handle and the drawer lock are set only if every step before them succeeded.
    try {
      view = inflater.inflate(R.layout.fragment_stock_take_initial_menu, container, false);
      ButterKnife.bind(this, view);
      initialMenuFragment = this;

      ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
      Log.d(TAG, "onCreateView");

    } catch (Exception e) {
      Log.e(TAG, "onCreateView: " + e.toString());
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    initialMenuFragment = null;
    Log.d(TAG, "onDestroyView");
    super.onDestroyView();
  }

  @Override
  protected void setUpUI() {}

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

    toolbarTitle.setText(R.string.stock_take);

    // As on the freeze options screen, the back button pops the parent back stack and the
    // Toolbar's padding and insets are zeroed around the custom bar.
    Toolbar parent = (Toolbar) customLayout.getParent();
    parent.setPadding(0, 0, 0, 0);
    parent.setContentInsetsAbsolute(0, 0);

    ((MainActivity) getLifecycleActivity()).setUpSearchBar(searchView,
        BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb());
  }

  /**
   * Freeze has no load flag, so each tap that gets through the click debounce starts a new
   * navigation.
   */
  @OnClick(R.id.btn_freeze)
  public void onClickFreeze(View view) {
    goToFreezeOptionsFragment();
  }

  @OnClick(R.id.btn_count)
  public void onClickCount(View view) {
    // The flag is set before navigating, so further taps are ignored while it stays true. Click
    // handlers run on the UI thread, so two clicks cannot both pass the check.
    if(!BaseApplication.getBaseApplication().isLoadCountListScreen()){
      BaseApplication.getBaseApplication().setLoadCountListScreen(true);
      goToCountListFragment();
    }

  }

  @OnClick(R.id.btn_update)
  public void onClickUpdate(View view) {
    if(!BaseApplication.getBaseApplication().isLoadUpdateCountListScreen()){
      BaseApplication.getBaseApplication().setLoadUpdateCountListScreen(true);
      goToUpdateCountListFragment();
    }

  }

  @OnClick(R.id.btn_delete)
  public void onClickDelete(View view) {
    if(!BaseApplication.getBaseApplication().isLoadDeleteCountListScreen()){
      BaseApplication.getBaseApplication().setLoadDeleteCountListScreen(true);
      goToDeleteCountListFragment();
    }

  }

  /**
   * The unlock is in onDestroy, not onDestroyView, so the drawer stays locked while this fragment
   * sits on the back stack with its view destroyed. onCreateView locks it again when the user
   * returns.
   */
  @Override
  public void onDestroy() {
    ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(false);
    BaseApplication.getBaseApplication().setLoadStockTakeScreen(false);

    Log.d(TAG, "onDestroy");
    super.onDestroy();

  }

  /**
   * When a breadcrumb parent exists, its own parent fragment must be a BaseContainerFragment, or
   * the cast throws. replaceChildFragment gets a fresh instance, true, and the screen's tag.
   */
  private void goToFreezeOptionsFragment(){
    if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
      FreezeOptionsFragment freezeOptionsFragment = new FreezeOptionsFragment();
      ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
          .replaceChildFragment(FreezeOptionsFragment.newInstance(),true,FreezeOptionsFragment.getTAG());
    }else {
      FreezeOptionsFragment freezeOptionsFragment = new FreezeOptionsFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(FreezeOptionsFragment.newInstance(),
          FreezeOptionsFragment.getTAG());
    }
  }

  /**
   * Same branching as goToFreezeOptionsFragment, but for the count list screen and its tag.
   */
  private void goToCountListFragment(){
    if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
      CountListFragment countListFragment = new CountListFragment();
      ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
          .replaceChildFragment(CountListFragment.newInstance(),true,CountListFragment.getTAG());
    }else {
      CountListFragment countListFragment = new CountListFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(CountListFragment.newInstance(),
          CountListFragment.getTAG());
    }
  }

  private void goToUpdateCountListFragment(){
    if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
      UpdateCountListFragment updateCountListFragment = new UpdateCountListFragment();
      ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
          .replaceChildFragment(UpdateCountListFragment.newInstance(),true,UpdateCountListFragment.getTAG());
    }else {
      UpdateCountListFragment updateCountListFragment = new UpdateCountListFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(UpdateCountListFragment.newInstance(),
          UpdateCountListFragment.getTAG());
    }
  }

  private void goToDeleteCountListFragment(){
    if(BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb()!=null){
      DeleteCountListFragment deleteCountListFragment = new DeleteCountListFragment();
      ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment())
          .replaceChildFragment(DeleteCountListFragment.newInstance(),true,DeleteCountListFragment.getTAG());
    }else {
      DeleteCountListFragment deleteCountListFragment = new DeleteCountListFragment();
      ((MainActivity) getLifecycleActivity()).addFragment(DeleteCountListFragment.newInstance(),
          DeleteCountListFragment.getTAG());
    }
  }

  /**
   * Fixed tag string, static so it can be used without an instance.
   */
  public static String getTAG() {
    return "InitialMenuFragment";
  }
}
