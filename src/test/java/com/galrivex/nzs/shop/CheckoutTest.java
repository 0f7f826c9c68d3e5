/*
 * Runs checkout end to end against the test server. The private helpers build a cart holding one
 * hammer, choose a branch and, if asked, courier delivery, then open the PxPay page, whose URL
 * must carry the total shown on the checkout screen. The card tests hand the page's WebViewClient
 * a success or failure redirect directly and read the outcome back from the newest order in the
 * server state. The account test signs in with the branch account, sets a customer on the Support
 * tab and takes a signature instead of a card payment.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.model.entities.request.PaymentUpdateRequest;
import com.galrivex.nzs.ui.fragments.CartFragment;
import com.galrivex.nzs.ui.fragments.CheckoutUserDetailFragment;
import com.galrivex.nzs.ui.fragments.CustomersFragment;
import com.galrivex.nzs.ui.fragments.PaymentIntemediateFragment;
import com.galrivex.nzs.ui.fragments.PxPayFragment;
import com.galrivex.nzs.ui.fragments.SignatureForCheckoutFragment;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.parceler.Parcels;


/** Checkout, paid by card through the PxPay page or charged to the account with a signature. */
public class CheckoutTest extends ShopTestCase {

    /** From the cart with the hammer, pickup at Auckland or by courier, to the checkout screen. */
    private CheckoutUserDetailFragment checkout(boolean courier) {
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        shows(cart, "Claw Hammer 16oz");
        ((Spinner) view(cart, R.id.spSelectNearestBranch)).setSelection(1);
        // Settling after the branch is picked lets the cart react before courier or checkout is
        // tapped; without a branch, checkout stops with the 'Select pick up branch' snack.
        settle();
        if (courier) {
            tap(view(cart, R.id.radio_courier));
            // Choosing courier adds the freight, and the cart must show the $9.50 before checkout
            // so that the total read later includes it.
            shows(cart, "$9.50");
        }
        tap(view(cart, R.id.btn_check_out));
        return screen(CheckoutUserDetailFragment.class);
    }

    /** Pays by card: the PxPay page is opened for the cart total that the checkout shows. */
    private WebView payByCard(boolean courier) {
        CheckoutUserDetailFragment checkout = checkout(courier);
        String total = ((TextView) view(checkout, R.id.txt_value_cart_total)).getText().toString();
        ((Spinner) view(checkout, R.id.spSelectPaymentMethod)).setSelection(2);
        // Position 2 of the payment method spinner is the choice that leads through the
        // intermediate payment screen to the PxPay page.
        tap(view(checkout, R.id.btn_check_out));
        tap(view(screen(PaymentIntemediateFragment.class), R.id.btn_proceed_to_pay));
        WebView page = (WebView) view(screen(PxPayFragment.class), R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:58480/pxpay?ref=SO"));
        // The displayed total loses its first character, the currency sign: a checkout showing
        // $30.00 must load a URL ending in &amount=30.00.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("&amount=" + total.substring(1)));
        return page;
    }

    private JsonObject newestOrder() {
        var orders = server.state().list("orders");
        // The last entry of the server's order list is taken as the newest, so at least one order
        // must exist before this is called.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void paysByCardOnThePxPayPage() {
        signInAs("customer@nzs.test", "customer1");
        WebView page = payByCard(false);
        assertFalse(newestOrder().get("Paid").getAsBoolean());
        // Calling the client's shouldOverrideUrlLoading with a success URL acts as the gateway's
        // redirect; its result parameter is expected to become the order's PaymentId.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://payments.example/paymentsuccess?result=PX42");
        // Three seconds of clock time let the steps that follow the redirect run before the cart
        // is checked.
        passTime(3000);
        shows(screen(CartFragment.class), "Your order has been placed");
        assertTrue(newestOrder().get("Paid").getAsBoolean());
        assertEquals("PX42", newestOrder().get("PaymentId").getAsString());
        assertEquals("ACME-JOB-77", newestOrder().get("CustomerReference").getAsString());
    }

    @Test
    public void aDeclinedCardPaymentLeavesTheOrderUnpaid() {
        signInAs("customer@nzs.test", "customer1");
        WebView page = payByCard(false);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://payments.example/paymentfail");
        settle();
        // A failed redirect must raise an alert with the app's payment_failed_msg text, and after
        // it is dismissed the cart must still hold the hammer.
        assertEquals(main.getString(R.string.payment_failed_msg), alertText());
        ok(alert());
        shows(screen(CartFragment.class), "Claw Hammer 16oz");
        assertFalse(newestOrder().get("Paid").getAsBoolean());
    }

    @Test
    public void sendsAPostcodeWithALeadingZeroAsEntered() {
        signInAs("customer@nzs.test", "customer1");
        CheckoutUserDetailFragment checkout = checkout(false);
        type(checkout, R.id.et_postal_code, "0632");
        ((Spinner) view(checkout, R.id.spSelectPaymentMethod)).setSelection(2);
        tap(view(checkout, R.id.btn_check_out));
        // The order handed to the intermediate screen sits Parceler-wrapped in its arguments under
        // BUNDLE_EXTRA_4; its postcode must stay the string 0632 and not lose the zero as a number
        // would.
        PaymentUpdateRequest order = Parcels.unwrap(screen(PaymentIntemediateFragment.class).requireArguments().getParcelable("BUNDLE_EXTRA_4"));
        assertEquals(newestOrder().get("OrderNumber").getAsString(), order.getOrderId());
        assertEquals("0632", order.getOrderHeader().getAltCustomerPostcode());
    }

    @Test
    public void chargesACourierOrderItsCartTotalWithTheFreight() {
        signInAs("customer@nzs.test", "customer1");
        // The card helper asserts the amount itself, so with courier on this checks that the
        // freight is part of the amount sent to PxPay.
        payByCard(true);
    }

    @Test
    public void asksForABranchAndAPaymentMethod() {
        signInAs("customer@nzs.test", "customer1");
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        shows(cart, "Claw Hammer 16oz");
        tap(view(cart, R.id.btn_check_out));
        assertEquals("Select pick up branch", snack(main));

        ((Spinner) view(cart, R.id.spSelectNearestBranch)).setSelection(1);
        settle();
        tap(view(cart, R.id.btn_check_out));
        CheckoutUserDetailFragment checkout = screen(CheckoutUserDetailFragment.class);
        tap(view(checkout, R.id.btn_check_out));
        assertEquals("Select payment method", snack(main));
        assertEquals(3, server.state().list("orders").size());
    }

    @Test
    public void chargesToTheAccountAndTakesTheCustomersSignature() {
        signInAs("branch@nzs.test", "branch123");
        tab("Support");
        CustomersFragment customers = screen(CustomersFragment.class);
        type(customers, R.id.etCustomerNumber, "C1001");
        type(customers, R.id.etCustomerSequence, "1");
        tap(view(customers, R.id.btnSetCustomer));
        tab("Home");
        addToCart("hammer");
        tab("Cart");
        CartFragment cart = screen(CartFragment.class);
        shows(cart, "Claw Hammer 16oz");
        tap(view(cart, R.id.btn_check_out));
        ((EditText) dialog().findViewById(R.id.et_user_code)).setText("1234");
        // Two dialogs are confirmed in turn, the first holding the user code just entered.
        ok(dialog());
        ok(dialog());
        CheckoutUserDetailFragment checkout = screen(CheckoutUserDetailFragment.class);
        shows(checkout, "Charge to account");
        tap(view(checkout, R.id.btn_check_out));
        ok(dialog());

        SignatureForCheckoutFragment signature = screen(SignatureForCheckoutFragment.class);
        Bitmap strokes = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A diagonal stroke on a 100 by 50 bitmap gives the pad a non-blank signature to submit.
        new Canvas(strokes).drawLine(0, 0, 100, 50, new Paint());
        ((SignaturePad) view(signature, R.id.signature_pad)).setSignatureBitmap(strokes);
        type(signature, R.id.txt_customer_name, "Pat Receiver");
        tap(view(signature, R.id.submit_button));
        shows(screen(CartFragment.class), "Your order has been placed");
        JsonObject order = newestOrder();
        assertTrue(order.get("Paid").getAsBoolean());
        // The signatures stored on the server must mention this order's number, tying the
        // signature to that order.
        assertTrue(server.state().list("signatures").toString().contains(order.get("OrderNumber").getAsString()));
    }
}
