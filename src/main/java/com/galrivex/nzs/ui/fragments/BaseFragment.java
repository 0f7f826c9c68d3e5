/*
 * Gives every screen fragment a shared lifecycle. onCreate builds the scheduler and service, then
 * asks the subclass for a presenter, and onStart and onStop pass those events on to that
 * presenter. onViewCreated binds the views, adopts the layout's toolbar and builds the loading
 * dialog, then calls the subclass hooks setUpUI and setUpToolBar. The class also offers helpers
 * for a frame-animated loading dialog, a plain progress dialog, coloured snackbars, alert dialogs
 * and hiding the keyboard. The alert dialogs are kept in static fields, so all fragments share
 * them, and any fragment's onDestroyView dismisses and clears them.
 */
package com.galrivex.nzs.ui.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.galrivex.nzs.R;
import com.galrivex.nzs.model.rest.NZSService;
import com.galrivex.nzs.mvp.presenters.Presenter;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.StaticWebPagesActivity;
import com.galrivex.nzs.utils.AppScheduler;
import com.galrivex.nzs.utils.IScheduler;

public abstract class BaseFragment extends Fragment {

    /**
     * Set only by the subclass in initializePresenter; every lifecycle forward checks it for null,
     * so a fragment may run without one.
     */
    protected Presenter presenter;
    protected Toolbar mToolBar;
    protected RelativeLayout loadingView;
    protected AnimationDrawable frameAnimation;

    protected IScheduler scheduler;
    protected NZSService oacService;

    /**
     * A view inside the loading dialog, found in setupLoading; it stays null until onViewCreated
     * has run.
     */
    protected ImageView img = null;
    protected TextView textMessage = null;
    private Unbinder mUnbinder;

    /**
     * Created by the first setProgressDialog(true) and reused after that; onDestroyView dismisses
     * it and drops it.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Loading dialog built in setupLoading; setLoading does nothing while it is null.
     */
    AlertDialog alertDialog = null;
    /**
     * Static, so every fragment instance shares one reference. The seven-argument showAlertDialog
     * and showAlertDialogForNotification store their dialog here, while the shorter
     * showAlertDialog overloads use myAlertDialogTwo.
     */
    public static AlertDialog myAlertDialog = null;

    public static AlertDialog myAlertDialogOne = null;
    public static AlertDialog myAlertDialogTwo = null;

    /**
     * Returns getActivity() unchanged, so it is null while the fragment is detached; the helpers
     * below call methods on it without a null check.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /***********************************************************************************************
     * Fragment Method
     **********************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before initializePresenter so that a subclass's presenter setup can use them.
        scheduler = new AppScheduler();
        oacService = new NZSService();

        initializePresenter();
        if (presenter != null) {
            presenter.onCreate();
        }

        // The toolbar is looked up again in onViewCreated and stays null until then.
        mToolBar = null;
    }

    @Override
    public void onStop() {
        super.onStop();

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
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Binding must come first: setUpUI in subclasses reads the bound fields, and mUnbinder is
        // what onDestroyView releases.
        mUnbinder = ButterKnife.bind(this, view);

        getActionBarToolbar(view);

        // Built before setUpUI because a subclass may call setLoading(true, ...) from setUpUI, and
        // that call does nothing without the dialog.
        setupLoading(view);

        setUpUI();

        setUpToolBar();
    }

    @Override
    public void onDestroyView() {

        // The progress dialog is dismissed while the view still exists and then dropped, so a
        // later setProgressDialog(true) builds a new one.
        setProgressDialog(false);
        progressDialog = null;

        super.onDestroyView();

        // Sets the bound view fields back to null, so any code that runs after this point, such as
        // posted runnables, must check them.
        mUnbinder.unbind();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        // These three fields are static, so closing one fragment's view also dismisses dialogs
        // opened by any other fragment.
        if (myAlertDialog != null) {
            myAlertDialog.dismiss();
            myAlertDialog = null;
        }

        if (myAlertDialogOne != null) {
            myAlertDialogOne.dismiss();
            myAlertDialogOne = null;
        }

        if (myAlertDialogTwo != null) {
            myAlertDialogTwo.dismiss();
            myAlertDialogTwo = null;
        }
    }

    /**
     * @return ActionBarToolbar
     */
    protected Toolbar getActionBarToolbar(View v) {

        // Null when the layout has no view with this id; then no action bar is set and the insets
        // stay untouched.
        mToolBar = v.findViewById(R.id.toolbar);
        if (mToolBar != null) {

            // StaticWebPagesActivity is checked first. The cast follows the activity that actually
            // hosts this fragment. As in BaseActivity, the window title is not shown:
            // the screens put their own title in the toolbar.
            if (getLifecycleActivity() instanceof StaticWebPagesActivity) {
                ((StaticWebPagesActivity) getLifecycleActivity()).setSupportActionBar(mToolBar);
                ((StaticWebPagesActivity) getLifecycleActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else if (getLifecycleActivity() instanceof MainActivity) {
                ((MainActivity) getLifecycleActivity()).setSupportActionBar(mToolBar);
                ((MainActivity) getLifecycleActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // Removes the toolbar's default start and end content insets so the toolbar content
            // can reach both edges.
            mToolBar.setContentInsetsAbsolute(0, 0);
        }

        return mToolBar;
    }

    protected void setupLoading(View view) {

        // The dialog content is inflated without a parent and set with zero spacing, so the
        // layout's own padding decides the look.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.CustomStyle);

        View dialogView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.view_progress_alert, null);

        img = dialogView.findViewById(R.id.loading);
        textMessage = dialogView.findViewById(R.id.text_message);

        alertDialog = dialogBuilder.create();

        alertDialog.setView(dialogView, 0, 0, 0, 0);

        // Neither the back button nor a touch outside can close it; only setLoading(false, ...)
        // does.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setInverseBackgroundForced(true);

    }

    public void setLoading(boolean isShow, String message) {
        if (alertDialog != null) {

            // The background is reset on every call so that getBackground returns the
            // frame-animation drawable the cast below needs. A null message falls back to the
            // default progress text.
            img.setBackgroundResource(R.drawable.animi_list);
            if (message != null) {
                textMessage.setText(message);
            } else {
                textMessage.setText(getResources().getString(R.string.progress_view_message));
            }

            frameAnimation = (AnimationDrawable) img.getBackground();

            // Starting the animation after show and stopping it before dismiss keeps the frames
            // running only while the dialog is visible.
            if (isShow) {
                alertDialog.show();
                frameAnimation.start();
            } else {
                frameAnimation.stop();
                alertDialog.dismiss();
            }
        }
    }

    public void setProgressDialog(boolean isShow) {
        try {
            if (isShow) {
                // The first call creates and shows an indeterminate dialog with an empty title and
                // the please-wait text; later calls show the same instance again.
                if (progressDialog != null) {
                    progressDialog.show();
                } else {
                    progressDialog = android.app.ProgressDialog.show(getLifecycleActivity(), "", getString(R.string.please_wait), true);
                }
            } else {
                // Hiding when nothing is shown, or before any dialog exists, does nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            // Any exception from showing or dismissing is only logged, so callers never see a
            // failure.
            Log.e("BaseFragment", "setProgressDialog: " + ex.toString());
        }
    }

    protected void showTopSnackBar(String message, final int color) {
        // The bar is anchored on the activity's content view.
        Snackbar snackbar = Snackbar.make(getLifecycleActivity().getWindow().getDecorView()
                .findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(color);
        TextView textView = sbView.findViewById(R.id.snackbar_text);

        // API 17 and later centre the text through text alignment; older versions fall back to
        // horizontal gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The cast expects the bar's view to carry FrameLayout parameters; any other kind throws
        // ClassCastException. The bar is then pinned to the bottom centre and stretched to full
        // width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        sbView.setLayoutParams(params);

        snackbar.show();
    }

    protected void showSnackBar(String message) {
        Snackbar.make(getLifecycleActivity().getWindow()
                .getDecorView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same as showSnackBar, but with the red colour resource as background; showSnackBarSuccess
     * below uses the green one.
     */
    protected void showSnackBarError(String message) {
        Snackbar snackbar = Snackbar.make(getLifecycleActivity().getWindow()
                .getDecorView(), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red));
        snackbar.show();
    }

    protected void showSnackBarSuccess(String message) {
        Snackbar snackbar = Snackbar.make(getLifecycleActivity().getWindow()
                .getDecorView(), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green));
        snackbar.show();
    }

    /**
     * Public entry point for callers outside the class; it shows a plain long snackbar.
     */
    public void showMessage(String message) {

        showSnackBar(message);

    }

    /**
     * Any showing myAlertDialogTwo is dismissed first, so at most one dialog from these two
     * overloads is on screen. The new dialog is shown and stored only while the activity is not
     * finishing, and a null listener goes to the OK button as is.
     */
    protected void showAlertDialog(boolean isCancelable, String title, String message, DialogInterface.OnClickListener onClickListener) {

        if (null != myAlertDialogTwo && myAlertDialogTwo.isShowing())
            myAlertDialogTwo.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme)
                .setCancelable(isCancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener);
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialogTwo = builder.show();
        }
    }

    /**
     * Same as the overload above, but never cancelable and with a button label chosen by the
     * caller.
     */
    protected void showAlertDialog(String title, String message, String positiveButtonTitle, DialogInterface.OnClickListener onClickListener) {

        if (null != myAlertDialogTwo && myAlertDialogTwo.isShowing())
            myAlertDialogTwo.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme).setCancelable(false).setTitle(title)
                .setMessage(message).setPositiveButton(positiveButtonTitle, onClickListener);
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialogTwo = builder.show();
        }
    }

    protected void showAlertDialog(boolean isCancelable, String title, String message, String positiveButtonTitle, String negativeButtonTitle,
                                   DialogInterface.OnClickListener positiveOnClickListener,
                                   DialogInterface.OnClickListener negativeOnClickListener) {

        // A call made while myAlertDialog is showing only dismisses it and returns, so the
        // requested dialog appears only on a following call.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);

        dialogBuilder.setCancelable(isCancelable);

        // A null message becomes empty and a null title becomes "Warning". A null button title
        // leaves that button out, and a null listener is replaced by the no-op one.
        if (message == null)
            message = "";
        if (title == null)
            title = "Warning";

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        if (positiveButtonTitle != null)
            dialogBuilder.setPositiveButton(positiveButtonTitle, positiveOnClickListener == null ? defaultDialogClickListener() : positiveOnClickListener);

        if (negativeButtonTitle != null)
            dialogBuilder.setNegativeButton(negativeButtonTitle, negativeOnClickListener == null ? defaultDialogClickListener() : negativeOnClickListener);

        // builder.show creates a second dialog from the same builder and shows it. If the activity
        // is finishing, the created but unshown dialog stays in the field, so onDestroyView can
        // still dismiss it.
        myAlertDialog = dialogBuilder.create();
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialog = dialogBuilder.show();
        }
    }

    protected void showAlertDialogForNotification(boolean isCancelable, String title, String message, String positiveButtonTitle,
                                                  String neutralButtonTitle,
                                                  DialogInterface.OnClickListener positiveOnClickListener,
                                                  DialogInterface.OnClickListener neutralOnClickListener) {

        // Unlike the seven-argument showAlertDialog, this does not first check myAlertDialog. It
        // builds a positive and a neutral button with the same null fallbacks and stores the new
        // dialog in that field.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity(), R.style.dialog_popup_theme);

        dialogBuilder.setCancelable(isCancelable);

        if (message == null)
            message = "";
        if (title == null)
            title = "Warning";

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        if (positiveButtonTitle != null)
            dialogBuilder.setPositiveButton(positiveButtonTitle, positiveOnClickListener == null ? defaultDialogClickListener() : positiveOnClickListener);

        if (neutralButtonTitle != null)
            dialogBuilder.setNeutralButton(neutralButtonTitle, neutralOnClickListener == null ? defaultDialogClickListener() : neutralOnClickListener);

        // Here the created instance itself is shown, so the field points at the same dialog that
        // appears.
        myAlertDialog = dialogBuilder.create();
        if (!getLifecycleActivity().isFinishing()) {
            myAlertDialog.show();
        }
    }

    /**
     * The listener does nothing, but AlertDialog still closes itself when the button is tapped, so
     * a button with this listener only dismisses the dialog.
     */
    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getLifecycleActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getLifecycleActivity().getSystemService(getLifecycleActivity().INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getLifecycleActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /***********************************************************************************************
     * Method need Override
     **********************************************************************************************/

    protected abstract void initializePresenter();

    /**
     * Called at the end of onViewCreated, after setUpUI; by then mToolBar is already set if the
     * layout has a toolbar.
     */
    protected abstract void setUpToolBar();

    /**
     * Called from onViewCreated after the views are bound and the loading dialog is built.
     */
    protected abstract void setUpUI();

}
