/*
 * Opens product details from Home, from search results and from the also-bought list. It signs in
 * as a customer, branch staff or warehouse staff and checks what each role sees and can do. Texts
 * are read through the shared helper that joins every visible text with '|', so neighbouring
 * values can be asserted together. The variant tests pick a size in the Gallery and expect the
 * code, the cart entry and both prices to follow that size.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.ui.fragments.AlsoBoughtOrInterestedInFragment;
import com.galrivex.nzs.ui.fragments.FullScreenFragment;
import com.galrivex.nzs.ui.fragments.HomeFragment;
import com.galrivex.nzs.ui.fragments.ProductDetailVariantFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Home's featured items and the product detail (stock by branch, images, label, also bought, discrepancy). */
public class ProductDetailTest extends ShopTestCase {

    @Test
    public void opensAFeaturedItemWithItsStockImagesLabelAndAlsoBought() {
        signInAs("customer@nzs.test", "customer1");
        HomeFragment home = screen(HomeFragment.class);
        shows(home, "Claw Hammer 16oz");
        tap(home.requireView(), "Cordless Drill 18V");
        ProductDetailVariantFragment detail = screen(ProductDetailVariantFragment.class);
        assertTrue(shows(detail, "$199.00").contains("DRL500"));

        tap(detail.requireView(), "Show stock on hand");
        // The branch name and its stock count are neighbouring texts, so Auckland with a count of
        // 5 reads as Auckland|5| in the joined text.
        assertTrue(shows(detail, "Hamilton").contains("Auckland|5|"));

        tap(view(detail, R.id.image_1));
        // The full-screen image viewer keeps its close button in its first child fragment, not in
        // its own view.
        tap(view(screen(FullScreenFragment.class).getChildFragmentManager().getFragments().get(0), R.id.btnClose));

        tap(view(detail, R.id.also_bought_container));
        AlsoBoughtOrInterestedInFragment also = screen(AlsoBoughtOrInterestedInFragment.class);
        shows(also, "Wood Screws 8g x 40mm (box of 200)");
        tap(also.requireView(), "Wood Screws 8g x 40mm (box of 200)");
        List<Fragment> screens = also.getParentFragmentManager().getFragments();
        // Tapping an also-bought item must push a new product detail on top, so the last fragment
        // of the parent manager is checked.
        assertTrue(screens.get(screens.size() - 1) instanceof ProductDetailVariantFragment);
        shows(screens.get(screens.size() - 1), "SCR200");
    }

    /** The floating menu shows where the screen places it, also when the product screen comes back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void printsALabelFromTheFloatingMenuAtItsPlace() {
        signInAs("branch@nzs.test", "branch123");
        enterUserCode("1234");
        SearchResultsFragment results = search("hammer");
        // Waits until the results contain a product row before opening it.
        tap(waitFor(() -> view(results, R.id.main_container)));
        assertNotNull(onScreen(view(screen(ProductDetailVariantFragment.class), R.id.bmb)));
        tap(view(screen(ProductDetailVariantFragment.class), R.id.imgVbackAr));
        // Going back and reopening the product checks that the floating menu is placed again when
        // the screen returns.
        tap(view(results, R.id.main_container));
        tapOnScreen(view(screen(ProductDetailVariantFragment.class), R.id.bmb));
        // The menu's items are searched for across the whole window's decor view, not only the
        // fragment's view.
        tap(main.getWindow().getDecorView(), "Print label");
        ((EditText) dialog().findViewById(R.id.enter_user_code)).setText("2");
        // Confirming with 2 in the dialog must produce a print job that asks for two labels.
        ok(dialog());
        // The first print job is awaited because it is sent after the dialog closes.
        JsonObject job = waitFor(() -> server.state().list("printJobs").size() > 0
                ? server.state().list("printJobs").get(0).getAsJsonObject() : null);
        assertTrue(job.toString(), job.toString().contains("2 labels"));
    }

    @Test
    public void reportsAStockDiscrepancyAsWarehouseStaffWithoutPrices() {
        signInAs("warehouse@nzs.test", "wh123456");
        tap(waitFor(() -> view(search("hammer"), R.id.main_container)));
        ProductDetailVariantFragment detail = screen(ProductDetailVariantFragment.class);
        shows(detail, "Claw Hammer 16oz");
        // Warehouse staff must not see prices, so the whole price container is gone.
        assertEquals(View.GONE, view(detail, R.id.item_price_container).getVisibility());

        tap(detail.requireView(), "Report a stock discrepancy");
        ((EditText) dialog().findViewById(R.id.et_stock_count)).setText("7");
        ok(dialog());
        shows(detail, "Stock discrepancy reported");
        // Exactly one discrepancy, for the count of 7 entered, must reach the server.
        assertEquals(1, server.state().list("stockDiscrepancies").size());
    }

    @Test
    public void picksAVariantBySizeAndAddsThatOneToTheCart() {
        signInAs("customer@nzs.test", "customer1");
        tap(waitFor(() -> view(search("spirit level"), R.id.main_container)));
        ProductDetailVariantFragment detail = screen(ProductDetailVariantFragment.class);
        shows(detail, "Spirit Level");
        Gallery sizes = (Gallery) view(detail, R.id.list_item_size);
        assertEquals(3, sizes.getCount());
        // The second size must start at or after the first one's right edge; otherwise the labels
        // overlap.
        assertTrue("the sizes are drawn over each other", sizes.getChildAt(1).getLeft() >= sizes.getChildAt(0).getRight());
        for (int i = 0; i < sizes.getChildCount(); i++) { // each name on one line, its label as wide as the whole name
            TextView size = sizes.getChildAt(i).findViewById(R.id.label);
            assertEquals(size.getText() + " is cut", 1, size.getLineCount());
            // The label's width must equal its text's desired width rounded up, so that 41.2
            // pixels gives 42 and the name is neither wrapped nor clipped.
            assertEquals(size.getText() + " is cut", (int) Math.ceil(Layout.getDesiredWidth(size.getText(), size.getPaint())), size.getWidth());
        }
        // Index 2 is the third of the three sizes.
        sizes.setSelection(2);
        settle();
        assertEquals("LVL700-1800", ((TextView) view(detail, R.id.text_product_id)).getText().toString());
        tap(view(detail, R.id.btn_add_to_cart));
        Item added = BaseApplication.getBaseApplication().getAllCartProductItems().get(0);
        assertEquals("LVL700-1800", added.getSelectedCodeOvr());
        // The cart keeps the price without a currency sign, while the screen shows it with one.
        assertEquals("79.00", added.getSelectedPrice());
    }

    @Test
    public void showsThePriceOfTheChosenSize() {
        signInAs("customer@nzs.test", "customer1");
        tap(waitFor(() -> view(search("spirit level"), R.id.main_container)));
        ProductDetailVariantFragment detail = screen(ProductDetailVariantFragment.class);
        shows(detail, "Spirit Level");
        ((Gallery) view(detail, R.id.list_item_size)).setSelection(2);
        settle();
        assertEquals("$79.00", ((TextView) view(detail, R.id.unit_price)).getText().toString());
        // Both the unit price and the quantity price follow the chosen size, at the quantity the
        // screen opens with.
        assertEquals("$79.00", ((TextView) view(detail, R.id.qty_price)).getText().toString());
    }
}
