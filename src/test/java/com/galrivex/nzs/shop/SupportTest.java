/*
 * Uses the Support tab, signed in as a rep, to set the customer the app works for, typed by number
 * and sequence or picked from name search results. Each path is checked on screen and through
 * MainActivity's getUserForWebServiceCall, which must hold the chosen customer afterwards.
 */
package com.galrivex.nzs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.CustomerSearchSummaryFragment;
import com.galrivex.nzs.ui.fragments.CustomerSmartSearchListFragment;
import com.galrivex.nzs.ui.fragments.CustomerStandardSearchListFragment;
import com.galrivex.nzs.ui.fragments.CustomersFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

/** The Support tab sets the customer by number and sequence, or from a standard or smart search. */
public class SupportTest extends ShopTestCase {

    @Test
    public void setsTheCustomerByNumberAndSequence() {
        signInAs("rep@nzs.test", "rep12345");
        tab("Support");
        CustomersFragment customers = screen(CustomersFragment.class);
        // With both fields empty, the error must appear on the number field's layout.
        tap(view(customers, R.id.btnSetCustomer));
        assertEquals("Enter the customer number", ((TextInputLayout) view(customers, R.id.input_layout_customer_number)).getError());

        type(customers, R.id.etCustomerNumber, "C9999");
        type(customers, R.id.etCustomerSequence, "1");
        tap(view(customers, R.id.btnSetCustomer));
        assertEquals("Customer not found.", snack(main));

        type(customers, R.id.etCustomerNumber, "c1002");
        type(customers, R.id.etCustomerSequence, "1");
        // The number is typed in lower case but must be stored and shown in upper case, as C1002 -
        // 1.
        tap(view(customers, R.id.btnSetCustomer));
        assertTrue(shows(customers, "Kiwi Plumbing").contains("C1002 - 1"));
        assertEquals("C1002", ((MainActivity) main).getUserForWebServiceCall().getCustomerNumber());
    }

    @Test
    public void findsCustomersByNameAndSetsOneFromTheList() {
        signInAs("rep@nzs.test", "rep12345");
        tab("Support");
        CustomersFragment customers = screen(CustomersFragment.class);
        type(customers, R.id.etCustomerName, "acme");
        tap(view(customers, R.id.btnSearchCustomer));
        CustomerSearchSummaryFragment summary = screen(CustomerSearchSummaryFragment.class);
        // The summary and its standard result list are looked up separately, since both are shown
        // at once.
        CustomerStandardSearchListFragment standard = screen(CustomerStandardSearchListFragment.class);
        // The joined text must hold the plain name as its own entry as well as the site entry, so
        // both results are listed.
        assertTrue(shows(standard, "Acme Builders (Site 2)").contains("Acme Builders|"));

        tap(summary.requireView(), "Smart search");
        CustomerSmartSearchListFragment smart = screen(CustomerSmartSearchListFragment.class);
        shows(smart, "Acme Builders (Site 2)");
        // The Select button is found inside the parent of the matching name, which is the row of
        // that result.
        tap((View) withText(smart.requireView(), "Acme Builders (Site 2)").getParent(), "Select");
        // Choosing the site result sets its delivery sequence on the user used for service calls.
        assertEquals("2", ((MainActivity) main).getUserForWebServiceCall().getDeliverySequence());
        assertTrue(shows(smart, "C1001 - 2").contains("Acme Builders (Site 2)"));
    }
}
