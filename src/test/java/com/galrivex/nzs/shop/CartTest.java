package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.CartFragment;

import org.junit.Test;

/** Job 17: the cart (local database): add, change, remove, clear; pickup branch and courier charges. */
public class CartTest extends ShopTestCase {

    @Test
    public void addsChangesAndRemovesItemsWithBranchStockAndCourierCharges() {
        signInAs("customer@nzs.test", "customer1");
        tab("Cart");
        shows(screen(CartFragment.class), "No items in cart");

        tab("Home");
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        assertTrue(shows(cart, "Claw Hammer 16oz").contains("Total|$34.38|"));

        tap(view(cart, R.id.img_inc));
        assertTrue(shows(cart, "$59.80").contains("Total|$68.77|"));
        assertEquals("2", BaseApplication.getBaseApplication().getAllCartProductItems().get(0).getItmQuantity());

        Spinner branches = (Spinner) view(cart, R.id.spSelectNearestBranch);
        branches.setSelection(2);
        settle();
        shows(cart, branches.getSelectedItem() + " 3");

        tap(view(cart, R.id.radio_courier));
        assertTrue(shows(cart, "Freight").contains("$9.50"));

        tap(view(cart, R.id.btn_item_delete));
        ok(alert());
        shows(cart, "No items in cart");
        assertTrue(BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
    }

    @Test
    public void clearsTheCart() {
        signInAs("customer@nzs.test", "customer1");
        addToCart("hammer");
        addToCart("drill");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        assertTrue(shows(cart, "Cordless Drill 18V").contains("Claw Hammer 16oz"));
        tap(view(cart, R.id.btn_clear_cart));
        ok(alert());
        shows(cart, "No items in cart");
        assertTrue(BaseApplication.getBaseApplication().getAllCartProductItems().isEmpty());
    }
}
