/*
 * Drives an expandable RecyclerView whose parent rows are South Island cities and whose child rows
 * are those cities' branches. The library flattens the constructor's parent list into rows and
 * calls the create and bind methods here for each row. A parent holder expands and collapses
 * itself while turning its arrow, and each bind restores the arrow angle on reused holders. A
 * tapped child address leads through getLocationUrl and goToWebView to a StaticWebPagesFragment,
 * shown in the breadcrumb container or through the MainActivity passed as context.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.BranchList;
import com.galrivex.nzs.dto.ContactSouthIsland;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.List;

/**
 * Display the list of branches items in descriptive parent list
 *
 */
public class BranchListSouthRecycleAdapter extends ExpandableRecyclerAdapter<BranchListSouthRecycleAdapter.BranchListParentViewHolder, BranchListSouthRecycleAdapter.BranchListChildViewHolder> {

    /**
     * Read only in goToWebView, where it is cast to MainActivity if no breadcrumb fragment exists,
     * so the context passed in must then be that activity.
     */
    private final Context mContext;

    public BranchListSouthRecycleAdapter(Context context, List<ParentListItem> parentList) {
        super(parentList);
        LayoutInflater.from(context);
        mContext = context;
        ImageLoader.getInstance();
    }

    /**
     * Parent ViewHolder of the expanded view. Shows the city name and an arrow
     * that toggles the expansion of the city's branches.
     * <p/>
     */
    public static class BranchListParentViewHolder extends ParentViewHolder {

        @BindView(R.id.txt_parent_list_item_header)
        TextView branchName;

        @BindView(R.id.btn_arrow)
        ImageButton arrow;

        @BindView(R.id.main_container)
        RelativeLayout mainView;


        /**
         * Default constructor.
         *
         * @param itemView The {@link View} being hosted in this ViewHolder
         */
        public BranchListParentViewHolder(View itemView) {
            super(itemView);
            // The listeners below use mainView and arrow, which stay null until this call fills
            // them.
            ButterKnife.bind(this, itemView);
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBranchDetails();
                }
            });

            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBranchDetails();
                }
            });
        }

        /**
         * With false, the library does not attach its own toggle to the item view, so only the
         * listeners above change expansion, and they keep the arrow in step.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }

        /**
         * The current state decides the action before it changes: expanded means collapse and
         * rotate to 0 degrees, collapsed means expand and rotate to 180 degrees.
         */
        private void showBranchDetails() {

            if (this.isExpanded()) {
                arrow.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator());
                this.collapseView();
            } else {
                arrow.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());
                this.expandView();
            }
        }
    }

    /**
     * Child ViewHolder of the expanded view. Shows a branch's name, address,
     * phone number and opening hours.
     * <p/>
     */
    public class BranchListChildViewHolder extends ChildViewHolder {

        @BindView(R.id.txt_branch_name)
        TextView branchName;

        @BindView(R.id.txt_branch_address)
        TextView branchAddress;

        @BindView(R.id.txt_phone_number)
        TextView branchPhoneNum;

        @BindView(R.id.txt_opening_hours)
        TextView branchOpeningHours;

        @BindView(R.id.txt_closing_hours)
        TextView branchClosingHours;

        @BindView(R.id.separator)
        View separator;

        /**
         * Default constructor.
         *
         * @param itemView The {@link View} being hosted in this ViewHolder
         */
        public BranchListChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Being an inner class rather than a static one is what lets this listener call the
            // adapter's getListItem, getLocationUrl and goToWebView.
            branchAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPosition() counts parent and child rows alike, matching the flattened
                    // list that getListItem reads, so the result is this row's branch.
                    BranchList branchList = (BranchList) getListItem(getPosition());
                    // Both coordinates must be present for the map page to open, and the branch
                    // name is used as its title.
                    if (branchList != null && branchList.getLatitude() != null && branchList.getLongitude() != null) {
                        goToWebView(getLocationUrl(branchList.getLatitude(), branchList.getLongitude()), branchList.getName());
                    }
                }
            });
        }
    }

    /**
     * Joins the two strings with a comma after a maps query prefix, so lat "-45.87" and lng
     * "170.50" end the URL in q=-45.87,170.50; no parsing or formatting is applied.
     */
    private String getLocationUrl(String lat, String lng) {

        String GMAPS_VIEW_URL_PREFIX = "http://maps.google.com/maps?q=";
        return GMAPS_VIEW_URL_PREFIX + lat + "," + lng;
    }

    /**
     * A breadcrumb parent fragment routes the page into that fragment's parent, cast to
     * BaseContainerFragment. Otherwise mContext is cast to MainActivity and addFragment is used.
     * Both paths use StaticWebPagesFragment.getTAG() as the tag.
     */
    private void goToWebView(String url, String title) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((BaseContainerFragment) BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment()).replaceChildFragment(StaticWebPagesFragment.newInstance(url, title), true, StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(url, title), StaticWebPagesFragment.getTAG());
        }
    }

    @Override
    public BranchListParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing the parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.branch_list_item_parent_view, parentViewGroup, false);
        return new BranchListParentViewHolder(view);
    }

    @Override
    public BranchListChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.branch_list_item_child_view, childViewGroup, false);
        return new BranchListChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(BranchListParentViewHolder branchListParentViewHolder, int position, ParentListItem parentListItem) {
        // Any parent that is not a ContactSouthIsland throws ClassCastException here, and a null
        // item or null city skips the whole bind.
        ContactSouthIsland contactSouthIsland = (ContactSouthIsland) parentListItem;
        if (contactSouthIsland != null && contactSouthIsland.getCity() != null) {
            branchListParentViewHolder.branchName.setText(contactSouthIsland.getCity());
            branchListParentViewHolder.arrow.setBackgroundResource(R.drawable.ic_arrow_down);
            // A recycled holder may have been turned for another city, so the angle is reset from
            // isExpanded() using the same 180 and 0 degrees as showBranchDetails.
            if (branchListParentViewHolder.isExpanded()) {
                branchListParentViewHolder.arrow.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());
            } else {
                branchListParentViewHolder.arrow.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        }
    }

    @Override
    public void onBindChildViewHolder(BranchListChildViewHolder holder, int position, Object childListItem) {
        BranchList branch = (BranchList) childListItem;
        // Empty-string defaults let the concatenation below run without null checks.
        String line1 = "", line2 = "", city = "";
        // A recycled holder is wiped first, underline included, so fields missing from this branch
        // do not show the previous branch's values.
        holder.branchName.setText("");
        holder.branchAddress.setText("");
        holder.branchAddress.setPaintFlags(holder.branchAddress.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.branchPhoneNum.setText("");
        holder.branchOpeningHours.setText("");
        if (branch != null) {

            if (branch.getName() != null) {
                holder.branchName.setText(branch.getName());
            }

            if (branch.getAddress() != null) {
                if (branch.getAddress().getLine1() != null) {
                    line1 = branch.getAddress().getLine1();
                }

                if (branch.getAddress().getLine2() != null) {
                    line2 = branch.getAddress().getLine2();
                }

                if (branch.getAddress().getCity() != null) {
                    city = branch.getAddress().getCity();
                }

                // The address is shown only when at least one part is non-null. Separators go
                // only between non-empty parts, so line1 "1 Main St", line2 null and city "Dunedin"
                // give "1 Main St, Dunedin". The underline marks the text as the tap target for
                // the map.
                if (branch.getAddress().getLine1() != null || branch.getAddress().getLine2() != null || branch.getAddress().getCity() != null) {
                    // The first separator is added only when line1 is non-empty and something
                    // follows it, and the second only when both line2 and city are non-empty. For
                    // line1 "1 Main St", line2 "Unit 2" and city "", the pieces are "1 Main St" +
                    // ", " + "Unit 2" + "" + "", giving "1 Main St, Unit 2"; with all three parts
                    // present, both commas appear.
                    holder.branchAddress.setText(line1 + (line1.isEmpty() || (line2.isEmpty() && city.isEmpty()) ? "" : ", ") + line2 + (line2.isEmpty() || city.isEmpty() ? "" : ", ") + city);
                    holder.branchAddress.setPaintFlags(holder.branchAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            if (branch.getTelephone() != null) {
                holder.branchPhoneNum.setText(branch.getTelephone());
                // Linkify scans the number just set and makes phone-number patterns tappable, so
                // it must follow setText.
                Linkify.addLinks(holder.branchPhoneNum, Linkify.PHONE_NUMBERS);
            }

            if (branch.getDescription() != null) {
                holder.branchOpeningHours.setText(branch.getDescription());
            }
        }
    }
}
