/*
 * Acts as the one host activity: it shows fragments in a single container under a breadcrumb
 * toolbar and a side drawer, and it is the view for a product, a contact and an order-receipt
 * presenter, whose results come back through the show callbacks. Creation wires the presenters,
 * starts a catalog download, builds the drawer from the stored login and resends any receipt saved
 * for retry. Each resume runs an order-unlock pass, an app-status check and scanner setup, and
 * pause drops the scanner claim. Login, customer, config and other objects are kept as Gson JSON
 * in one private preferences file named after the package. Honeywell AIDC scanning is set up
 * asynchronously, and each scan goes to the single receiver set through registerReceiver, while
 * other classes reach this instance through the static mainActivity field.
 */
package com.galrivex.nzs.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.BarcodeReaderInfo;
import com.honeywell.aidc.InvalidScannerNameException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.rokpetek.breadcrumbtoolbar.BreadcrumbToolbar;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.domain.ContactServiceImpl;
import com.galrivex.nzs.domain.OrderReceiptServiceImpl;
import com.galrivex.nzs.domain.ProductServiceImpl;
import com.galrivex.nzs.dto.BinItemResponse;
import com.galrivex.nzs.dto.FloatingButtonCodinates;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.ReceiptOneOrMoreProduct;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.model.db.DatabaseManager;
import com.galrivex.nzs.model.entities.request.LogoutUserRequest;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.AddLabelResponse;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.CatalogResponse;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.entities.response.FeaturedItemResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.LogoutUserResponse;
import com.galrivex.nzs.model.entities.response.OcProductDetailsWebIdResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.entities.response.OrderSkuListResponse;
import com.galrivex.nzs.model.entities.response.ProductByCodeFeaturedItemsResponse;
import com.galrivex.nzs.model.entities.response.ProductDetailByProductCodeResponse;
import com.galrivex.nzs.model.entities.response.ProductListForCatalogResponse;
import com.galrivex.nzs.model.entities.response.ProductListForSearchResponse;
import com.galrivex.nzs.model.entities.response.ReceiptOneOrMoreProductResponse;
import com.galrivex.nzs.model.entities.response.ReceivedProductItemResponse;
import com.galrivex.nzs.model.entities.response.SingleSearchResponse;
import com.galrivex.nzs.model.entities.response.UpdateReceiptProductResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderReceiptResponse;
import com.galrivex.nzs.model.entities.response.WholeOrderResponse;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.ContactPresenter;
import com.galrivex.nzs.mvp.presenters.ContactPresenterImpl;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenter;
import com.galrivex.nzs.mvp.presenters.OrderReceiptPresenterImpl;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenter;
import com.galrivex.nzs.mvp.presenters.ProductPresenterImpl;
import com.galrivex.nzs.mvp.views.ContactView;
import com.galrivex.nzs.mvp.views.ProductView;
import com.galrivex.nzs.mvp.views.ReceiptedOrderView;
import com.galrivex.nzs.ui.adapters.StaticPageRecycleAdapter;
import com.galrivex.nzs.ui.fragments.BreadcrumbFragment;
import com.galrivex.nzs.ui.fragments.MainFragment;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.galrivex.nzs.ui.fragments.MyDetailFragment;
import com.galrivex.nzs.ui.fragments.QRReaderFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;
import com.galrivex.nzs.ui.fragments.SignatureForCheckoutFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.BinMaintenanceFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.ScanBinFragment;
import com.galrivex.nzs.ui.fragments.binMaintenance.ScanItemFragment;
import com.galrivex.nzs.ui.fragments.orderConfirmation.ScanOrderNumberFragment;
import com.galrivex.nzs.ui.fragments.pickingModule.PickScanOrderFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.ui.fragments.pod.VoiceToTextAndScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.AddPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.GetPOReceiptNoFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptPreReceiptFragmnet;
import com.galrivex.nzs.ui.fragments.preDispatchOrders.QRReaderForScanOrderLineNoFragment;
import com.galrivex.nzs.ui.fragments.reportingSection.ReportingFragment;
import com.galrivex.nzs.ui.fragments.reportingSection.ReportingOptionsFragment;
import com.galrivex.nzs.ui.fragments.stockAdjustment.StockAdjustmentFragment;
import com.galrivex.nzs.ui.fragments.stockreceipt.QRReaderForScanOrderNoFragment;
import com.galrivex.nzs.ui.fragments.stocktake.InitialMenuFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ProductDetailCountListFragment;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.BaseBackPressedListener;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BreadcrumbToolbar.BreadcrumbToolbarListener, FragmentManager.OnBackStackChangedListener
        , NavigationView.OnNavigationItemSelectedListener, ProductView, ContactView, BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener, ReceiptedOrderView {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name rather
     * than this one.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Level key passed to BreadcrumbFragment.open both on a fresh start and after each successful
     * catalog load, so the breadcrumb root is always opened under the same key.
     */
    private static final String MAIN_LEVEL = "MAIN_LEVEL";
    /**
     * Assigned to this instance in onCreate and not cleared anywhere in this class, so after a
     * recreation it points at the newest instance.
     */
    public static MainActivity mainActivity;
    /**
     * Made visible by performCatalogRequest before the catalog call and hidden again at the start
     * of showCatalogResponse, whatever the outcome.
     */
    @BindView(R.id.progress_container)
    RelativeLayout progressContainer;
    /**
     * Reader this activity listens to at the moment: either the shared baseBarcodeReader copied in
     * by initHoneywellScanner or one built for a chosen device in createBarcodeReaderConnection.
     * Pause, resume and destroy all act on this field.
     */
    private BarcodeReader barcodeReader;
    private BreadcrumbToolbar toolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private final boolean isGuessUser = false;
    /**
     * Set from outside through setDrawerEmpty; when true, every catalog response that is not a
     * token expiry makes the breadcrumb fragment rebuild its list.
     */
    private boolean drawerEmpty = false;
    /**
     * Handle on the private preferences file named after the package. The save methods write
     * through this field, while most read methods open the same file again by name, so both paths
     * see one store.
     */
    private SharedPreferences preferences;
    @BindView(R.id.profile_container)
    RelativeLayout profileContainer;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.recycler_view_static_link)
    RecyclerView mRecyclerView;
    @BindView(R.id.arrow_right_click)
    ImageView arrowProfile;
    /**
     * Each presenter is built and attached in initializePresenter and cast to its own interface
     * where it is used; presenter and mContactViewPresenter also receive onStart, onStop and
     * onDestroy, while mOrderReceiptPresenter receives only onCreate in this class.
     */
    protected Presenter presenter;
    protected Presenter mContactViewPresenter;
    protected Presenter mOrderReceiptPresenter;
    protected AnimationDrawable frameAnimation;
    /**
     * True while a maintenance or update dialog from the status check is on screen; onResume skips
     * a new status request while it is set, and the dialog button or onDestroy clears it.
     */
    private boolean mAppStatus = false;
    /**
     * Default reader created from the manager once the AIDC connection is ready; static, so it is
     * shared beyond one instance, and it is released in barcodeReaderOnDestroy.
     */
    private static BarcodeReader baseBarcodeReader;
    /**
     * Filled asynchronously by the AidcManager.create callback and null until then;
     * barcodeReaderOnResume uses that null to decide whether to open the connection or only rescan
     * devices.
     */
    private AidcManager manager;
    /**
     * Device name the current reader was built for; createBarcodeReaderConnection leaves the
     * reader alone when asked for this same name.
     */
    private String mConnectedScanner = null;
    /**
     * Single scan receiver set by registerReceiver; a new registration replaces the old one, and
     * scans arriving while it is null are dropped.
     */
    private HoneywellScannerInterface callback;
    private ActionBarDrawerToggle toggle;
    /**
     * Built in callUnlockRequest only when a user and an order number exist, and kept across
     * calls, so a later pass with no order number sends whatever an earlier pass left here.
     */
    private OrderLockUnlockRequest mOrderLockUnlockRequest;

    /**
     * Implemented by screens that want raw scanner reads; onBarcodeEvent hands each read event to
     * the one implementation registered through registerReceiver.
     */
    public interface HoneywellScannerInterface {
        public void onBarcodeEvent(final BarcodeReadEvent event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Presenters must exist before getCatalog runs, because the catalog request casts
        // presenter to ProductPresenter and calls it.
        initializePresenter();
        mainActivity = this;
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_progress);
        ImageView loading = (ImageView) findViewById(R.id.loading);
        // Starts the catalog download at once when online; the reply lands in showCatalogResponse,
        // which clears the back stack and reopens the breadcrumb root.
        getCatalog();
        // The preferences field must be set before the pending-receipt check at the end of this
        // method, which reads through it.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Opens the breadcrumb root only when there is no saved state, that is on a fresh start
        // rather than a recreation.
        if (savedInstanceState == null) {
            BreadcrumbFragment.open(this, false, null, MAIN_LEVEL, null);
        }
        // Guards against a layout without fragment_container; the home fragment goes in with a
        // plain replace that adds no back stack entry, so Back never returns past it.
        if (findViewById(R.id.fragment_container) != null) {
            setFragment(MainFragment.newInstance(R.string.bottom_bar_home));
        }

        // Both the drawer links and the profile header below are chosen from the login stored at
        // sign-in, so they reflect that stored user.
        initRecyclerView();
        bindViews();
        // Read once here and captured by the click listener, so a profile tap uses the login as it
        // was at creation, not one saved later.
        final LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        profileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing for a guest or when no login is stored; only a stored
                // non-guest login opens the detail screen.
                if (loginResponse != null) {
                    if (!loginResponse.isIsGuestUser()) {
                        goToMyDetailFragment();
                    }
                }

            }
        });
        // A receipt saved under RECEIPT_ONE_OR_MORE_INFO is resent on every creation until
        // showReceiptOneOrMoreProductResponse removes it after a Pass status.
        if (retrieveReceiptOneOrMoreProductObjectFromSharedPreferences() != null) {
            performReceiptOneOrMoreProductRequest();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops the fragment and view state the framework has just written,
        // so that state is not handed back on recreation.
        outState.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the product and contact presenters follow start and stop; the order-receipt
        // presenter is not told of these calls.
        if (presenter != null)
            presenter.onStop();
        if (mContactViewPresenter != null)
            mContactViewPresenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
        if (mContactViewPresenter != null)
            mContactViewPresenter.onStart();
    }

    @Override
    protected void onDestroy() {
        setLoading(false, null);
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        // Cleared so a status dialog still marked as showing does not hold back status checks for
        // a new instance that reads this field.
        mAppStatus = false;

        if (presenter != null)
            presenter.onDestroy();
        if (mContactViewPresenter != null)
            mContactViewPresenter.onDestroy();
        // Releases the database held by the DatabaseManager singleton, reached through the
        // application context.
        DatabaseManager.getInstance(getApplicationContext()).releaseDB();
        // Scanner teardown runs last: listeners come off the current reader, the shared reader is
        // released and the manager closed, after which the manager cannot be used again.
        barcodeReaderOnDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Marks the app as in the foreground in the shared application object; onPause sets it
        // back to background.
        BaseApplication.getBaseApplication().setAppIsBackground(false);
        // The unlock pass is skipped while either signature screen still has its static instance
        // set, so coming back to a signature capture neither resets the screen flags nor sends an
        // unlock.
        if (SignatureFragment.signatureFragment == null && SignatureForCheckoutFragment.signatureForCheckoutFragment == null) {
            callUnlockRequest();
        }
        // A status check runs on each resume unless a status dialog is already showing or the
        // application's speech-to-text loading flag is set.
        if (!mAppStatus && !BaseApplication.getBaseApplication().isLoadSpeechToText())
            performGetAppStatusRequest();
        // Scanner setup runs on every resume and pairs with the claim release in onPause.
        barcodeReaderOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Read by other code through the application object to tell whether the app is in the
        // background.
        BaseApplication.getBaseApplication().setAppIsBackground(true);
        barcodeReaderOnPause();
        // Hides any open keyboard so it does not stay up when the user comes back.
        CommonUtils.getInstance().hideKeyboard(this);
    }

    /**
     * Each presenter gets its own NZSService and AppScheduler, is attached to this activity as its
     * view and then started with onCreate; the three are independent, and their results arrive
     * through the matching show callbacks further down.
     */
    public void initializePresenter() {
        ProductServiceImpl productService = new ProductServiceImpl(new NZSService());
        presenter = new ProductPresenterImpl(this, productService, new AppScheduler());
        presenter.attachView(this);
        presenter.onCreate();

        ContactServiceImpl mIContactService = new ContactServiceImpl(new NZSService());
        mContactViewPresenter = new ContactPresenterImpl(this, mIContactService, new AppScheduler());
        mContactViewPresenter.attachView(this);
        mContactViewPresenter.onCreate();

        OrderReceiptServiceImpl orderReceiptService = new OrderReceiptServiceImpl(new NZSService());
        mOrderReceiptPresenter = new OrderReceiptPresenterImpl(this, orderReceiptService, new AppScheduler());
        mOrderReceiptPresenter.attachView(this);
        mOrderReceiptPresenter.onCreate();

    }

    private void bindViews() {

        toolbar = (BreadcrumbToolbar) findViewById(R.id.toolbar);
        toolbar.setBreadcrumbToolbarListener(this);
        // The title is padded with three leading spaces, and the navigation icon is cleared after
        // it; bindDrawerToggle below then also turns the drawer indicator off.
        toolbar.setTitle("   " + getString(R.string.drawer_title));
        toolbar.setNavigationIcon(null);

        // Every back stack change reaches onBackStackChanged, which keeps the breadcrumb toolbar
        // depth in step with the fragment stack.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);

        // drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // bindDrawerToggle returns early if either drawer or toolbar is null, so both must be
        // assigned before this call, as they are just above.
        bindDrawerToggle();
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Home is marked checked, although onNavigationItemSelected does nothing with selections.
        navigationView.setCheckedItem(R.id.nav_home);
        // Profile header: a guest sees the guest label and no arrow; any other user sees the
        // stored name, or the generic profile title when the name is null or empty. With no stored
        // login the header keeps its layout text.
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        if (loginResponse != null) {
            if (loginResponse.isIsGuestUser()) {
                arrowProfile.setVisibility(View.GONE);
                userName.setText(getString(R.string.title_profile_guest_user));
            } else {
                arrowProfile.setVisibility(View.VISIBLE);
                if (loginResponse.getUserName() != null && !loginResponse.getUserName().isEmpty()) {
                    userName.setText(loginResponse.getUserName());
                } else {
                    userName.setText(getString(R.string.title_profile));
                }
            }

        }


    }

    /**
     * Overwrites the header name that bindViews chose from the stored login.
     */
    public void setProfileName(String profile_name) {
        userName.setText(profile_name);
    }

    /**
     * Each call builds a new toggle and adds it as another drawer listener;
     * onBreadcrumbToolbarEmpty calls this again whenever the breadcrumb trail empties.
     */
    public void bindDrawerToggle() {
        if (drawer == null || toolbar == null)
            return;
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // invalidateOptionsMenu makes the menu be rebuilt through onCreateOptionsMenu
                // after every open and close.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // On open the keyboard is hidden and, when the QR reader screen still has its
                // static instance, its camera is released.
                hideSoftKeyboard();
                invalidateOptionsMenu();
                if (QRReaderFragment.qrReaderFragment != null) {
                    QRReaderFragment.qrReaderFragment.releaseCamera();
                }
            }
        };
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle to the drawer's current state before the indicator is
        // disabled, so the toolbar shows no drawer icon and the drawer opens by gesture or through
        // toggleNavigationDrawer.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Walks the fragment manager's list from the end and returns the first non-null entry, the
     * most recently added one; an empty or all-null list gives null. Example: a list [A, null]
     * checks index 1, finds null, then returns A.
     */
    public Fragment getTopFragment() {
        Fragment fragment = null;
        List<Fragment> fragmentList = this.getSupportFragmentManager().getFragments();
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            fragment = fragmentList.get(i);
            if (fragment != null) {
                return fragment;
            }
        }
        return fragment;
    }

    public void toggleNavigationDrawer() {
        if (drawer == null)
            return;
        // Closes an open drawer; otherwise hides the keyboard first and then opens it. Does
        // nothing before the drawer is bound.
        if (drawer.isDrawerOpen(navigationView))
            drawer.closeDrawer(navigationView);
        else {
            hideSoftKeyboard();
            drawer.openDrawer(navigationView);
        }
    }

    /**
     * Reports false when no drawer has been bound yet.
     */
    public boolean isDrwawerOpen() {
        if (drawer == null)
            return false;
        return drawer.isDrawerOpen(navigationView);
    }

    /**
     * Locked closed stops the user from opening the drawer by gesture; unlocked restores normal
     * gestures. Does nothing before the drawer is bound.
     */
    public void lockNavigationDrawer(boolean lock) {
        if (drawer == null)
            return;
        if (lock) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Reads the count once and calls popBackStack that many times; each pop is queued rather than
     * run at once, so the count would not change inside the loop, and all entries go when the
     * queue runs. Example: three entries give three queued pops.
     */
    private void clearFragmentBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            fm.popBackStack();
        }
    }

    /**
     * When the application holds a breadcrumb parent fragment, the detail screen replaces a child
     * inside that fragment's parent container; otherwise it is added over fragment_container with
     * the slide animation and a back stack entry.
     */
    private void goToMyDetailFragment() {

        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            MyDetailFragment myDetailFragment = new MyDetailFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication()
                    .getParenTFragmentForBreadCrumb().getParentFragment())
                    .replaceChildFragment(MyDetailFragment.newInstance(), true
                            , MyDetailFragment.getTAG());
        } else {
            MyDetailFragment myDetailFragment = new MyDetailFragment();
            addFragment(MyDetailFragment.newInstance(), MyDetailFragment.getTAG());
        }
    }

    public void hideSoftKeyboard() {


        // A focused view is needed for its window token; with nothing focused the keyboard is left
        // as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showToast(final String message) {
        // Presenter toast requests are shown as snack bars instead.
        showSnackBar(message);
    }

    /**
     * Replaces the container content; only a non-null tag puts the change on the back stack, under
     * that tag as its name. commitAllowingStateLoss lets it run after state is saved, but such a
     * change is not kept if the activity is then recreated.
     */
    public void setFragment(Fragment fragment, String tag) {
        if (fragment == null)
            return;

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        if (tag != null)
            transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces with no tag and no back stack entry, so Back cannot return to the previous
     * fragment; onCreate places the home screen this way.
     */
    public void setFragment(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds on top instead of replacing, so the fragment underneath stays alive; the new one fades
     * in, and on Back it fades out while the covered one gets no animation.
     */
    public void addFadeInOutFragment(Fragment fragment, String tag) {
        if (fragment == null)
            return;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, 0, 0, R.anim.fade_out);
        transaction.add(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same stacking as addFadeInOutFragment but with slide animations and a plain commit, which
     * requires that state has not been saved yet and throws IllegalStateException otherwise.
     */
    public void addFragment(Fragment fragment, String tag) {
        if (fragment == null)
            return;

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        transaction.add(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Replaces the content and records the step under a null back stack name, so the tag still
     * finds the fragment but cannot be used to pop back to this entry by name.
     */
    public void replacePickedFragment(Fragment fragment, String tag) {
        if (fragment == null)
            return;

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, 0, 0, R.anim.slide_out_left);
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Each call builds a new analytics tracker and sends one event: category and label are the
     * screen name, action is open, and the screen name is also set as a custom field whose value
     * has " open" appended.
     */
    public void setTracker(final String screenName) {
        final Tracker tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        tracker.setScreenName(screenName);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(screenName, "open");
        builder.setLabel(screenName);
        builder.set(screenName, screenName + " open");
        Map<String, String> pairs = builder.build();
        tracker.send(pairs);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public void onBackStackChanged() {

        // The toolbar is only given the new depth while entries remain; when the stack empties it
        // is not called from here.
        int count = this.getSupportFragmentManager().getBackStackEntryCount();
        if (toolbar != null && count > 0) {
            try {
                toolbar.onBreadcrumbAction(this.getSupportFragmentManager().getBackStackEntryCount());
            } catch (Exception ex) {
                throw ex;
            }
        }
    }

    @Override
    public void onBreadcrumbToolbarItemPop(int position) {
        // The position is ignored; each call pops exactly one entry.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBreadcrumbToolbarEmpty() {
        // When the trail empties the drawer toggle is built again and added as one more drawer
        // listener.
        bindDrawerToggle();
    }

    @Override
    public String getFragmentName() {
        // Only a BreadcrumbFragment in main_content supplies a name; any other fragment or none
        // gives null.
        String fragmentName = null;
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (f instanceof BreadcrumbFragment) {
            fragmentName = ((BreadcrumbFragment) f).getFragmentName();
        }
        return fragmentName;
    }

    /**
     * When set, Back is handed entirely to this listener and the default behaviour does not run;
     * setting it back to null restores default handling.
     */
    protected BaseBackPressedListener.OnBackPressedListener onBackPressedListener;

    @Override
    public void onBackPressed() {
        // The stock-take count list screen, while its static instance is set, gets goBack on every
        // Back press before the listener or the default handling runs.
        overrideProductDetailCountListFragmentBack();
        if (onBackPressedListener != null)
            onBackPressedListener.doBack();
        else
            super.onBackPressed();
    }

    public void setOnBackPressedListener(BaseBackPressedListener.OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    private void overrideProductDetailCountListFragmentBack() {
        if (ProductDetailCountListFragment.productDetailCountListFragment != null) {
            ProductDetailCountListFragment.productDetailCountListFragment.goBack();
        }
    }

    /**
     * Stores the contractor as Gson JSON under CONTRACTOR_INFO; apply updates the in-memory copy
     * at once and writes to disk later, so a read right after already sees it.
     */
    public void saveContractorToSharedPreferences(ContractorResponse contractorResponse) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(contractorResponse);
        prefsEditor.putString("CONTRACTOR_INFO", json);
        prefsEditor.apply();
    }

    /**
     * Gives null when nothing is stored, since Gson turns a null string into null.
     */
    public ContractorResponse retrieveContractorResponseFromSharedPreferences() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("CONTRACTOR_INFO", null);
        return gson.fromJson(json, ContractorResponse.class);
    }

    /**
     * Writes any list as JSON under the given key; the element type is not recorded, so a reader
     * must supply the matching type to read it back.
     */
    public void saveObjectToSharedPreferences(String key, List<?> list) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefsEditor.putString(key, json);
        prefsEditor.apply();
    }

    /**
     * Stores a receipt for retry under RECEIPT_ONE_OR_MORE_INFO; onCreate resends it, and a Pass
     * response deletes it.
     */
    public void saveReceiptOneOrMoreProductObjectToSharedPreferences(ReceiptOneOrMoreProduct receiptOneOrMoreProduct) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(receiptOneOrMoreProduct);
        prefsEditor.putString("RECEIPT_ONE_OR_MORE_INFO", json);
        prefsEditor.apply();
    }

    /**
     * Reads through the preferences field, so it can only run after onCreate has assigned that
     * field.
     */
    public ReceiptOneOrMoreProduct retrieveReceiptOneOrMoreProductObjectFromSharedPreferences() {

        Gson gson = new Gson();
        String json = preferences.getString("RECEIPT_ONE_OR_MORE_INFO", null);
        return gson.fromJson(json, ReceiptOneOrMoreProduct.class);
    }

    /**
     * Stored login under USER_INFO, or null when none is stored; the header, drawer links and
     * request identity all treat null as no user.
     */
    public LoginResponse retrieveObjectFromSharedPreferences() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("USER_INFO", null);
        return gson.fromJson(json, LoginResponse.class);
    }

    /**
     * Customer chosen for the session under CUSTOMER_INFO, or null; getUserForWebServiceCall uses
     * it only while IS_SET_CUSTOMER is true.
     */
    public SingleSearchResponse getCustomerDetailsFromSharedPreferences() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("CUSTOMER_INFO", null);
        return gson.fromJson(json, SingleSearchResponse.class);
    }

    /**
     * Stored configuration under CONFIG_DETAIL, or null when none has been saved.
     */
    public ConfigResponse retrieveConfigObjectFromSharedPreferences() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("CONFIG_DETAIL", null);
        return gson.fromJson(json, ConfigResponse.class);
    }

    /**
     * Plain string rather than JSON, null when unset.
     */
    public String retrieveUserLogedStockRoomCodeFromSharedPreferences() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        return mPrefs.getString("USER_LOGED_STOCK_ROOM_CODE", null);
    }

    /**
     * Builds the identity sent with requests: with IS_SET_CUSTOMER true it comes from the stored
     * customer, otherwise from the login, and null comes back when the chosen source is absent.
     * Example: a customer with MerchantID 100 yields customer number 100 whatever the login holds.
     */
    public UserForWebServiceCall getUserForWebServiceCall() {
        UserForWebServiceCall user = new UserForWebServiceCall();
        if (isSetCustomer()) {
            SingleSearchResponse customer = getCustomerDetailsFromSharedPreferences();
            if (customer == null)
                return null;
            user.setCustomerNumber(customer.getMerchantID());
            // In the customer branch the P group fills the delivery sequence, address lines three
            // and four fill suburb and city, and no post code is set.
            user.setDeliverySequence(customer.getPGroup());
            user.setEmail(customer.getEmail());
            user.setCustomerName(customer.getCustomerName());
            user.setStreet1(customer.getAddress1());
            user.setStreet2(customer.getAddress2());
            user.setSuburb(customer.getAddress3());
            user.setCity(customer.getAddress4());
            user.setInternalFlag(customer.getInternalFlag());
            user.setStockRoomCode(customer.getStockRoomCode());
        } else {
            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
            if (loginResponse == null) {
                return null;
            }
            // In the login branch the user name becomes the customer name and the post code is
            // filled as well.
            user.setCustomerNumber(loginResponse.getCustomerNumber());
            user.setDeliverySequence(loginResponse.getDeliverySequence());
            user.setEmail(loginResponse.getEmail());
            user.setCustomerName(loginResponse.getUserName());
            user.setStreet1(loginResponse.getAddress1());
            user.setStreet2(loginResponse.getAddress2());
            user.setSuburb(loginResponse.getAddress3());
            user.setCity(loginResponse.getAddress4());
            user.setPostCode(loginResponse.getPostCode());
            user.setInternalFlag(loginResponse.getInternalFlag());
            user.setStockRoomCode(loginResponse.getStockRoomCode());
        }

        return user;
    }

    /**
     * Last saved floating button position, or null before any save.
     */
    public FloatingButtonCodinates retrieveFloatingButtonLocations() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("NZS_FLOATING_BUTTON_XY", null);
        return gson.fromJson(json, FloatingButtonCodinates.class);
    }

    public void saveFloatingButtonLocations(FloatingButtonCodinates floatingButtonCodinates) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(floatingButtonCodinates);
        prefsEditor.putString("NZS_FLOATING_BUTTON_XY", json);
        prefsEditor.apply();
    }

    /**
     * Defaults to false when the flag was never written, which makes getUserForWebServiceCall fall
     * back to the login.
     */
    public boolean isSetCustomer() {
        SharedPreferences mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        return mPrefs.getBoolean("IS_SET_CUSTOMER", false);
    }

    /**
     * Restyles a platform SearchView by finding its inner views through android:id names looked up
     * at run time, then submits queries as a search-results screen.
     */
    public void setUpSearchBar(final SearchView mSearchView, final Fragment parentFragment) {

        mSearchView.setQueryHint(getResources().getString(R.string.search_view_hint));
        // Iconified by default, so the view shows as an icon until tapped.
        mSearchView.setIconifiedByDefault(true);

        ViewGroup horizontalView = (ViewGroup) mSearchView.findViewById(getResources().getIdentifier("android:id/search_plate", null, null));
        // requireContext throws unless parentFragment is attached, so this setup needs an attached
        // fragment.
        horizontalView.setBackgroundColor(ContextCompat.getColor(parentFragment.requireContext(), R.color.nzs_theme_colour));

        ImageView close = (ImageView) mSearchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null));
        close.setColorFilter(ContextCompat.getColor(parentFragment.requireContext(), R.color.white));

        ImageView search = (ImageView) mSearchView.findViewById(getResources().getIdentifier("android:id/search_button", null, null));
        search.setColorFilter(ContextCompat.getColor(parentFragment.requireContext(), R.color.white));


        EditText searchedItem = (EditText) mSearchView.findViewById(getResources().getIdentifier("android:id/search_src_text", null, null));
        searchedItem.setTextColor(ContextCompat.getColor(parentFragment.requireContext(), R.color.white));
        searchedItem.setHintTextColor(ContextCompat.getColor(parentFragment.requireContext(), R.color.ash));
        searchedItem.setFocusable(true);
        searchedItem.setCursorVisible(true);
        // The text field gets the AppCompat search underline drawable in place of its own
        // background.
        searchedItem.setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
        // Shows a search action on the keyboard.
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Results open inside the container fragment that owns parentFragment, replacing
                // its child; the else branch adds them over the activity container instead.
                if (parentFragment != null) {
                    SearchResultsFragment myChildFragment = new SearchResultsFragment();
                    ((BaseContainerFragment) parentFragment.getParentFragment()).replaceChildFragment(SearchResultsFragment.newInstance(query), true
                            , SearchResultsFragment.getTAG());
                } else {
                    SearchResultsFragment myChildFragment = new SearchResultsFragment();
                    addFragment(SearchResultsFragment.newInstance(query), SearchResultsFragment.getTAG());
                }
                // Clears the text without submitting again and collapses the view back to its
                // icon.
                mSearchView.setQuery(null, false);
                mSearchView.onActionViewCollapsed();
                // Returning false also lets the SearchView run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes are left to the default handling.
                return false;
            }
        });


    }

    private void getCatalog() {
        // Warns with no network and stops; otherwise performCatalogRequest checks the connection
        // again before sending.
        if (!CommonUtils.getInstance().isNetworkConnected()) {
            showAlertDialog("Warning", "No internet connection was found");
        } else {
            performCatalogRequest();
        }
    }

    static {
        // ZBar's native iconv; the zxing-based ZBar stand-in ships none, so its absence is not fatal.
        try { System.loadLibrary("iconv"); } catch (UnsatisfiedLinkError e) { Log.w("MainActivity", e.toString()); }
    }

    //is used for keeping product objet same in app by using productByCodeFeaturedItemsResponse parameter
    public Item mapToItemObject(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {
        // Copies every field of the response into a new Item so screens can work with one product
        // type.
        Item item = new Item();
        item.setItmCode(productByCodeFeaturedItemsResponse.getItmCode());
        // Example: with data null the item keeps the response's own web id; with data set, the web
        // id from data is used even if the top-level one differs.
        if (productByCodeFeaturedItemsResponse.getData() == null) {
            item.setWebID(productByCodeFeaturedItemsResponse.getWebID());
        } else {
            item.setWebID(productByCodeFeaturedItemsResponse.getData().getWebID());
        }

        item.setItmDescription(productByCodeFeaturedItemsResponse.getItmDescription());
        item.setItmExtDesc(productByCodeFeaturedItemsResponse.getItmExtDesc());
        item.setItmGroup(productByCodeFeaturedItemsResponse.getItmGroup());
        item.setItmImageLarge(productByCodeFeaturedItemsResponse.getItmImageLarge());
        item.setItmImageSmall(productByCodeFeaturedItemsResponse.getItmImageSmall());
        item.setItmQtyDesc(productByCodeFeaturedItemsResponse.getItmQtyDesc());
        item.setItmRankIt(productByCodeFeaturedItemsResponse.getItmRankIt());
        item.setItmSizeDesc(productByCodeFeaturedItemsResponse.getItmSizeDesc());
        item.setItmSpec(productByCodeFeaturedItemsResponse.getItmSpec());
        item.setItmType(productByCodeFeaturedItemsResponse.getItmType());
        item.setItmVariants(productByCodeFeaturedItemsResponse.getItmVariants());
        item.setItmVideoUrl(productByCodeFeaturedItemsResponse.getItmVideoUrl());
        item.setItmIsVariant(productByCodeFeaturedItemsResponse.getItmIsVariant());
        item.setItmPrice(productByCodeFeaturedItemsResponse.getItmPrice());
        item.setItemUom(productByCodeFeaturedItemsResponse.getItmUOM());
        item.setItmRecentlyOrderedVariant(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedVariant());
        item.setProductSpecification(productByCodeFeaturedItemsResponse.getProductSpecification());
        item.setItmImageList(productByCodeFeaturedItemsResponse.getItmImageList());
        item.setItmQuantity(productByCodeFeaturedItemsResponse.getItmQuantity());
        item.setItemUomDesc(productByCodeFeaturedItemsResponse.getItemUomDesc());
        item.setItemLeadTime(productByCodeFeaturedItemsResponse.getItemLeadTime());
        item.setItemKeyWords(productByCodeFeaturedItemsResponse.getItemKeyWords());
        item.setItemAction(productByCodeFeaturedItemsResponse.getItemAction());
        item.setItemVariantCount(productByCodeFeaturedItemsResponse.getItemVariantCount());
        item.setItemRowNumber(productByCodeFeaturedItemsResponse.getItemRowNumber());
        item.setItmExtDescJson(productByCodeFeaturedItemsResponse.getItmExtDescJson());
        item.setAlsoBought(productByCodeFeaturedItemsResponse.getAlsoBought());
        item.setMayInterested(productByCodeFeaturedItemsResponse.getMayInterested());
        item.setBin1(productByCodeFeaturedItemsResponse.getBin1());
        item.setBin2(productByCodeFeaturedItemsResponse.getBin2());
        item.setItmRecentlyOrderedQty(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedQty());
        item.setItmRecentlyOrderedDate(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedDate());
        item.setIsRecentlyOrderedItem(productByCodeFeaturedItemsResponse.getIsRecentlyOrderedItem());
        item.setItemOrderedQuantity(productByCodeFeaturedItemsResponse.getItemOrderedQuantity());
        item.setItemReceiptedQuantity(productByCodeFeaturedItemsResponse.getItemReceiptedQuantity());
        item.setDRPWebId(productByCodeFeaturedItemsResponse.getDRPWebId());
        item.setDGD(productByCodeFeaturedItemsResponse.getDGD());
        item.setBin1Qty(productByCodeFeaturedItemsResponse.getBin1Qty());
        item.setBin2Qty(productByCodeFeaturedItemsResponse.getBin2Qty());
        item.setIsLotItem(productByCodeFeaturedItemsResponse.getIsLotItem());
        // Order line is copied here and in the order-confirmation mapping, but not in the bin
        // mapping.
        item.setOrderLine(productByCodeFeaturedItemsResponse.getOrderLine());
        return item;
    }

    /**
     * Same copy for bin lookups: the web id is read straight from the response with no nested
     * fallback, and no order line is set.
     */
    public Item BinItemResponseMapToItemObject(BinItemResponse binItemResponse) {
        Item item = new Item();
        item.setItmCode(binItemResponse.getItmCode());
        item.setWebID(binItemResponse.getWebId());
        item.setItmDescription(binItemResponse.getItmDescription());
        item.setItmExtDesc(binItemResponse.getItmExtDesc());
        item.setItmGroup(binItemResponse.getItmGroup());
        item.setItmImageLarge(binItemResponse.getItmImageLarge());
        item.setItmImageSmall(binItemResponse.getItmImageSmall());
        item.setItmQtyDesc(binItemResponse.getItmQtyDesc());
        item.setItmRankIt(binItemResponse.getItmRankIt());
        item.setItmSizeDesc(binItemResponse.getItmSizeDesc());
        item.setItmSpec(binItemResponse.getItmSpec());
        item.setItmType(binItemResponse.getItmType());
        item.setItmVariants(binItemResponse.getItmVariants());
        item.setItmVideoUrl(binItemResponse.getItmVideoUrl());
        item.setItmIsVariant(binItemResponse.getItmIsVariant());
        item.setItmPrice(binItemResponse.getItmPrice());
        item.setItemUom(binItemResponse.getItmUOM());
        item.setItmRecentlyOrderedVariant(binItemResponse.getItmRecentlyOrderedVariant());
        item.setProductSpecification(binItemResponse.getProductSpecification());
        item.setItmImageList(binItemResponse.getItmImageList());
        item.setItmQuantity(binItemResponse.getItmQuantity());
        item.setItemUomDesc(binItemResponse.getItemUomDesc());
        item.setItemLeadTime(binItemResponse.getItemLeadTime());
        item.setItemKeyWords(binItemResponse.getItemKeyWords());
        item.setItemAction(binItemResponse.getItemAction());
        item.setItemVariantCount(binItemResponse.getItemVariantCount());
        item.setItemRowNumber(binItemResponse.getItemRowNumber());
        item.setItmExtDescJson(binItemResponse.getItmExtDescJson());
        item.setAlsoBought(binItemResponse.getAlsoBought());
        item.setMayInterested(binItemResponse.getMayInterested());
        item.setBin1(binItemResponse.getBin1());
        item.setBin2(binItemResponse.getBin2());
        item.setItmRecentlyOrderedQty(binItemResponse.getItmRecentlyOrderedQty());
        item.setItmRecentlyOrderedDate(binItemResponse.getItmRecentlyOrderedDate());
        item.setIsRecentlyOrderedItem(binItemResponse.getIsRecentlyOrderedItem());
        item.setItemOrderedQuantity(binItemResponse.getItemOrderedQuantity());
        item.setItemReceiptedQuantity(binItemResponse.getItemReceiptedQuantity());
        item.setDRPWebId(binItemResponse.getDRPWebId());
        item.setDGD(binItemResponse.getDGD());
        item.setBin1Qty(binItemResponse.getBin1Qty());
        item.setBin2Qty(binItemResponse.getBin2Qty());
        item.setIsLotItem(binItemResponse.getIsLotItem());
        return item;
    }

    //is used for keeping product objet same in app by using productByCodeFeaturedItemsResponse parameter
    public Item OderConfirmationMapToItemObject(OcProductDetailsWebIdResponse productByCodeFeaturedItemsResponse) {
        // Copy for order-confirmation details: the web id is read directly with no nested
        // fallback, and the order line is carried over.
        Item item = new Item();
        item.setItmCode(productByCodeFeaturedItemsResponse.getItmCode());
        item.setWebID(productByCodeFeaturedItemsResponse.getWebID());
        item.setItmDescription(productByCodeFeaturedItemsResponse.getItmDescription());
        item.setItmExtDesc(productByCodeFeaturedItemsResponse.getItmExtDesc());
        item.setItmGroup(productByCodeFeaturedItemsResponse.getItmGroup());
        item.setItmImageLarge(productByCodeFeaturedItemsResponse.getItmImageLarge());
        item.setItmImageSmall(productByCodeFeaturedItemsResponse.getItmImageSmall());
        item.setItmQtyDesc(productByCodeFeaturedItemsResponse.getItmQtyDesc());
        item.setItmRankIt(productByCodeFeaturedItemsResponse.getItmRankIt());
        item.setItmSizeDesc(productByCodeFeaturedItemsResponse.getItmSizeDesc());
        item.setItmSpec(productByCodeFeaturedItemsResponse.getItmSpec());
        item.setItmType(productByCodeFeaturedItemsResponse.getItmType());
        item.setItmVariants(productByCodeFeaturedItemsResponse.getItmVariants());
        item.setItmVideoUrl(productByCodeFeaturedItemsResponse.getItmVideoUrl());
        item.setItmIsVariant(productByCodeFeaturedItemsResponse.getItmIsVariant());
        item.setItmPrice(productByCodeFeaturedItemsResponse.getItmPrice());
        item.setItemUom(productByCodeFeaturedItemsResponse.getItmUOM());
        item.setItmRecentlyOrderedVariant(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedVariant());
        item.setProductSpecification(productByCodeFeaturedItemsResponse.getProductSpecification());
        item.setItmImageList(productByCodeFeaturedItemsResponse.getItmImageList());
        item.setItmQuantity(productByCodeFeaturedItemsResponse.getItmQuantity());
        item.setItemUomDesc(productByCodeFeaturedItemsResponse.getItemUomDesc());
        item.setItemLeadTime(productByCodeFeaturedItemsResponse.getItemLeadTime());
        item.setItemKeyWords(productByCodeFeaturedItemsResponse.getItemKeyWords());
        item.setItemAction(productByCodeFeaturedItemsResponse.getItemAction());
        item.setItemVariantCount(productByCodeFeaturedItemsResponse.getItemVariantCount());
        item.setItemRowNumber(productByCodeFeaturedItemsResponse.getItemRowNumber());
        item.setItmExtDescJson(productByCodeFeaturedItemsResponse.getItmExtDescJson());
        item.setAlsoBought(productByCodeFeaturedItemsResponse.getAlsoBought());
        item.setMayInterested(productByCodeFeaturedItemsResponse.getMayInterested());
        item.setBin1(productByCodeFeaturedItemsResponse.getBin1());
        item.setBin2(productByCodeFeaturedItemsResponse.getBin2());
        item.setItmRecentlyOrderedQty(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedQty());
        item.setItmRecentlyOrderedDate(productByCodeFeaturedItemsResponse.getItmRecentlyOrderedDate());
        item.setIsRecentlyOrderedItem(productByCodeFeaturedItemsResponse.getIsRecentlyOrderedItem());
        item.setItemOrderedQuantity(productByCodeFeaturedItemsResponse.getItemOrderedQuantity());
        item.setItemReceiptedQuantity(productByCodeFeaturedItemsResponse.getItemReceiptedQuantity());
        item.setDRPWebId(productByCodeFeaturedItemsResponse.getDRPWebId());
        item.setDGD(productByCodeFeaturedItemsResponse.getDGD());
        item.setBin1Qty(productByCodeFeaturedItemsResponse.getBin1Qty());
        item.setBin2Qty(productByCodeFeaturedItemsResponse.getBin2Qty());
        item.setIsLotItem(productByCodeFeaturedItemsResponse.getIsLotItem());
        item.setOrderLine(productByCodeFeaturedItemsResponse.getOrderLine());
        return item;
    }

    public void setDrawerEmpty(boolean empty) {
        // Read by showCatalogResponse to decide whether the breadcrumb list is rebuilt.
        drawerEmpty = empty;
    }


    /**
     * Shows the progress container before asking the product presenter for the catalog;
     * showCatalogResponse hides it. Offline, the container is left as it was and a warning dialog
     * appears.
     */
    public void performCatalogRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            progressContainer.setVisibility(View.VISIBLE);
            ((ProductPresenter) presenter).getCatalogList();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    /**
     * Picks the drawer's static link names by user kind: guests get the guest array, internal flag
     * "0" the default array, flags "1", "2" or "3" the internal array. Any other flag, a null flag
     * or no stored login leaves the list empty. Example: flag "2" gives the internal list.
     */
    protected void initRecyclerView() {

        List<String> staticContainerList = new ArrayList<>();
        LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
        String[] staticContainer = null;
        if (loginResponse != null) {
            if (loginResponse.isIsGuestUser()) {
                staticContainer = getResources().getStringArray(R.array.static_screen_name_guest_user);
            } else {
                if (loginResponse.getInternalFlag() != null && loginResponse.getInternalFlag().equals("0")) {
                    staticContainer = getResources().getStringArray(R.array.static_screen_name_default);
                } else if (loginResponse.getInternalFlag() != null && (loginResponse.getInternalFlag().equals("1") || loginResponse.getInternalFlag().equals("2") || loginResponse.getInternalFlag().equals("3"))) {
                    staticContainer = getResources().getStringArray(R.array.static_screen_name_internal);
                }
            }
        }

        if (staticContainer != null) {
            staticContainerList.addAll(Arrays.asList(staticContainer));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Fixed size tells the recycler that content changes do not change its own size, and
        // nested scrolling is off so it moves with the surrounding layout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        StaticPageRecycleAdapter mStaticPageAdapter = new StaticPageRecycleAdapter(this, staticContainerList);

        mRecyclerView.setAdapter(mStaticPageAdapter);
    }


    @Override
    public void showCatalogResponse(CatalogResponse catalogResponse) {

        // Hidden first, so the progress container goes away on success and on every failure path.
        progressContainer.setVisibility(View.GONE);
        if (catalogResponse.isSuccess()) {
            // An empty or null category list does not overwrite CATALOG_LIST, so the last stored
            // catalog stays.
            if (catalogResponse.getCategories() != null && catalogResponse.getCategories().size() != 0)
                saveObjectToSharedPreferences("CATALOG_LIST", catalogResponse.getCategories());
            // The back stack pops are queued before the breadcrumb root is opened again.
            clearFragmentBackStack();
            BreadcrumbFragment.open(this, false, null, MAIN_LEVEL, null);
        } else {
            // Token expiry clears the session through the application object and returns, so the
            // breadcrumb rebuild below is skipped.
            if (catalogResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(this);
                return;
            } else if (catalogResponse.isAPIError() && catalogResponse.getModelState() != null) {
                // Only the first info message of the model state is shown.
                showTopSnackBar(catalogResponse.getModelState().getInfo().get(0), getResources().getColor(R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(catalogResponse.getMessage(), getResources().getColor(R.color.sign_up_password_text_color));
            }
        }

        // Reached after success and after failures other than token expiry.
        if (BreadcrumbFragment.breadcrumbFragment != null && drawerEmpty) {
            BreadcrumbFragment.breadcrumbFragment.prepareListData(); // reset accordion
        }
    }

    /**
     * Picks a warning by whether the cart has items, toggles the drawer and asks for confirmation;
     * only the confirm button sends the logout, carrying the stored login's email.
     */
    public void performUserLogoutRequest() {
        String logoutMessage;
        if (BaseApplication.getBaseApplication().getItemCountOfCart() != 0) {
            logoutMessage = getResources().getString(R.string.msg_logout_with_cart_items);
        } else {
            logoutMessage = getResources().getString(R.string.msg_logout_without_cart_items);
        }
        toggleNavigationDrawer();
        showAlertDialog(true, getString(R.string.log_out)
                , logoutMessage, getString(R.string.log_out), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (CommonUtils.getInstance().isNetworkConnected()) {
                            // Loading is turned off again in showLogoutUserResponse.
                            setLoading(true, null);
                            LoginResponse loginResponse = retrieveObjectFromSharedPreferences();
                            LogoutUserRequest logoutUserRequest;
                            logoutUserRequest = new LogoutUserRequest();
                            logoutUserRequest.setEmail(loginResponse.getEmail());
                            ((ProductPresenter) presenter).doLogoutUser(logoutUserRequest);
                        } else {
                            showAlertDialog("Warning", "No internet connection was found");
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

    }

    @Override
    public void showLogoutUserResponse(LogoutUserResponse logoutUserResponse) {
        // Local logout runs whatever the server answered: cart and data are cleared, the checkout
        // draft removed, guest branch and date reset, the sign-up screen started and this activity
        // finished. The failure handling below runs after finish has been called.
        setLoading(false, null);
        (BaseApplication.getBaseApplication()).clearAllCartItems();
        (BaseApplication.getBaseApplication()).clearData();
        preferences.edit().remove("ORDER_DETAIL_CHECKOUT").apply();
        BaseApplication.getBaseApplication().setGuestUserSelectedBranch(null);
        BaseApplication.getBaseApplication().setGuestUserSelectedDate(null);
        startActivity(new Intent(MainActivity.this, SignUpActivity.class));
        finish();

        if (!logoutUserResponse.isSuccess()) {
            if (logoutUserResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(this);
                return;
            } else if (logoutUserResponse.isAPIError() && logoutUserResponse.getModelState() != null) {
                showTopSnackBar(logoutUserResponse.getModelState().getInfo().get(0), getResources().getColor(R.color.sign_up_password_text_color));
            } else {
                showTopSnackBar(logoutUserResponse.getMessage(), getResources().getColor(R.color.sign_up_password_text_color));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected, but no navigation happens here.
        return true;
    }

    /**
     * Required by ProductView; branch locations are not used by this activity.
     */
    @Override
    public void showBranchLocations(BranchLocationsResponse branchLocations) {
    }

    @Override
    public void showFeaturedItemResponse(FeaturedItemResponse featuredItemResponse) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Gives 0 when the package lookup fails, so any positive server version then counts as newer.
     */
    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maintenance wins: a backend value of exactly "false" shows the maintenance dialog; otherwise
     * a server Android version above the installed version code, with a URL set, shows the update
     * dialog. Example: "42" against installed 41 shows it, "41" does not. A non-numeric version
     * throws, is printed and shows nothing.
     */
    public void showAppStatusAlert(final AppStatusResponse appStatusResponse) {
        try {
            if (appStatusResponse != null) {
                if (appStatusResponse.getBackend() != null && !appStatusResponse.getBackend().isEmpty() && appStatusResponse.getBackend().equals("false")) {
                    // Set before the dialog shows, so a resume while it is up does not send
                    // another status request; the OK button clears it.
                    mAppStatus = true;
                    showAlertDialog(false, getString(R.string.title_maintenance_mode), getString(R.string.message_maintenance_mode),
                            getString(R.string.ok), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mAppStatus = false;
                                    dialog.dismiss();
                                }
                            }, null);
                } else if ((appStatusResponse.getAndroidVersion() != null && !appStatusResponse.getAndroidVersion().isEmpty()) &&
                        (Integer.parseInt(appStatusResponse.getAndroidVersion()) > getVersionCode()) && appStatusResponse.getAndroidURL() != null) {
                    mAppStatus = true;
                    showAlertDialog(false, getString(R.string.title_update_available), getString(R.string.message_update_available),
                            getString(R.string.btn_lbl_update_available), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The update button opens the server-given URL with
                                    // ACTION_VIEW, then clears the flag and closes the dialog.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                    browserIntent.setData(Uri.parse(appStatusResponse.getAndroidURL()));
                                    startActivity(browserIntent);
                                    mAppStatus = false;
                                    dialog.dismiss();
                                }
                            }, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performGetAppStatusRequest() {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            // Loading shown here is cleared in showAppStatusResponse.
            setLoading(true, null);
            ((ContactPresenter) mContactViewPresenter).getAppStatus();
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }

    }

    /**
     * Sends the given request through the contact presenter's unlockOder call; the reply arrives
     * in showUnlockOrderResponse.
     */
    public void performLockOrderRequest(OrderLockUnlockRequest orderLockUnlockRequest) {
        if (CommonUtils.getInstance().isNetworkConnected()) {
            ((ContactPresenter) mContactViewPresenter).unlockOder(orderLockUnlockRequest);
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    @Override
    public void showAppStatusResponse(AppStatusResponse appStatusResponse) {
        // Loading is cleared for any reply, but only a successful one reaches the alert.
        setLoading(false, null);
        if (appStatusResponse != null && appStatusResponse.isSuccess()) {
            showAppStatusAlert(appStatusResponse);
        }
    }

    @Override
    public void showUnlockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

        // Only token expiry is acted on; other failures and successes pass silently.
        if (!orderLockUnlockResponse.isSuccess()) {
            if (orderLockUnlockResponse.isTokenExpired()) {
                BaseApplication.getBaseApplication().exTokenClearData(this);
            }
        }
    }


    @Override
    public void showWholeOrderResponse(WholeOrderResponse wholeOrderResponse) {
    }

    @Override
    public void showProductByBarcodeResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showProductByCodeFeaturedItemsResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showGetProductDetailsBySkuResponse(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showOrderSkuListResponse(OrderSkuListResponse orderSkuListResponse) {
    }

    @Override
    public void showAddLabelResponse(AddLabelResponse addLabelResponse) {
    }

    @Override
    public void showProductListForCatalogResponse(ProductListForCatalogResponse productListForCatalogResponse) {

    }

    @Override
    public void showProductByOrderNo(ProductByCodeFeaturedItemsResponse productByCodeFeaturedItemsResponse) {

    }

    @Override
    public void showLockOrderResponse(OrderLockUnlockResponse orderLockUnlockResponse) {

    }

    @Override
    public void showProductListForSearchResponse(ProductListForSearchResponse productListForSearchResponse) {

    }

    @Override
    public void showProductDetailByProductCodeResponse(ProductDetailByProductCodeResponse productDetailByProductCodeResponse) {

    }

    @Override
    public void showWholeOrderReceiptResponse(WholeOrderReceiptResponse wholeOrderReceiptResponse) {

    }

    public void callUnlockRequest() {
        // Each flag records whether a screen's static instance is set, and all are read before the
        // application's load flags are reset.
        boolean isScanOrderNoOpen, isPreDispatchOpen, isPODOpen, isPOReceiptOpen, isGetPOReceiptOpen,
                isInitialMenuOpen, isBinMaintenanceOpen, isScanItemOpen, isScanBinOpen, isReportingOpen,
                isReportingOptionsOpen, isOrderConfirmationOpen, isStockAdjustmentOpen,isPickScanOrder;
        isScanOrderNoOpen = QRReaderForScanOrderNoFragment.qrReaderForScanOrderNoFragment != null;
        isPreDispatchOpen = QRReaderForScanOrderLineNoFragment.qrReaderForScanOrderLineNoFragment != null;
        isPODOpen = VoiceToTextAndScanOrderNoFragment.voiceToTextAndScanOrderNoFragment != null;
        isGetPOReceiptOpen = GetPOReceiptNoFragment.getPOReceiptNoFragment != null;
        isInitialMenuOpen = InitialMenuFragment.initialMenuFragment != null;
        isBinMaintenanceOpen = BinMaintenanceFragment.binMaintenanceFragment != null;
        isScanItemOpen = ScanItemFragment.scanItemFragment != null;
        isScanBinOpen = ScanBinFragment.scanBinFragment != null;
        isPOReceiptOpen = POReceiptPreReceiptFragmnet.poReceiptPreReceiptFragmnet != null;
        isReportingOptionsOpen = ReportingOptionsFragment.reportingOptionsFragment != null;
        isReportingOpen = ReportingFragment.reportingFragment != null;
        isPickScanOrder = PickScanOrderFragment.pickScanOrderFragment != null;
        isStockAdjustmentOpen = StockAdjustmentFragment.stockAdjustmentFragment != null;
        isOrderConfirmationOpen = ScanOrderNumberFragment.scanOrderNumberFragment != null;

        // Every screen-load flag in the application object is cleared first, so the reopen calls
        // below run after this reset.
        BaseApplication.getBaseApplication().setLoadOderNoScanScreen(false);
        BaseApplication.getBaseApplication().setLoadPreDispatchOrderLinesScreen(false);
        BaseApplication.getBaseApplication().setLoadPODScreen(false);
        BaseApplication.getBaseApplication().setLoadStockTakeScreen(false);
        BaseApplication.getBaseApplication().setLoadBinMaintenanceScreen(false);
        BaseApplication.getBaseApplication().setLoadScanByItemScreen(false);
        BaseApplication.getBaseApplication().setLoadScanBinScreen(false);
        BaseApplication.getBaseApplication().setLoadPOReceiptScreen(false);
        BaseApplication.getBaseApplication().setLoadReportingScreen(false);
        BaseApplication.getBaseApplication().setLoadReportingOptionScreen(false);
        BaseApplication.getBaseApplication().setLoadItemPickScanOrderScreen(false);
        BaseApplication.getBaseApplication().setLoadStockAdjustmentScreen(false);
        BaseApplication.getBaseApplication().setLoadScanOrderNumberScreen(false);

        // For each screen found open, its entry on MoreTabsFragment is called again, and every
        // check also needs MoreTabsFragment alive.
        if (MoreTabsFragment.moreTabsFragment != null && isScanOrderNoOpen) {
            MoreTabsFragment.moreTabsFragment.callGRNButton();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isPreDispatchOpen) {
            MoreTabsFragment.moreTabsFragment.callPreDispatchOrderLinesButton();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isPODOpen) {
            MoreTabsFragment.moreTabsFragment.callPODButton();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isBinMaintenanceOpen) {
            MoreTabsFragment.moreTabsFragment.callBinMaintenanceSection();
        }

        // The scan-by-item and scan-bin cases go through BinMaintenanceFragment's static instance,
        // and the reports case through ReportingOptionsFragment's, while the condition tests
        // MoreTabsFragment.
        if (MoreTabsFragment.moreTabsFragment != null && isScanItemOpen) {
            BinMaintenanceFragment.binMaintenanceFragment.goToScanBinByItem();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isScanBinOpen) {
            BinMaintenanceFragment.binMaintenanceFragment.goToScanBinFragment();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isPOReceiptOpen) {
            MoreTabsFragment.moreTabsFragment.callPOReceiptButton();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isReportingOptionsOpen) {
            MoreTabsFragment.moreTabsFragment.callReportingButton();
        }

        if (MoreTabsFragment.moreTabsFragment != null && isReportingOpen) {
            ReportingOptionsFragment.reportingOptionsFragment.callReports();
        }

        //if user is on stock adjustment fragment
        if (MoreTabsFragment.moreTabsFragment != null && isStockAdjustmentOpen) {
            MoreTabsFragment.moreTabsFragment.callStockAdjustment();
        }

        //if user is on order confirmation fragment
        if (MoreTabsFragment.moreTabsFragment != null && isOrderConfirmationOpen) {
            MoreTabsFragment.moreTabsFragment.callOrderConfirmation();
        }

        // A request is built only when a user identity exists and the application holds an order
        // number; it carries that order number and the user's email.
        UserForWebServiceCall userForWebServiceCall = getUserForWebServiceCall();
        if (userForWebServiceCall != null) {
            if (BaseApplication.getBaseApplication().getOrderNumber() != null) {
                mOrderLockUnlockRequest = new OrderLockUnlockRequest();
                mOrderLockUnlockRequest.setDrporderno(BaseApplication.getBaseApplication().getOrderNumber());
                mOrderLockUnlockRequest.setUseremail(userForWebServiceCall.getEmail());
            }
        }

        // Nothing is sent while the application's don't-call flag is set, and in that case this
        // method leaves the flag as it is.
        if (!BaseApplication.getBaseApplication().isDontCallUnLock()) {
            performLockOrderRequest(mOrderLockUnlockRequest);
            BaseApplication.getBaseApplication().setDontCallUnLock(false);
        }

        // The application's order number is cleared after each pass.
        BaseApplication.getBaseApplication().setOrderNumber(null);
    }

    /**
     * Dispatches the touch first, then, if an EditText had focus, checks whether the finger lifted
     * outside it; if so the keyboard is hidden, and while it was accepting text the PO number scan
     * runs on either PO receipt screen whose static instance is set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        try {
            View view = getCurrentFocus();
            boolean ret = super.dispatchTouchEvent(event);

            if (view instanceof EditText) {
                // Focus may move during dispatch, so the newly focused view is measured when there
                // is one.
                View w = getCurrentFocus() != null ? getCurrentFocus() : view;
                int scrcoords[] = new int[2];
                w.getLocationOnScreen(scrcoords);
                // Raw position minus the view's screen origin is relative to the view, and adding
                // left and top moves it into parent coordinates to compare with the bounds.
                // Example: view at screen x 100 with left 20, touch at raw x 90 gives 90 + 20 -
                // 100 = 10, below left 20, so outside.
                float x = event.getRawX() + w.getLeft() - scrcoords[0];
                float y = event.getRawY() + w.getTop() - scrcoords[1];

                // Only a finger lift counts; the right edge is exclusive and the bottom edge
                // inclusive.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && (x < w.getLeft() || x >= w.getRight()
                        || y < w.getTop() || y > w.getBottom())) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isAcceptingText()) {
                        if (GetPOReceiptNoFragment.getPOReceiptNoFragment != null) {
                            GetPOReceiptNoFragment.getPOReceiptNoFragment.scanPONumber();
                        }

                        if (AddPOReceiptNoFragment.addPOReceiptNoFragment != null) {
                            AddPOReceiptNoFragment.addPOReceiptNoFragment.scanPONumber();
                        }
                    }

                    CommonUtils.getInstance().hideKeyboard(this);
                }
            }
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


    /**
     * The service connection opens asynchronously; the callback stores the manager, looks at
     * connected devices and creates the shared default reader, but does not set barcodeReader
     * itself.
     */
    private void initBarcodeReader() {
        //Set AIDC Library Context.
        AidcManager.create(this, new AidcManager.CreatedCallback() {
            @Override
            public void onCreated(AidcManager aidcManager) {
                // Stored before initializeScanners, which reads manager.
                MainActivity.this.manager = aidcManager;
                //Initialize Scanner Get Scanner List(Bluetooth and Other).
                try {
                    initializeScanners();
                    baseBarcodeReader = manager.createBarcodeReader();
                } catch (InvalidScannerNameException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHoneywellScanner() {

        // Points the current reader at the shared default one; with none created yet, nothing else
        // happens.
        barcodeReader = baseBarcodeReader;

        if (barcodeReader != null)  {
            // register bar code event listener
            barcodeReader.addBarcodeListener(this);

            // set the trigger mode to auto control
            try {
                // A rejected trigger setting shows a toast, and the remaining setup still runs.
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (UnsupportedPropertyException e) {
                Toast.makeText(this, "Failed to apply properties", Toast.LENGTH_SHORT).show();
            }
            // register trigger state change listener
            barcodeReader.addTriggerListener(this);

            Map<String, Object> properties = new HashMap<String, Object>();
            // check digit transmission
            properties.put("DEC_EAN13_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_EAN8_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_UPCE_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_UPCA_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_EAN13_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_UPCA_CHECK_DIGIT_TRANSMIT", true);
            properties.put("DEC_WINDOW_MODE", true);

            // Apply the settings
            barcodeReader.setProperties(properties);

        }
    }

    /**
     * The first resume opens the service connection; later ones only rescan devices, which
     * rebuilds the reader only when the chosen device name changes. The delayed claim runs on this
     * thread's looper after 500 ms and does nothing if the reader is still null.
     */
    private void barcodeReaderOnResume() {
        if (manager == null)
            initBarcodeReader();
        else
            initializeScanners();
        // claim the scanner once the reader had time to be created
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (barcodeReader != null) {
                    try {
                        // A claim that fails because the scanner is busy is only printed.
                        barcodeReader.claim();
                    } catch (ScannerUnavailableException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 500);

    }

    private void barcodeReaderOnPause() {
        // Listeners stay registered; only the claim is dropped, and the next resume claims again.
        if (barcodeReader != null) {
            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
    }

    private void barcodeReaderOnDestroy() {
        // Listeners come off the current reader first, then the shared reader is released and the
        // manager closed, in that order.
        if (barcodeReader != null) {
            // unregister barcode event listener
            barcodeReader.removeBarcodeListener(this);

            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(this);
        }

        if (baseBarcodeReader != null) {
            // release the shared reader
            baseBarcodeReader.release();
        }

        if (manager != null) {
            // close AidcManager to disconnect from the scanner service.
            // once closed, the object can no longer be used.
            manager.close();
        }
    }

    /**
     * Read events are not buffered: with no receiver registered the scan is lost.
     */
    @Override
    public void onBarcodeEvent(final BarcodeReadEvent event) {
        // forward the scan to the registered listener
        if (callback != null)
            callback.onBarcodeEvent(event);
    }

    /**
     * Shares its name with Context.registerReceiver but only stores the scan receiver; a later
     * call replaces it, and no method here clears it.
     */
    public void registerReceiver(HoneywellScannerInterface honeywellScannerInterface) {
        callback = honeywellScannerInterface;
    }

    public interface TabBarbadgeInterface {
        public void onTabUpdateEvent(String notificationTabName);
    }

    public void signForTabUpdateReceiver(TabBarbadgeInterface tabBarbadgeInterface) {

    }

    /**
     * Decode failures are not passed on to the receiver.
     */
    @Override
    public void onFailureEvent(BarcodeFailureEvent failureEvent) {

    }

    /**
     * Trigger changes are ignored; with auto trigger control the reader starts and stops scanning
     * on its own.
     */
    @Override
    public void onTriggerEvent(TriggerStateChangeEvent triggerEvent) {

    }

    /**
     * Resends a stored receipt with its user code, email and order number; online with nothing
     * stored nothing happens, while offline the warning shows even when nothing is stored.
     */
    public void performReceiptOneOrMoreProductRequest() {
        ReceiptOneOrMoreProduct receiptOneOrMoreProduct = retrieveReceiptOneOrMoreProductObjectFromSharedPreferences();
        if (CommonUtils.getInstance().isNetworkConnected()) {
            if (receiptOneOrMoreProduct != null)
                ((OrderReceiptPresenter) mOrderReceiptPresenter).getReceiptOneOrMoreProduct(receiptOneOrMoreProduct.getUserCode()
                        , receiptOneOrMoreProduct.getUserEmail(), receiptOneOrMoreProduct.getDrpOrderNo());
        } else {
            showAlertDialog("Warning", "No internet connection was found");
        }
    }

    @Override
    public void showReceiptOneOrMoreProductResponse(ReceiptOneOrMoreProductResponse receiptOneOrMoreProductResponse) {
        // Only a successful response whose status equals "Pass", case-sensitive, removes the
        // stored receipt; anything else keeps it for the next onCreate.
        if (receiptOneOrMoreProductResponse.isSuccess()) {
            if (receiptOneOrMoreProductResponse.getResponse().getStatus().equals("Pass")) {
                preferences.edit().remove("RECEIPT_ONE_OR_MORE_INFO").apply();
            }
        }
    }

    @Override
    public void showReceivedOrder(ReceivedProductItemResponse receivedProductItemResponse) {

    }

    @Override
    public void showUpdateReceiptProductResponse(UpdateReceiptProductResponse updateReceiptProductResponse) {

    }

    /**
     * Needs manager to be set; lists connected devices and hands them to scannerSelection.
     */
    public void initializeScanners() {
        List<BarcodeReaderInfo> connectedScanners = manager.listConnectedBarcodeDevices();
        scannerSelection(connectedScanners);
    }

    private void scannerSelection(final List<BarcodeReaderInfo> connectedScanners) {
        // Posting to the main looper keeps dialog and reader setup on the UI thread, whichever
        // thread calls in.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no connected device nothing is created and the current reader is left as it
                // is.
                if (connectedScanners.size() > 0) {
                    // With two or more devices the user must pick one. Friendly names fill the
                    // list and map back to device names on tap, and row order follows the map's
                    // key order. Two devices with one friendly name collapse to a single row
                    // holding the later device name.
                    if (connectedScanners.size() >= 2) {
                        final Dialog scannerSelectDialog = new Dialog(MainActivity.this);
                        scannerSelectDialog.setContentView(R.layout.scanner_selection_dialog);
                        Button okBtn = (Button) scannerSelectDialog.findViewById(R.id.dialogButtonOK);
                        scannerSelectDialog.setTitle("Select Scanner");
                        // The OK button is hidden, so a choice is made only by tapping a row.
                        okBtn.setVisibility(View.INVISIBLE);
                        final Map<String, String> scannerNames = new HashMap<>();
                        for (BarcodeReaderInfo reader : connectedScanners) {
                            scannerNames.put(reader.getFriendlyName(), reader.getName());
                        }
                        final ListView list = (ListView) scannerSelectDialog.findViewById(R.id.listScanners);
                        list.setAdapter(new ArrayAdapter<>(MainActivity.this, R.layout.select_scanner_item_layout,
                                R.id.scannerItemText, new ArrayList<>(scannerNames.keySet())));
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String selectedItem = (String) list.getItemAtPosition(position);
                                String scannerName = scannerNames.get(selectedItem);
                                createBarcodeReaderConnection(scannerName);
                                scannerSelectDialog.dismiss();
                            }
                        });
                        // Not cancelable, so Back or an outside tap cannot close it; only a
                        // selection does.
                        scannerSelectDialog.setCancelable(false);
                        scannerSelectDialog.show();
                        Log.i("getScanners", "multiple scanners detected");
                    } else {
                        // A single device is connected straight away with no dialog.
                        BarcodeReaderInfo reader = connectedScanners.get(0);
                        String scannerName = reader.getName();
                        createBarcodeReaderConnection(scannerName);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds only for a non-null name that differs from the connected one: the old reader is
     * released and closed, a reader for the name is created, listeners added, decoders configured
     * and the reader claimed. The name is recorded last, so a failed creation keeps the old name.
     */
    private void createBarcodeReaderConnection(String scannerName) {

        // Example: a resume with the same single device finds its name equal to mConnectedScanner
        // and keeps the current reader and its claim.
        if (scannerName != null && !scannerName.equals(mConnectedScanner)) {

            if (barcodeReader != null) {
                barcodeReader.release();
                barcodeReader.close();
            }

            try {
                // Creation and the trigger property share one catch. A failure here is printed,
                // and a failed creation leaves no reader and stops here.
                barcodeReader = manager.createBarcodeReader(scannerName);
                barcodeReader.setProperty(BarcodeReader.PROPERTY_TRIGGER_CONTROL_MODE,
                        BarcodeReader.TRIGGER_CONTROL_MODE_AUTO_CONTROL);
            } catch (InvalidScannerNameException | UnsupportedPropertyException e) {
                e.printStackTrace();
                if (e instanceof InvalidScannerNameException) {
                    barcodeReader = null;
                    return;
                }
            }

            // Listeners are added only once the new reader exists; an earlier return leaves
            // barcodeReader null.
            barcodeReader.addBarcodeListener(this);
            barcodeReader.addTriggerListener(this);

            // Keys are the scanner SDK's property names, each set to true to turn that feature on.
            Map<String, Object> config = new HashMap<>();

            // EAN-13 check digit transmission
            config.put("DEC_EAN13_CHECK_DIGIT_TRANSMIT", true);

            // Turn on Code128
            config.put("DEC_CODE128_ENABLED", true);

            // Turn on GS1-128
            config.put("DEC_GS1_128_ENABLED", true);

            // Turn on QR Code
            config.put("DEC_QR_ENABLED", true);

            //Turn on Code 39
            config.put("DEC_CODE39_ENABLED", true);

            //Turn on Datamatrix
            config.put("DEC_DATAMATRIX_ENABLED", true);

            //Turn on UPC-A
            config.put("DEC_UPCA_ENABLE", true);

            //Turn on EAN-13
            config.put("DEC_EAN13_ENABLED", true);

            //Turn on AZTEC
            config.put("DEC_AZTEC_ENABLED", true);

            //Turn on CODABAR
            config.put("DEC_CODABAR_ENABLED", true);

            //Turn on INTERLEAVED_25
            config.put("DEC_I25_ENABLED", true);

            //Turn on PDF_417
            config.put("DEC_PDF417_ENABLED", true);

            // Turn on window mode decoding
            config.put("DEC_WINDOW_MODE", true);

            // Enable bad read response
            config.put("NTF_BAD_READ_ENABLED", true);

            // Apply the settings
            barcodeReader.setProperties(config);

            // Claimed after all settings are applied, so the first scan uses the new
            // configuration.
            claimBarcodeReader();
            mConnectedScanner = scannerName;
        }
    }

    /**
     * Claims the current reader when there is one; a busy or unavailable scanner is printed and
     * reported by a toast instead of being thrown.
     */
    public void claimBarcodeReader() {
        if (barcodeReader != null) {
            try {
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
                e.printStackTrace();
                Toast.makeText(this, "Scanner unavailable", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
