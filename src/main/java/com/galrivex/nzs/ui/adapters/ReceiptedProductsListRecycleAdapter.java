/*
 * Shows the products picked for a stock receipt as a RecyclerView list of rows followed by one
 * footer with a confirm button. The adapter keeps the constructor's list by reference, so
 * updateData, the delete buttons and the caller share one list. A delete removes the matching item
 * from the list kept by ReceiptedProductsSharedPreference, saves it, and reloads the adapter from
 * the saved copy so screen and storage agree. The confirm button and an emptied list reach the
 * fragment through its static addReceiptedProductFragment field, and skip that call when the field
 * is null.
 */
package com.galrivex.nzs.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.stockreceipt.AddReceiptedProductFragment;
import com.galrivex.nzs.ui.utils.ReceiptedProductsSharedPreference;

import java.util.ArrayList;
import java.util.List;

public class ReceiptedProductsListRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes passed from getItemViewType to onCreateViewHolder to pick a layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Same list object the caller passed in; never replaced, only cleared and refilled by
     * updateData.
     */
    private final List<Item> productItemsList;
    private final Context mContext;
    private final Typeface typefaceRobotoSemiBold;
    private final ImageLoader imageLoader;

    /**
     * The semibold font is loaded once here and reused for every row; onCreateViewHolder skips it
     * when it is null.
     */
    public ReceiptedProductsListRecycleAdapter(Context context, List<Item> productItemsList) {
        LayoutInflater.from(context);
        this.productItemsList = productItemsList;
        mContext = context;
        imageLoader = ImageLoader.getInstance();
        CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vhItem = null;

        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so each position gets one of
        // these two layouts; the font is set here once per holder rather than on every bind.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_received_item_view, parent, false);
            vhItem = new ProductListRowHolder(view);

            ProductListRowHolder productListRowHolder = (ProductListRowHolder) vhItem;
            if (productListRowHolder.title != null && typefaceRobotoSemiBold != null)
                productListRowHolder.title.setTypeface(typefaceRobotoSemiBold);

            if (productListRowHolder.itemCode != null && typefaceRobotoSemiBold != null)
                productListRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);

        } else if (viewType == TYPE_FOOTER) {
            View v;
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_list_footer_layout, parent, false);

            vhItem = new FooterViewHolder(v);
        }
        return vhItem;
    }

    // 0 appends the given products, any other value clears the list
    public void updateData(List<Item> products, int dataView) {

        // products must be non-null in the append case; the clear case ignores it, which is why
        // the delete handler passes null there. Both paths redraw the whole list, footer included.
        if (dataView == 0) {

            productItemsList.addAll(products);
            notifyDataSetChanged();
        } else {

            productItemsList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer occupies the last position, so it reads no item; it only hooks up the confirm
        // button.
        if (holder instanceof FooterViewHolder) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.btnConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click while the static field is null does nothing; otherwise the fragment
                    // receives the adapter's live list, not a copy.
                    if (AddReceiptedProductFragment.addReceiptedProductFragment != null) {

                        AddReceiptedProductFragment.addReceiptedProductFragment.confirmProductReceipt(productItemsList);
                    }

                }
            });

        } else if (holder instanceof ProductListRowHolder) {
            final ProductListRowHolder productListRowHolder = (ProductListRowHolder) holder;
            // position is below the list size here because the footer takes index size; e.g. with
            // 3 items, positions 0 to 2 are rows and 3 is the footer.
            final Item item = productItemsList.get(position);
            ((MainActivity) mContext).getUserForWebServiceCall();

            if (item != null) {
                // A null or empty quantity counts as 0, otherwise it must be a numeric string.
                // The fraction is dropped, e.g. "4.9" shows as 4.
                String orderedQty = item.getItemOrderedQuantity();
                String totalReceiptedQty = item.getItemTotalReceiptedQuantity();
                int itemTotalOrderQuantity = orderedQty != null && !orderedQty.isEmpty() ? (int) Double.parseDouble(orderedQty) : 0;
                int itemTotalReceiptedQuantity = totalReceiptedQty != null && !totalReceiptedQty.isEmpty() ? (int) Double.parseDouble(totalReceiptedQty) : 0;

                if (item.getItmDescription() != null) {
                    String desc = CommonUtils.getInstance().getFormatString(item.getItmDescription());

                    // FROM_HTML_MODE_LEGACY exists only from API 24, so older releases fall back
                    // to the one-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        //for 24 api and more
                        productListRowHolder.title.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        //for below 24 api
                        productListRowHolder.title.setText(Html.fromHtml(desc));
                    }
                } else {
                    productListRowHolder.title.setText("");
                }

                if (item.getItmCode() != null) {
                    // The code line is the localized prefix string followed directly by the code,
                    // with no separator added here.
                    productListRowHolder.itemCode.setText(mContext.getResources().getString(R.string.item_code_title) + item.getItmCode());
                } else {
                    productListRowHolder.itemCode.setText("");
                }

                // The cell is blank when getItemReceiptedQuantity is null; otherwise it shows the
                // truncated total receipted quantity, e.g. a total of "7.0" shows as 7.
                if (item.getItemReceiptedQuantity() != null) {
                    productListRowHolder.receiptedQuantity.setText(String.valueOf(itemTotalReceiptedQuantity));
                } else {
                    productListRowHolder.receiptedQuantity.setText("");
                }
                // An empty ordered quantity passes this check and shows 0 from the parse above;
                // only null leaves the cell blank.
                if (item.getItemOrderedQuantity() != null) {
                    productListRowHolder.orderedQuantity.setText(String.valueOf(itemTotalOrderQuantity));
                } else {
                    productListRowHolder.orderedQuantity.setText("");
                }

                // Only a non-empty small image URL starts a load; the listener drives the progress
                // spinner for that load.
                if (item != null && item.getItmImageSmall() != null && item != null && !item.getItmImageSmall().isEmpty()) {
                    imageLoader.displayImage(item.getItmImageSmall(), productListRowHolder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (productListRowHolder.imageProgress != null)
                                productListRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            // The placeholder fills the view while the new image downloads, so a
                            // recycled row does not keep showing the previous product's picture.
                            if (productListRowHolder.itemImage != null && !item.getItmImageSmall().isEmpty())
                                productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (productListRowHolder.imageProgress != null)
                                productListRowHolder.imageProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (productListRowHolder.imageProgress != null)
                                productListRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    });
                } else {
                    if (productListRowHolder.imageProgress != null)
                        productListRowHolder.imageProgress.setVisibility(View.GONE);
                    if (productListRowHolder.itemImage != null) {
                        // Cancelling stops an earlier load still running for this recycled
                        // ImageView from later replacing the placeholder.
                        imageLoader.cancelDisplayTask(productListRowHolder.itemImage);
                        productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                    }
                }

                // The listener captures this row's item, so each rebind installs a fresh listener
                // for whichever item the holder then shows.
                productListRowHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion works on the stored list, not productItemsList: the item is
                        // removed from storage, the result is saved, and the adapter is rebuilt
                        // from it.
                        ArrayList<Item> receiptedProducts = ReceiptedProductsSharedPreference.getInstance().getReceiptedProducts(mContext);
                        receiptedProducts = updateReceiptedProductsLst(item, receiptedProducts);

                        ReceiptedProductsSharedPreference.getInstance().saveReceiptedProducts(mContext, receiptedProducts);

                        // An empty result clears the rows, leaving only the footer, and asks the
                        // fragment to update its add-items text.
                        if (receiptedProducts == null || receiptedProducts.isEmpty()) {
                            updateData(null, 1);
                            if (AddReceiptedProductFragment.addReceiptedProductFragment != null)
                                AddReceiptedProductFragment.addReceiptedProductFragment.setAddItemsText();
                        } else {
                            // Clearing before appending keeps old rows from mixing with reloaded
                            // ones; e.g. 3 rows with one deleted end as the 2 saved items, not 5.
                            updateData(null, 1);
                            updateData(receiptedProducts, 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes at most one entry, the first whose recently ordered variant equals the given item's,
     * and returns the same list object; a null or empty list comes back unchanged.
     */
    private ArrayList<Item> updateReceiptedProductsLst(Item item, ArrayList<Item> receiptedProducts) {
        if (receiptedProducts != null && !receiptedProducts.isEmpty()) {
            for (int i = 0; i < receiptedProducts.size(); i++) {
                if (item.getItmRecentlyOrderedVariant().equals(receiptedProducts.get(i).getItmRecentlyOrderedVariant())) {
                    // Breaking right after remove avoids stepping over the element that shifts
                    // into index i and limits removal to one match.
                    receiptedProducts.remove(i);
                    break;
                }
            }
        }

        return receiptedProducts;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 items give a count of 4.
        return productItemsList != null ? productItemsList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to the list size, one past the last item.
        if (position == (productItemsList != null ? productItemsList.size() : 1)) {
            // Footer at the end
            return TYPE_FOOTER;
        } else {
            // ... the rest are all regular cells
            return TYPE_ITEM;
        }
    }

    /**
     * pos must be below the list size, since the footer position has no item and the list get
     * would throw.
     */
    public Item getItem(int pos) {
        return productItemsList.get(pos);
    }

    public static class ProductListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.lbl_receipted_quantity)
        TextView lblReceiptedQuantity;
        @BindView(R.id.lbl_ordered_quantity)
        TextView lblOrderedQuantity;
        @BindView(R.id.txt_receipted_quantity)
        TextView receiptedQuantity;
        @BindView(R.id.txt_ordered_quantity)
        TextView orderedQuantity;
        @BindView(R.id.btn_item_delete)
        ImageButton btnDelete;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;

        /**
         * ButterKnife.bind fills the annotated fields from this row view, so they are set before
         * onCreateViewHolder applies the font.
         */
        public ProductListRowHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnConfirmReceipt)
        Button btnConfirmReceipt;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
