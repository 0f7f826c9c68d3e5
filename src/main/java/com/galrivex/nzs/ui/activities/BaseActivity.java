/*
 * Gives every screen of the app a shared base for its toolbar, snackbars, alert dialogs and a
 * modal loading dialog. Subclasses call setContentView(int), which binds the layout's toolbar to
 * the action bar, builds the loading dialog and records the activity in a static field that
 * onDestroy clears again. The dialog and snackbar helpers build a fresh view for each call and
 * only show a dialog while the activity is not finishing, and setLoading opens or closes the
 * dialog that setupLoading prepared.
 */
package com.galrivex.nzs.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.galrivex.nzs.R;

public abstract class BaseActivity extends AppCompatActivity{
    /**
     * Holds the last activity that called setContentView(int), until that activity is destroyed.
     * It is assigned only after the toolbar and loading dialog are set up.
     */
    public static BaseActivity baseActivity;
    protected Toolbar mToolBar;
    public AlertDialog myAlertDialog;
    protected RelativeLayout loadingView;
    protected AnimationDrawable frameAnimation;
    protected ImageView img = null;
    protected TextView textMessage = null;
    AlertDialog alertDialog = null;




    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first, because getActionBarToolbar and setupLoading look
        // views up in it.
        super.setContentView(layoutResID);
        getActionBarToolbar();
        setupLoading();
        baseActivity = this;

    }

    @Override
    protected void onDestroy() {
        // The check stops a finishing activity from clearing the reference after a newer activity
        // has already replaced it.
        if (baseActivity == this) {
            baseActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Caches the toolbar after the first lookup; if the layout has no R.id.toolbar it returns null
     * and searches again on each later call.
     */
    protected Toolbar getActionBarToolbar() {

        if (mToolBar == null) {
            mToolBar = findViewById(R.id.toolbar);
            if (mToolBar != null) {
                setSupportActionBar(mToolBar);
                final ActionBar ab = getSupportActionBar();
                ab.setDisplayShowHomeEnabled(false); // show or hide the default home button
                ab.setDisplayShowTitleEnabled(false);
                ab.setDisplayShowCustomEnabled(true); // enable overriding the default toolbar layout
                // Custom views only, with no title and no default home icon, so subclasses can add
                // their own toolbar layout.
                ab.invalidateOptionsMenu();
                // Zero insets let an added custom view start at the toolbar's very left edge.
                mToolBar.setContentInsetsAbsolute(0, 0);
            }
        }
        return mToolBar;
    }

    /**
     * shows the message as a snackbar
     *
     * @param message to be shown
     */
    protected void showToast(String message) {
        // Despite the method name, this shows a snackbar at the bottom of the window and no Toast.
        showSnackBar(message);
    }


    /**
     * show a full-width, centred snackbar with the given background colour
     *
     * @param message to be shown
     * @param color   background colour of the snackbar
     */
    protected void showTopSnackBar(String message, int color) {
        Snackbar snackbar;
        // Anchored to the window's content frame, the same area that holds the activity layout.
        snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(color);
        TextView snackbarText = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);

        // setTextAlignment exists only from API 17; older devices centre the text through gravity
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            snackbarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            snackbarText.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // Despite the method name, the gravity places the bar at the bottom centre, stretched to
        // the full width of its parent.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;

        sbView.setLayoutParams(params);

        snackbar.show();
    }
    
    /**
     * show snackbar on bottom of the activity
     *
     * @param message to be shown
     */
    protected void showSnackBar(String message) {

        // Snackbar.make walks up from the decor view to find a suitable parent, so the bar appears
        // at the bottom of the window.
        Snackbar snackbar = Snackbar.make(this.getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * show info dialog
     *
     * @param title   is the heading of the dialog
     * @param message to be shown
     */
    public void showAlertDialog(String title, String message) {


        // The Ok button gets a listener that does nothing, so clicking it only dismisses the
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog_popup_theme).setTitle(title).setMessage(message)
                .setPositiveButton("Ok", defaultDialogClickListener());

        // Showing a dialog on an activity that is finishing can fail because its window is going
        // away, so the call is skipped then.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * show info dialog
     *  @param title   is the heading of the dialog
     * @param message is the info of the dialog
     */
    public void showAlertDialog(String title, String message, String buttonNameOK, DialogInterface.OnClickListener okListener) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog_popup_theme);

        // A null title becomes "Ok" in this overload, while the longer overloads use "Warning"; a
        // null message shows as empty text.
        if (message == null)
            message = "";

        if (title == null)
            title = "Ok";

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        // With a null button name no button is added at all, and a null listener is replaced by
        // the no-op default.
        if(buttonNameOK!=null)
        {
            if(okListener==null)
                okListener=defaultDialogClickListener();

            alertDialog.setPositiveButton(buttonNameOK, okListener);
        }

        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * The second button is placed in the neutral slot, not the negative one, so it keeps the
     * theme's neutral position and style.
     */
    public void showAlertDialog(String title, String message, String buttonNameOK, String buttonNameCancel, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog_popup_theme);

        if (message == null)
            message = "";

        if (title == null)
            title = "Warning";

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        if(buttonNameOK!=null)
        {
            if(okListener==null)
                okListener=defaultDialogClickListener();

            alertDialog.setPositiveButton(buttonNameOK, okListener);
        }
        if(buttonNameCancel!=null)
        {
            if(cancelListener==null)
                cancelListener=defaultDialogClickListener();
            alertDialog.setNeutralButton(buttonNameCancel, cancelListener);
        }

        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Same as the six-argument overload, but isCancelable decides whether back presses and outside
     * touches may close the dialog.
     */
    protected void showAlertDialog(boolean isCancelable, String title, String message, String buttonNameOK, String buttonNameCancel, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog_popup_theme);
        alertDialog.setCancelable(isCancelable);

        if (message == null)
            message = "";

        if (title == null)
            title = "Warning";

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        if(buttonNameOK!=null)
        {
            if(okListener==null)
                okListener=defaultDialogClickListener();

            alertDialog.setPositiveButton(buttonNameOK, okListener);
        }
        if(buttonNameCancel!=null)
        {
            if(cancelListener==null)
                cancelListener=defaultDialogClickListener();
            alertDialog.setNeutralButton(buttonNameCancel, cancelListener);
        }

        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Up to three buttons: buttonNameOK is positive, neutralButton goes in the negative slot and
     * neutralButton2 in the neutral slot, each with its matching listener.
     */
    protected void showAlertDialog(boolean isCancelable, String title, String message, String buttonNameOK, String neutralButton,String neutralButton2, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener choice1,DialogInterface.OnClickListener choice2) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.dialog_popup_theme);
        alertDialog.setCancelable(isCancelable);

        if (message == null)
            message = "";

        if (title == null)
            title = "Warning";

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        if(buttonNameOK!=null)
        {
            if(okListener==null)
                okListener=defaultDialogClickListener();

            alertDialog.setPositiveButton(buttonNameOK, okListener);
        }
        if(neutralButton!=null)
        {
            if(choice1==null)
                choice1=defaultDialogClickListener();
            alertDialog.setNegativeButton(neutralButton, choice1);
        }

        if(neutralButton2!=null)
        {
            if(choice2==null)
                choice2=defaultDialogClickListener();
            alertDialog.setNeutralButton(neutralButton2, choice2);
        }

        alertDialog.create();
        if (!isFinishing()) {
            alertDialog.show();
        }
    }


    /**
     * Returns a new listener that does nothing; the dialog still closes when its button is
     * pressed.
     */
    protected DialogInterface.OnClickListener defaultDialogClickListener()
    {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
    }


    /**
     * Builds the loading dialog once per setContentView and keeps its image and message views for
     * setLoading to change later.
     */
    protected void setupLoading() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.CustomStyle);
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with no parent because the dialog's view replaces it as the
        // container.
        View dialogView = inflater.inflate(R.layout.view_progress_alert,null);

        img = (ImageView) dialogView.findViewById(R.id.loading);
        textMessage = (TextView) dialogView.findViewById(R.id.text_message);

        alertDialog = alert.create();
        alertDialog.setView(dialogView, 0, 0, 0, 0);
        // Neither back presses nor outside touches can close the dialog, so only setLoading(false)
        // dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setInverseBackgroundForced(true);

    }

    public void setLoading(boolean shouldSet, String message) {
        // Does nothing until setupLoading has run, that is before setContentView(int) is called.
        if (alertDialog != null) {
            // The animation drawable is set again on every call, so frameAnimation always points
            // to the background currently shown.
            img.setBackgroundResource(R.drawable.animi_list);
            // A null message keeps the text from the previous call.
            if (message != null)
                textMessage.setText(message);
            this.frameAnimation = (AnimationDrawable) img.getBackground();
            if (shouldSet) {
                alertDialog.show();
                this.frameAnimation.start();
            } else {
                this.frameAnimation.stop();
                alertDialog.dismiss();
            }
        }
    }

}
