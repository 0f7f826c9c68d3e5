/*
 * Shows catalog entries as rows with a name, a top divider on the first row only, and a right
 * arrow when the entry has subcategories. Tapping a row with subcategories opens a breadcrumb
 * screen listing them. Tapping a leaf entry adds a product list fragment through the host activity
 * and toggles its navigation drawer, guarded by an application-wide flag that this adapter sets.
 * The list passed in is kept by reference, so updateData also changes the caller's list. The
 * stored activity is cast to FragmentActivity or MainActivity on each tap.
 */
package com.galrivex.nzs.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.CatalogItem;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.BreadcrumbFragment;
import com.galrivex.nzs.ui.fragments.ProductListFragment;

import java.util.List;

public class CatalogItemRecycleAdapter extends RecyclerView.Adapter<CatalogItemRecycleAdapter.CatalogItemRowHolder> {

  private final List<CatalogItem> catalogItemList;
  /**
   * Passed as the level argument whenever a breadcrumb screen is opened for subcategories.
   */
  private final static String SUB_LEVEL = "SUB_LEVEL";
  @SuppressLint("StaticFieldLeak")
  private final Activity mContext;

  public static class CatalogItemRowHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView name;

    @BindView(R.id.item_main_container)
    RelativeLayout mainContainer;

    @BindView(R.id.arrow_right_click)
    ImageView imageRightArrow;

    @BindView(R.id.divider_view_top)
     View topDivider;

    public CatalogItemRowHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public CatalogItemRecycleAdapter(Activity context, Fragment fragment, List<CatalogItem> catalogItemList) {
    this.catalogItemList = catalogItemList;
    this.mContext = context;
  }

  @Override
  public CatalogItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View mainGroup = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_catalog, viewGroup, false);
    return new CatalogItemRowHolder(mainGroup);
  }

  /**
   * Mode 0 appends each entry and reports one insertion at the new last index; for example, adding
   * two entries to a list of three reports positions 3 then 4. Any other mode empties the list and
   * ignores the given entries.
   */
  public void updateData(List<CatalogItem> expressProductList, int updateUiMode) {
    if (updateUiMode == 0) {
      for (int x = 0; x < expressProductList.size(); x++) {
        catalogItemList.add(expressProductList.get(x));
        notifyItemInserted(getItemCount() - 1);
      }
    } else {
      catalogItemList.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(final CatalogItemRowHolder catalogItemRowHolder, final int position) {
    final CatalogItem catalogItem = catalogItemList.get(position);
    if (catalogItem != null) {
      catalogItemRowHolder.name.setText(catalogItem.getName());

      // Both branches set visibility because holders are recycled, so a row reused away from
      // position 0 must hide a divider shown earlier.
      if(position == 0){
        catalogItemRowHolder.topDivider.setVisibility(View.VISIBLE);
      } else {
        catalogItemRowHolder.topDivider.setVisibility(View.GONE);
      }

      // The arrow uses the same non-null, non-empty test as the click handler, so it appears
      // exactly on rows that open a breadcrumb screen.
      if (getItem(position).getSubCategories() != null && getItem(position).getSubCategories().size() > 0) {
        catalogItemRowHolder.imageRightArrow.setVisibility(View.VISIBLE);
      } else {
        catalogItemRowHolder.imageRightArrow.setVisibility(View.GONE);
      }

      catalogItemRowHolder.mainContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String breadCrumpTitle = getItem(position).getName();
          if (getItem(position).getSubCategories() != null && getItem(position).getSubCategories().size() > 0)
            BreadcrumbFragment.open((FragmentActivity) mContext, true, breadCrumpTitle, SUB_LEVEL, getItem(position).getSubCategories());
          else {
            // go to product
            if (!(BaseApplication.getBaseApplication()).isOpenProductList()) {
              goToProductListFragment(catalogItem);
              ((MainActivity)mContext).toggleNavigationDrawer();
            }

          }
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows instead of throwing.
    return (null != catalogItemList) ? catalogItemList.size() : 0;
  }

  public CatalogItem getItem(int position) {
    return catalogItemList.get(position);
  }

  private void goToProductListFragment(CatalogItem catalogItem){
    // The flag is raised before the fragment is added, so a quick second tap is already blocked.
    BaseApplication.getBaseApplication().setOpenProductList(true);
    new ProductListFragment();
    ((MainActivity) mContext).addFragment(ProductListFragment.newInstance(catalogItem),  ProductListFragment.getTAG());
  }

}
