/*
 * Drives the signed-in app through the drawer's breadcrumb, from a top category down to a product
 * list. It also runs two Home searches, one keyword with no matches and one with a single match.
 * Each test checks what the screens show after every step, not any model state.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.BreadcrumbFragment;
import com.galrivex.nzs.ui.fragments.ProductListFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;

import org.junit.Test;

/** The catalogue tree in the drawer down to a product list, and the keyword search. */
public class CatalogTest extends ShopTestCase {

    @Test
    public void browsesTheCatalogueTreeToAProductList() {
        signInAs("customer@nzs.test", "customer1");
        tap(screen(BreadcrumbFragment.class).requireView(), "Hand Tools");
        // The subcategory appears only after the first tap is handled, so the test waits for its
        // text before tapping it.
        waitFor(() -> withText(screen(BreadcrumbFragment.class).requireView(), "Hammers"));
        tap(screen(BreadcrumbFragment.class).requireView(), "Hammers");
        ProductListFragment list = screen(ProductListFragment.class);
        String shown = shows(list, "Claw Hammer 16oz");
        // Lets time pass so the row is laid out; a zero width would mean the name is in the list
        // but never drawn.
        passTime(100);
        assertTrue(view(list, R.id.item_name).getWidth() > 0);
        assertTrue(shown, shown.contains("Hammers"));
        assertTrue(shown, !shown.contains("Measuring Tape"));
    }

    @Test
    public void searchesByKeywordAndSaysWhenNothingMatches() {
        signInAs("customer@nzs.test", "customer1");
        SearchResultsFragment none = search("unicorn");
        assertEquals("No items found", alertText());
        assertEquals(View.VISIBLE, view(none, R.id.empty_feed).getVisibility());
        ok(alert());

        tap(view(none, R.id.imgVback));
        SearchResultsFragment results = search("cordless drill");
        shows(results, "Cordless Drill 18V");
        assertEquals(1, ((RecyclerView) view(results, R.id.search_result_recycler_view)).getAdapter().getItemCount());
    }
}
