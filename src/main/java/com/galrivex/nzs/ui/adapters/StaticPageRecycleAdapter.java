/*
 * Shows a list of menu labels in a RecyclerView and turns a tap on a label into an app action. The
 * list given to the constructor is used directly, so updateData changes it in place and tells the
 * RecyclerView what changed. onBindViewHolder styles each row by its position. It also attaches a
 * click listener that switches on the label text to open a page, show a dialog, send feedback mail
 * or log out, and then toggles the navigation drawer. The activity passed in must be a
 * MainActivity, because clicks cast it to that class and to AppCompatActivity.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.AboutUsWebPageFragment;
import com.galrivex.nzs.ui.fragments.ContactUsFragment;
import com.galrivex.nzs.ui.fragments.ProductListFragment;
import com.galrivex.nzs.ui.fragments.RegisterDialogFragment;
import com.galrivex.nzs.ui.fragments.SignUpDialogFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.List;

public class StaticPageRecycleAdapter extends RecyclerView.Adapter<StaticPageRecycleAdapter.StaticPageItemRowHolder> {

    private static final String SUB_LEVEL = "SUB_LEVEL";

    /**
     * Kept as the caller's own list, not a copy, so additions and clears here are seen by whoever
     * passed it in.
     */
    private final List<String> staticItemList;

    /**
     * Supplies colours, strings, the fragment manager and the activity that starts the mail app.
     */
    private final Activity mContext;

    private final String categoryID = "";

    public StaticPageRecycleAdapter(Activity context, List<String> itemList) {
        this.staticItemList = itemList;
        this.mContext = context;
    }

    @Override
    public StaticPageItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the RecyclerView without attaching, so the item layout's root layout_*
        // attributes are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.static_page_item_container, viewGroup, false);
        return new StaticPageItemRowHolder(v);
    }

    /**
     * With 0, the new items are appended one at a time, and each is reported as an insertion at
     * the new last position. For example, 3 items plus 2 new ones notifies positions 3 and then 4.
     * Any other value empties the list, and the passed items are not added.
     */
    public void updateData(List<String> itemList, int valueToClearOrNot) {
        //present items and new items are placed in the same page
        if (valueToClearOrNot == 0) {
            for (int i = 0; i < itemList.size(); i++) {
                staticItemList.add(itemList.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // any other value clears the list
            this.staticItemList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(final StaticPageItemRowHolder staticPageItemRowHolder, int i) {
        final String item = staticItemList.get(i);
        // Row 0 is drawn white and its container disabled, so it acts as a header. All other rows
        // get the bottom bar colour and are enabled, as a reused holder may have been row 0.
        if (i == 0) {
            staticPageItemRowHolder.mainContainer.setBackgroundColor(mContext.getColor(R.color.white));
            staticPageItemRowHolder.mainContainer.setEnabled(false);
        } else {
            staticPageItemRowHolder.mainContainer.setBackgroundColor(mContext.getColor(R.color.bottom_bar_bg_color));
            staticPageItemRowHolder.mainContainer.setEnabled(true);
        }
        // The last row hides its divider and every other row shows it, which also resets recycled
        // holders.
        if (i == getItemCount() - 1) {
            staticPageItemRowHolder.dividerView.setVisibility(View.GONE);
        } else {
            staticPageItemRowHolder.dividerView.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            staticPageItemRowHolder.name.setText(item);
            // Fetched once per bind and captured by the listener for the two dialog cases.
            final FragmentManager manager = ((AppCompatActivity) mContext).getSupportFragmentManager();
            staticPageItemRowHolder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matching uses the exact displayed text, so a label that matches no case only
                    // toggles the drawer, which happens after every tap.
                    switch (item) {
                        case "About Us":
                            // When a breadcrumb parent fragment is registered, the page replaces a
                            // child inside that fragment's parent container. Otherwise
                            // MainActivity adds it at the top level.
                            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                                // The application-wide flag blocks a second About Us page while
                                // one is marked as loading. It is set before the fragment is
                                // built.
                                if (!BaseApplication.getBaseApplication().isLoadAboutUsWebPageScreen()) {
                                    BaseApplication.getBaseApplication().setLoadAboutUsWebPageScreen(true);
                                    AboutUsWebPageFragment fragment = new AboutUsWebPageFragment();
                                    ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()))
                                            .replaceChildFragment(fragment.newInstance("file:///android_asset/staticpages/About Us.html", mContext.getResources().getString(R.string.about_us)),
                                                    true, StaticWebPagesFragment.getTAG());
                                }
                            } else {
                                if (!BaseApplication.getBaseApplication().isLoadAboutUsWebPageScreen()) {
                                    BaseApplication.getBaseApplication().setLoadAboutUsWebPageScreen(true);
                                    AboutUsWebPageFragment fragment = new AboutUsWebPageFragment();
                                    ((MainActivity) mContext).addFragment(fragment.newInstance("file:///android_asset/staticpages/About Us.html",
                                            mContext.getResources().getString(R.string.about_us)), StaticWebPagesFragment.getTAG());
                                }
                            }
                            break;
                        // Uses the same placement rule as About Us but has no loading flag, so
                        // every tap opens a new page.
                        case "Contact Us":
                            if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
                                ContactUsFragment fragment = new ContactUsFragment();
                                ((BaseContainerFragment) (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()))
                                        .replaceChildFragment(fragment.newInstance(),
                                                true, ContactUsFragment.getTAG());
                            } else {
                                ContactUsFragment fragment = new ContactUsFragment();
                                ((MainActivity) mContext).addFragment(fragment.newInstance(), ContactUsFragment.getTAG());
                            }
                            break;
                        case "Feedback":
                            // Uses the email and subject from the stored configuration when an
                            // email is present. Otherwise it falls back to a built-in address and
                            // subject. The configured subject itself may still be null.
                            ConfigResponse response = MainActivity.mainActivity.retrieveConfigObjectFromSharedPreferences();
                            if (response != null && response.getFeedbackEmail() != null) {
                                Log.e("++++++++++", "=============" + response.getFeedbackEmail() + " : " + response.getFeedbackMessageSubject());
                                composeEmail(new String[]{response.getFeedbackEmail()},
                                        response.getFeedbackMessageSubject());
                            } else {
                                Log.e("1111", "=============");
                                composeEmail(new String[]{"app.feedback@shop.example"},
                                        "Feedback for Example App");
                            }
                            break;
                        case "Login":
                            SignUpDialogFragment dialogFragment = new SignUpDialogFragment();
                            dialogFragment.show(manager, mContext.getString(R.string.signup_dialog_fragment));
                            break;
                        case "Logout":
                            // The static activity reference may be unset. In that case logout is
                            // skipped, but the drawer still toggles.
                            if (MainActivity.mainActivity != null) {
                                MainActivity.mainActivity.performUserLogoutRequest();
                            }
                            break;
                        case "Register":
                            // Shown under the same tag as the Login dialog.
                            RegisterDialogFragment dialogRegFragment = new RegisterDialogFragment();
                            dialogRegFragment.show(manager, mContext.getString(R.string.signup_dialog_fragment));
                            break;
                    }
                    ((MainActivity) mContext).toggleNavigationDrawer();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return (null != staticItemList ? staticItemList.size() : 0);
    }

    public String getItem(int position) {
        return staticItemList.get(position);
    }

    /**
     * Holds one row's views. The fields are package-private so the generated binding class can
     * assign them.
     */
    public static class StaticPageItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView name;
        @BindView(R.id.item_main_container)
        RelativeLayout mainContainer;
        @BindView(R.id.arrow_right_click)
        ImageView imageRightArrow;
        @BindView(R.id.divider_view)
        View dividerView;


        public StaticPageItemRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Opens the product list for one catalog item at the top level in MainActivity.
     */
    private void goToProductListFragment(CatalogItem selectedCatalogItem) {
        ProductListFragment fragment = new ProductListFragment();
        ((MainActivity) mContext).addFragment(fragment.newInstance(selectedCatalogItem), ProductListFragment.getTAG());
    }


    public void composeEmail(String[] addresses, String subject) {
        // If no installed app can handle the intent, a short toast is shown instead of the
        // exception escaping the click.
        try {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // Recipients and subject travel as extras rather than inside the mailto URI.
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // cannot send email for some reason
            Toast.makeText(mContext, "Sorry! Activity Not Found", Toast.LENGTH_SHORT).show();
        }
    }
}
