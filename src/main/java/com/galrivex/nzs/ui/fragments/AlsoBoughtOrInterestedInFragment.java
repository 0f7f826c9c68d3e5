/*
 * Shows a vertical list of products related to one item: either its "also bought" list or its "may
 * interested" list, chosen by a boolean passed when the fragment is created. The item and the flag
 * travel in the arguments Bundle, wrapped with Parceler, and are read back in onCreate. setUpUI
 * then fills a freshly built adapter from the matching list. A presenter built in
 * initializePresenter is forwarded the start, stop and destroy lifecycle calls, and its
 * featured-items result, handled in showProductByCodeFeaturedItemsResponse, opens a product detail
 * screen on success. A static field and an application-wide flag expose whether this screen
 * currently exists.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ProductServiceImpl;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.ItemDataProDetails;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.adapters.SearchProductListRecycleAdapter;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Implements ProductView, but only the featured-items callback does any work; the other view
 * callbacks have empty bodies.
 */
public class AlsoBoughtOrInterestedInFragment extends BaseFragment implements ProductView {

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_feed)
    ImageView mEmptySearchResult;
    protected Presenter presenter;
    /**
     * Instance log tag taken from the runtime class name, separate from the fixed string returned
     * by the static getTAG.
     */
    String TAG = getClass().getSimpleName();
    private static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    private static final String IS_ALSO_BOUGHT = "IS_ALSO_BOUGHT";
    /**
     * Set in onCreateView after binding and cleared in onDestroyView, so it is non-null only while
     * a view of this fragment exists, and it points at the most recently created one.
     */
    public static AlsoBoughtOrInterestedInFragment alsoBoughtOrInterestedInFragment;
    public boolean flagViewCreated = false;
    private SearchProductListRecycleAdapter mSearchProductListRecycleAdapter;

    /**
     * With no arguments set, onCreate skips reading them, so mItem stays null, the list stays
     * empty and the toolbar shows the interested-in title because mIsAlsoBought stays false.
     */
    public static AlsoBoughtOrInterestedInFragment newInstance() {
        return new AlsoBoughtOrInterestedInFragment();
    }

    private Item mItem;
    private boolean mIsAlsoBought;

    /**
     * The item is wrapped with Parcels so the Bundle can hold it, and the arguments survive the
     * fragment being recreated.
     */
    public static AlsoBoughtOrInterestedInFragment newInstance(Item item, boolean isAlsoBought) {
        AlsoBoughtOrInterestedInFragment fragment = new AlsoBoughtOrInterestedInFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(item));
        args.putBoolean(IS_ALSO_BOUGHT, isAlsoBought);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Uses the same two keys as the Item overload, so onCreate reads both kinds of argument the
     * same way.
     */
    public static AlsoBoughtOrInterestedInFragment newInstance(ItemDataProDetails itemDataProDetails, boolean isAlsoBought) {
        AlsoBoughtOrInterestedInFragment fragment = new AlsoBoughtOrInterestedInFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_EXTRA, Parcels.wrap(itemDataProDetails));
        args.putBoolean(IS_ALSO_BOUGHT, isAlsoBought);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raised here and lowered again in onDestroy, so the application can tell that this screen
        // is alive.
        BaseApplication.getBaseApplication().setAlsoBoughtOrInterestedInFragment(true);
        // Any exception from the tracker call or from unwrapping is logged and swallowed, which
        // leaves mItem null and mIsAlsoBought false.
        try {
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.setTracker(getTAG());
            }

            if (getArguments() != null) {
                mItem = Parcels.unwrap(getArguments().getParcelable(BUNDLE_EXTRA));
                mIsAlsoBought = getArguments().getBoolean(IS_ALSO_BOUGHT);
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.toString());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflated without attaching, because the fragment manager adds the returned view
            // itself.
            view = inflater.inflate(R.layout.fragment_also_bought_or_interested, container, false);
            ButterKnife.bind(this, view);

            // Assigned only after binding succeeds, so a failed inflate leaves the static
            // reference unchanged.
            alsoBoughtOrInterestedInFragment = this;
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.toString());
        }
        ((MainActivity) getLifecycleActivity()).lockNavigationDrawer(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while the fragment is detached or hidden pops the back stack instead of staying
        // on screen.
        if (!isAdded() || !isVisible()) {
            goBack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter stays null until initializePresenter runs, so each lifecycle hook checks
        // it before forwarding.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        BaseApplication.getBaseApplication().setAlsoBoughtOrInterestedInFragment(false);

    }

    @Override
    public void onDestroyView() {
        // The static reference is cleared before the superclass tears the view down.
        alsoBoughtOrInterestedInFragment = null;
        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A nextAnim of 0 means there is no animation resource, so the flag is set at once and the
        // default animation is used.
        if (nextAnim == 0) {
            flagViewCreated = true;
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // Loads the transition animation resource, and the listener below marks the view ready
        // when the animation ends.
        Animation mLoadAnimation = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);

        mLoadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d(TAG, "Animation started.");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d(TAG, "Animation ended.");
                // Becomes true once a transition animation ends (at once when there is none), and
                // it is never reset here.
                flagViewCreated = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d(TAG, "Animation repeating.");
            }
        });
        return mLoadAnimation;
    }

    @Override
    protected void setUpUI() {
        try {
            // The adapter must exist before updateData is called; it starts with an empty list.
            initRecyclerView();
            if (mItem != null) {
                // Example: with mIsAlsoBought true but an empty also-bought list and three
                // may-interested items, the else branch shows those three items; with
                // mIsAlsoBought false the may-interested list is always the one used, and if both
                // lists are empty the adapter stays empty.
                if (mItem.getAlsoBought() != null && mItem.getAlsoBought().size() > 0 && mIsAlsoBought) {
                    mSearchProductListRecycleAdapter.updateData(mItem.getAlsoBought(), 0);
                } else if (mItem.getMayInterested() != null && mItem.getMayInterested().size() > 0) {
                    mSearchProductListRecycleAdapter.updateData(mItem.getMayInterested(), 0);
                }
            }
            ((MainActivity) getLifecycleActivity()).getUserForWebServiceCall();
        } catch (Exception e) {
            Log.e(TAG, "setUpUI: " + e.toString());
        }
    }

    @Override
    protected void setUpToolBar() {
        // Inflated with a null parent and then placed inside mToolBar, replacing whatever the
        // toolbar held before.
        View mToolbarView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.custom_actionbar_back, null);

        TextView titleText = mToolbarView.findViewById(R.id.title_text_back);
        // The title follows only the flag, not which list setUpUI actually filled.
        if (mIsAlsoBought)
            titleText.setText(R.string.title_also_bought);
        else
            titleText.setText(R.string.title_interested_in);

        ImageView imgVBack = mToolbarView.findViewById(R.id.imgVbackAr);
        // Brought to the front so the back icon is drawn above its siblings and receives taps.
        imgVBack.bringToFront();
        imgVBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the parent fragment manager's back stack, the same thing goBack does.
                getParentFragmentManager().popBackStack();
            }
        });

        mToolBar.removeAllViews();
        mToolBar.addView(mToolbarView);
        // After addView the parent is mToolBar; zeroing its padding and content insets lets the
        // custom bar span the full width.
        Toolbar parent = (Toolbar) mToolbarView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
    }

    @Override
    public void initializePresenter() {
        // Each call builds a new service and presenter; attachView runs before onCreate so the
        // presenter has its view from the start.
        ProductServiceImpl service = new ProductServiceImpl(new NZSService());
        presenter = new ProductPresenterImpl(getLifecycleActivity(), service, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public void showCatalogResponse(CatalogResponse catalogResponse) {

    }

    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse) {

    }

    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse) {

    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse productDetailByProductCodeResponse) {

    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse productListForCatalogResponse) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLogoutUserResponse(LogoutUserResponse mLogoutUserResponse) {

    }

    /**
     * When setShow is true, the placeholder image replaces the list, and isNetwork picks the
     * network-error image over the empty-data image. When either view is unbound, nothing changes.
     */
    private void toggleView(boolean setShow, boolean isNetwork) {
        if (mEmptySearchResult == null || mRecyclerView == null) {
            return;
        }

        if (setShow) {
            mEmptySearchResult.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            if (isNetwork)
                mEmptySearchResult.setImageResource(R.drawable.network_error_image);
            else
                mEmptySearchResult.setImageResource(R.drawable.empty_data_image);
        } else {
            mEmptySearchResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the vertical layout and an adapter over an empty list; setHasFixedSize tells the
     * RecyclerView that its own size does not change with the adapter's contents.
     */
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mSearchProductListRecycleAdapter = new SearchProductListRecycleAdapter(getLifecycleActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mSearchProductListRecycleAdapter);
    }

    /**
     * Make a request to fetch product by code featured items using the presenter.
     */
    public void performProductByCodeFeaturedItemsRequest(String productCode, String sequence, String customerNo, String isFeatured, String email) {
        // When offline, only the warning dialog is shown: no loader starts and no request is sent.
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // The loader started here is hidden again in showProductByCodeFeaturedItemsResponse.
            setLoading(true, getLifecycleActivity().getString(R.string.progress_view_message_product));
            ((ProductPresenter) presenter).getProductByCodeFeaturedItems(productCode, sequence, customerNo, isFeatured, email);
        } else {
            showAlertDialog(false, "Warning", "No internet connection was found", null);
        }
    }

    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // The loader is hidden before the visibility check, so it does not stay up when the
        // fragment has gone.
        setLoading(false, null);
        // The response is dropped when the fragment is detached or hidden.
        if (isAdded() && isVisible()) {
            // Checked in order: success maps the response to an Item and opens the detail screen,
            // an expired token clears the session data, and any other result shows the first
            // model-state info entry for an API error that carries a model state, or else the
            // response message.
            if (productByCodeFeaturedItemsResponse.isSuccess()) {
                goToProductListFragment(((MainActivity) getLifecycleActivity()).mapToItemObject(productByCodeFeaturedItemsResponse));

            } else if (productByCodeFeaturedItemsResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(getLifecycleActivity());
            } else {
                if (productByCodeFeaturedItemsResponse.isAPIError() && productByCodeFeaturedItemsResponse.getModelState() != null) {
                    showTopSnackBar(productByCodeFeaturedItemsResponse.getModelState().getInfo().get(0), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                } else {

                    showTopSnackBar(productByCodeFeaturedItemsResponse.getMessage(), ContextCompat.getColor(requireContext(), R.color.sign_up_password_text_color));
                }
            }
        }
    }

    private void goToProductListFragment(Item item) {
        // When a breadcrumb parent fragment is registered, the detail screen replaces a child
        // inside that fragment's parent container; otherwise MainActivity adds it. Both paths pass
        // false and true to newInstance.
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            new ProductDetailVariantFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(
                    ProductDetailVariantFragment.newInstance(item, false, true), true, ProductDetailVariantFragment.getTAG());
        } else {
            new ProductDetailVariantFragment();
            ((MainActivity) getLifecycleActivity()).addFragment(
                    ProductDetailVariantFragment.newInstance(item, false, true), ProductDetailVariantFragment.getTAG());

        }
    }

    public void goBack() {
        // Removes the top entry from the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    public static String getTAG() {
        // A fixed string, independent of the runtime class, that onCreate passes to the activity
        // tracker.
        return "AlsoBoughtOrInterestedInFragment";
    }

}
