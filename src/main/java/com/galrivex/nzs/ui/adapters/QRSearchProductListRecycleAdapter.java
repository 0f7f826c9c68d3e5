/*
 * Shows Item search results in a RecyclerView, one row per item: HTML-formatted description, code,
 * an optional extended description, price and inc-GST price, a thumbnail, and either
 * quantity/add-to-cart controls or a view-product button. onCreateViewHolder inflates the row,
 * binds its views through ProductListRowHolder and applies fonts once per holder. onBindViewHolder
 * refills every part of a recycled row from the Item at its position and attaches new click
 * listeners. The context must be a MainActivity, because binding and clicks cast it to read the
 * current user. View-product clicks go to the static ProductListFragment instance if it is set,
 * otherwise to QRSearchResultFragment.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Item;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.ProductListFragment;
import com.galrivex.nzs.ui.fragments.QRSearchResultFragment;

import java.util.List;

public class QRSearchProductListRecycleAdapter extends RecyclerView.Adapter<QRSearchProductListRecycleAdapter.ProductListRowHolder> {
    /**
     * Kept by reference, not copied, so updateData changes the caller's list too; getItemCount
     * treats null as empty.
     */
    private final List<Item> productItemsList;
    private final Context mContext;
    private final Typeface typefaceRobotoBold;
    /**
     * Despite the field name, holds the font looked up as Sf-Ui-Display-Semibold; a null font
     * leaves the default typeface in place.
     */
    private final Typeface typefaceRobotoSemiBold;

    private final ImageLoader imageLoader;


    public QRSearchProductListRecycleAdapter(Context context, List<Item> productItemsList) {
        LayoutInflater.from(context);
        this.productItemsList = productItemsList;
        this.mContext = context;
        imageLoader=ImageLoader.getInstance();
        typefaceRobotoBold= CommonUtils.getInstance().getFont(context, "Roboto-Bold");
        typefaceRobotoSemiBold=CommonUtils.getInstance().getFont(context, "Sf-Ui-Display-Semibold");
    }

    @Override
    public QRSearchProductListRecycleAdapter.ProductListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_item_view, parent, false);
        ProductListRowHolder holder = new ProductListRowHolder(v);
        // Fonts are set once here rather than on each bind, since a recycled holder keeps them.
        if(holder.title != null && typefaceRobotoSemiBold!=null)
            holder.title.setTypeface(typefaceRobotoSemiBold);

        if(holder.itemCode != null && typefaceRobotoSemiBold!=null)
            holder.itemCode.setTypeface(typefaceRobotoSemiBold);

        if(holder.itemPrice != null && typefaceRobotoBold!=null)
            holder.itemPrice.setTypeface(typefaceRobotoBold);

        if(holder.itemGST != null && typefaceRobotoBold!=null)
            holder.itemGST.setTypeface(typefaceRobotoBold);


        if(holder.btnViewProduct != null && typefaceRobotoBold!=null)
            holder.btnViewProduct.setTypeface(typefaceRobotoBold);

        return holder;
    }

    /**
     * Operation type 0 appends newList; any other value clears the list and ignores newList. For
     * example, type 1 with five new items leaves the list empty.
     */
    public void updateData(List<Item> newList, int operationType){
        if(operationType==0){
            //for add
            productItemsList.addAll(newList);
            // A full refresh redraws every visible row, not just the appended range.
            notifyDataSetChanged();
        }else{
            // for reset
            productItemsList.clear();
            notifyDataSetChanged();
        }

    }


    @Override
    public void onBindViewHolder(QRSearchProductListRecycleAdapter.ProductListRowHolder productListRowHolder, int i) {
        final Item item = productItemsList.get(i);
        // Read on each bind, so a change of user shows up as rows are rebound; the cast fails if
        // the context is not a MainActivity.
        UserForWebServiceCall user=((MainActivity)mContext).getUserForWebServiceCall();
        // For a null item nothing is set, so a recycled row keeps the content it showed before.
        if (item != null) {
            if(item.getItmDescription()!=null){
                String itemDescription= CommonUtils.getInstance().getFormatString(item.getItmDescription());
                // API 24 and later need an explicit parse mode; older versions only have the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productListRowHolder.title.setText(Html.fromHtml(itemDescription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productListRowHolder.title.setText(Html.fromHtml(itemDescription));
                }
            }
            if(item.getItmCode()!=null){
                // The code is appended directly to the item_code_title string with no separator
                // added.
                productListRowHolder.itemCode.setText(mContext.getResources().getString(R.string.item_code_title)+ item.getItmCode());
            }

            // The view is shown again explicitly because a recycled row may still have it GONE
            // from an item without an extended description.
            if(item.getItmExtDesc()!=null && !item.getItmExtDesc().isEmpty()){
                String itemExtDescription= CommonUtils.getInstance().getFormatString(item.getItmExtDesc());
                productListRowHolder.itemExDesc.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productListRowHolder.itemExDesc.setText(Html.fromHtml(itemExtDescription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productListRowHolder.itemExDesc.setText(Html.fromHtml(itemExtDescription));
                }

            }else{
                productListRowHolder.itemExDesc.setVisibility(View.GONE);
            }

            if(item.getItmPrice()!=null){
                // Users whose internal flag is "3" see both price lines blank, even when the item
                // has a price.
                if ((user != null) && (user.getInternalFlag() != null) && user.getInternalFlag().equals("3")) {
                    productListRowHolder.itemPrice.setText("");
                    productListRowHolder.itemGST.setText("");
                } else {
                    productListRowHolder.itemPrice.setText(mContext.getResources().getString(R.string.dollar_sign)+ item.getItmPrice());
                    // The second line is the dollar sign, the result of getPriceWithGST for the
                    // raw price, a space and the inc_gst text.
                    productListRowHolder.itemGST.setText(mContext.getResources().getString(R.string.dollar_sign)+ CommonUtils.getInstance().getPriceWithGST(item.getItmPrice()) +" "+ mContext.getResources().getString(R.string.inc_gst));
                }
            }else{
                // Both lines are blanked so a recycled row does not keep an earlier item's prices.
                productListRowHolder.itemPrice.setText("");
                productListRowHolder.itemGST.setText("");
            }
            // A null or empty small-image URL skips loading, shows the image_empty placeholder and
            // hides the spinner.
            if(item.getItmImageSmall()!=null && !item.getItmImageSmall().isEmpty()){
                // Loads the thumbnail asynchronously into itemImage; the listener only shows the
                // spinner while loading and hides it again.
                imageLoader.displayImage(item.getItmImageSmall(), productListRowHolder.itemImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        if(productListRowHolder.imageProgress!=null){
                            productListRowHolder.imageProgress.setVisibility(View.VISIBLE);
                        }
                        // The placeholder replaces the previous item's thumbnail on a recycled row
                        // while the new image loads.
                        if(productListRowHolder.itemImage!=null && !item.getItmImageSmall().isEmpty()){
                            productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Only the spinner is hidden on failure; the image view is not changed
                        // here.
                        if (productListRowHolder.imageProgress != null) {
                            productListRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (productListRowHolder.imageProgress != null) {
                            productListRowHolder.imageProgress.setVisibility(View.GONE);
                        }
                    }
                });

            }else{
                // Cancelling any pending load on this view stops an earlier item's image from
                // arriving over the placeholder.
                imageLoader.cancelDisplayTask(productListRowHolder.itemImage);
                productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                if (productListRowHolder.imageProgress != null) {
                    productListRowHolder.imageProgress.setVisibility(View.GONE);
                }
            }

            // Only the value "0" shows the quantity and add-to-cart controls; null or any other
            // value shows the view-product button. After each bind exactly one of the two is
            // visible.
            if(item.getItmIsVariant()!=null && item.getItmIsVariant().equals("0")) {
                if (productListRowHolder.btnViewProduct.getVisibility() == View.VISIBLE)
                    productListRowHolder.btnViewProduct.setVisibility(View.GONE);
                productListRowHolder.addToCart.setVisibility(View.VISIBLE);
            }else{
                if (productListRowHolder.addToCart.getVisibility() == View.VISIBLE)
                    productListRowHolder.addToCart.setVisibility(View.GONE);
                productListRowHolder.btnViewProduct.setVisibility(View.VISIBLE);

            }

            // Listeners are replaced on every bind, so each one captures the item now shown in the
            // row, not the item the holder was first bound to.
            productListRowHolder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens while the static MainActivity instance is null.
                    if(MainActivity.mainActivity!=null){
                        String quantity=productListRowHolder.quantity.getText().toString().trim();
                        // An empty field adds a quantity of "1"; otherwise the trimmed text is
                        // stored as typed, so "  3 " becomes "3".
                        if(quantity.isEmpty()){
                            item.setItmQuantity("1");
                        }else{
                            item.setItmQuantity(quantity);
                        }
                        // The item added to the cart is the same object held in productItemsList,
                        // so its quantity is changed in place.
                        BaseApplication.getBaseApplication().addToProductCart(item, false);
                        // The field is emptied after adding, so the next tap uses "1" unless a new
                        // quantity is typed.
                        productListRowHolder.quantity.setText("");
                    }

                }
            });

            // The user is read at click time. ProductListFragment takes priority,
            // QRSearchResultFragment is used only when it is null, and nothing is requested when
            // there is no user.
            productListRowHolder.btnViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserForWebServiceCall userForWebServiceCall=((MainActivity)mContext).getUserForWebServiceCall();
                    if(ProductListFragment.productListFragment!=null){
                        if(userForWebServiceCall!=null){
                            ProductListFragment.productListFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(),
                                    userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(),
                                    "true", userForWebServiceCall.getEmail());
                        }
                    }else if(QRSearchResultFragment.qrSearchResultFragment!=null){
                        if(userForWebServiceCall!=null){
                            // Search focus is cleared before the product request is sent.
                            QRSearchResultFragment.qrSearchResultFragment.clearSearchFocus();
                            QRSearchResultFragment.qrSearchResultFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(),
                                    userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(),
                                    "true", userForWebServiceCall.getEmail());
                        }
                    }
                }
            });

            // The arrow sends the same product-by-code request as the view-product button.
            productListRowHolder.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserForWebServiceCall userForWebServiceCall=((MainActivity)mContext).getUserForWebServiceCall();
                    if(ProductListFragment.productListFragment!=null){
                        if(userForWebServiceCall!=null) {
                            ProductListFragment.productListFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(),
                                    userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(),
                                    "true", userForWebServiceCall.getEmail());
                        }
                    }else if(QRSearchResultFragment.qrSearchResultFragment!=null){
                        if(userForWebServiceCall!=null){
                            QRSearchResultFragment.qrSearchResultFragment.clearSearchFocus();
                            QRSearchResultFragment.qrSearchResultFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(),
                                    userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(),
                                    "true", userForWebServiceCall.getEmail());
                        }
                    }

                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound.
        return (null != productItemsList ? productItemsList.size() : 0);
    }

    /**
     * Reads the list directly, so a position outside 0 to size minus one throws.
     */
    public Item getItem(int position) {
        return productItemsList.get(position);
    }

    /**
     * Holds one row's views, filled by id in the constructor and reused across binds as
     * RecyclerView recycles rows.
     */
    public static class ProductListRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.item_ex_description)
        TextView itemExDesc;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_GST)
        TextView itemGST;
        @BindView(R.id.btnViewProduct)
        Button btnViewProduct;
        @BindView(R.id.viewAddToCart)
        LinearLayout addToCart;
        @BindView(R.id.et_quantity)
        EditText quantity;
        @BindView(R.id.btn_container_add_to_cart)
        RelativeLayout btnAddToCart;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;

        public ProductListRowHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. The returned Unbinder is discarded, so the
            // fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }

    }

}
