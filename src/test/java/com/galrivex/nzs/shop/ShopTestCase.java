package com.galrivex.nzs.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrivex.nzs.AppTestCase;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.HomeFragment;
import com.galrivex.nzs.ui.fragments.ProductDetailVariantFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;

import org.robolectric.shadows.ShadowAlertDialog;

/** The shop's tests: signed in from the app's start, they move through the screens as a user does. */
public abstract class ShopTestCase extends AppTestCase {

    protected FragmentActivity main;

    protected void signInAs(String email, String password) {
        main = (FragmentActivity) signIn(email, password);
        settle();
    }

    protected <T extends Fragment> T screen(Class<T> type) {
        return shown(main, type);
    }

    protected void tap(View v) {
        v.performClick();
        settle();
    }

    /** Taps the bottom tab with this label. */
    protected void tab(String label) {
        tap(main.findViewById(android.R.id.tabs), label);
    }

    /** The shown texts under {@code v}, joined with '|'. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Waits until the screen shows this text, and returns all its texts. */
    protected String shows(Fragment f, String text) {
        try {
            return waitFor(() -> texts(f.requireView()).contains(text) ? texts(f.requireView()) : null);
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + texts(f.requireView()));
        }
    }

    /** The newest dialog, also one with only a custom view (entry dialogs). */
    protected AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Enters this user code on the More tab and goes back to Home. */
    protected void enterUserCode(String code) {
        enterUserCode(main, code);
        tab("Home");
    }

    /** Searches from the Home tab's toolbar and returns the results screen. */
    protected SearchResultsFragment search(String keyword) {
        ((SearchView) view(screen(HomeFragment.class), R.id.searchView)).setQuery(keyword, true);
        settle();
        return screen(SearchResultsFragment.class);
    }

    /** Adds the product found by the keyword to the cart from its detail screen, then goes back to Home. */
    protected void addToCart(String keyword) {
        SearchResultsFragment results = search(keyword);
        tap(waitFor(() -> view(results, R.id.main_container)));
        ProductDetailVariantFragment detail = screen(ProductDetailVariantFragment.class);
        tap(view(detail, R.id.btn_add_to_cart));
        passTime(3500); // the "added to cart" snackbar times out: a later one is not queued behind it
        tap(view(detail, R.id.imgVbackAr));
        tap(view(results, R.id.imgVback));
    }
}
