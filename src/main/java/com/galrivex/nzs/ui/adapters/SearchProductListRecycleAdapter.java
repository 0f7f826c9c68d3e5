/*
 * Shows a list of Item objects as rows in a RecyclerView, with a price, stock and image per row
 * and an add-to-cart or view-product control. onCreateViewHolder inflates a row and sets its
 * fonts, and onBindViewHolder fills it from one Item and the current user settings. Because
 * holders are recycled, every bind sets each view state both ways. Clicks either add the item to
 * the cart through BaseApplication or call gotoProductDetailView, which hands the item code to
 * whichever of three static fragment instances is set. The context must be a MainActivity, and the
 * list passed in is the one updateData changes.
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
import android.widget.Toast;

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
import com.galrivex.nzs.ui.fragments.AlsoBoughtOrInterestedInFragment;
import com.galrivex.nzs.ui.fragments.ProductListFragment;
import com.galrivex.nzs.ui.fragments.SearchResultsFragment;

import java.util.List;

public class SearchProductListRecycleAdapter extends RecyclerView.Adapter<SearchProductListRecycleAdapter.ProductListRowHolder> {

    /**
     * Stored as given, not copied, so updateData adds to and clears the caller's own list.
     */
    private List<Item> productItemsList;
    /**
     * Cast to MainActivity in onBindViewHolder and gotoProductDetailView, so any other context
     * type throws ClassCastException on the first bind.
     */
    private Context mContext;
    private Typeface typefaceRobotoBold;
    private Typeface typefaceRobotoSemiBold;
    private final ImageLoader imageLoader;


    public SearchProductListRecycleAdapter(Context context, List<Item> productItemsList) {
        LayoutInflater.from(context);
        this.productItemsList = productItemsList;
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();

        // Both fonts are resolved once and shared by every row; a null result keeps the view's
        // default typeface.
        typefaceRobotoBold = CommonUtils.getInstance().getFont(mContext, "Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(mContext, "Sf-Ui-Display-Semibold");
    }

    @Override
    public ProductListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.row_search_item_view, viewGroup, false);

        final ProductListRowHolder rowHolder = new ProductListRowHolder(v);

        // Fonts are set once per created holder rather than per bind, since they do not depend on
        // the item and survive recycling.
        if (rowHolder.title != null) {
            if (typefaceRobotoSemiBold != null)
                rowHolder.title.setTypeface(typefaceRobotoSemiBold);
        }
        if (rowHolder.itemCode != null) {
            if (typefaceRobotoSemiBold != null)
                rowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);
        }
        if (rowHolder.itemPrice != null) {
            if (typefaceRobotoBold != null)
                rowHolder.itemPrice.setTypeface(typefaceRobotoBold);
        }
        if (rowHolder.stockOnHand != null) {
            if (typefaceRobotoBold != null)
                rowHolder.stockOnHand.setTypeface(typefaceRobotoBold);
        }
        if (rowHolder.btnViewProduct != null) {
            if (typefaceRobotoBold != null)
                rowHolder.btnViewProduct.setTypeface(typefaceRobotoBold);
        }

        return rowHolder;
    }

    // operation 0 appends the page, any other value clears the list
    public void updateData(List<Item> pageItems,int operation) {

        // pageItems is read only when appending, so a clear can pass null; for example, 20 rows
        // plus a page of 10 with operation 0 gives 30 rows, while operation 1 gives 0. Either way
        // every visible row is redrawn.
        switch (operation){
            case 0:
                this.productItemsList.addAll(pageItems);
                this.notifyDataSetChanged();
                break;
            default:
                this.productItemsList.clear();
                this.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onBindViewHolder(ProductListRowHolder productListRowHolder, int i) {
        // If the item is null, the whole bind is skipped and a recycled row keeps the previous
        // item's content.
        final Item item = productItemsList.get(i);

        // Read on every bind, so a change to the user's internal flag affects rows bound
        // afterwards.
        final UserForWebServiceCall userForWebServiceCall = ((MainActivity) mContext).getUserForWebServiceCall();

        if (item != null) {

            // Clears a quantity typed into a recycled row for another item.
            if (productListRowHolder.quantity != null)
                productListRowHolder.quantity.setText("");

            if (item.getItmDescription() != null) {

                // The description is formatted by CommonUtils and then parsed as HTML. From
                // Android N, legacy mode is passed explicitly; older versions use the one-argument
                // form. A null description leaves the previous title text in place.
                String itemName = CommonUtils.getInstance().getFormatString(item.getItmDescription());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productListRowHolder.title.setText(Html.fromHtml(itemName, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productListRowHolder.title.setText(Html.fromHtml(itemName));
                }
            }

            if (item.getItmCode() != null) {
                // The code is shown after the item_code_title string; a null code leaves the
                // recycled text unchanged.
                productListRowHolder.itemCode.setText(mContext.getResources().getString(R.string.item_code_title) + item.getItmCode());
            }
            // Both null and empty extended descriptions hide the view, so no blank line takes up
            // space.
            if (item.getItmExtDesc() != null && !item.getItmExtDesc().isEmpty()) {

                String extendedDescription = CommonUtils.getInstance().getFormatProductListString(item.getItmExtDesc());

                productListRowHolder.itemExDesc.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productListRowHolder.itemExDesc.setText(Html.fromHtml(extendedDescription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productListRowHolder.itemExDesc.setText(Html.fromHtml(extendedDescription));
                }

            } else {
                productListRowHolder.itemExDesc.setVisibility(View.GONE);
            }
            if (item.getItmPrice() != null) {

                // prices are hidden for internal flag "3"
                if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && userForWebServiceCall.getInternalFlag().equals("3")) {

                    // Besides hiding the container, the texts are emptied so the old values are
                    // not kept behind it.
                    if (productListRowHolder.containerPrice != null) {
                        productListRowHolder.containerPrice.setVisibility(View.GONE);
                    }
                    productListRowHolder.itemPrice.setText("");
                    productListRowHolder.itemGST.setText("");
                } else {

                    // Restores a container that an earlier bind hid for flag "3". When the price
                    // is null, the visibility is left as it was and only the texts are cleared.
                    if (productListRowHolder.containerPrice != null && productListRowHolder.containerPrice.getVisibility() == View.GONE) {
                        productListRowHolder.containerPrice.setVisibility(View.VISIBLE);
                    }
                    productListRowHolder.itemPrice.setText(mContext.getResources().getString(R.string.dollar_sign) + item.getItmPrice());
                    // Both values start with the dollar_sign string. The first shows the raw price
                    // and the second the CommonUtils GST result followed by the inc_gst string, so
                    // for example a price of "10.00" shows as the dollar sign plus "10.00".
                    productListRowHolder.itemGST.setText(mContext.getResources().getString(R.string.dollar_sign) + CommonUtils.getInstance().getPriceWithGST(item.getItmPrice()) + " " + mContext.getResources().getString(R.string.inc_gst));
                }
            } else {
                productListRowHolder.itemPrice.setText("");
                productListRowHolder.itemGST.setText("");
            }

            // stock on hand is shown for internal flags "2" and "3"
            if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null && (userForWebServiceCall.getInternalFlag().equals("2") || userForWebServiceCall.getInternalFlag().equals("3"))) {
                productListRowHolder.stockMainContainer.setVisibility(View.VISIBLE);

                // A stock of "-1" or "1-" is not written, and neither is a null stock. In those
                // cases the text is cleared.
                if (item.getStock() != null && !item.getStock().equals("-1") && !item.getStock().equals("1-")) {
                    productListRowHolder.stockOnHand.setText(item.getStock());
                } else {
                    productListRowHolder.stockOnHand.setText("");
                }
            } else {
                // Hidden when there is no user, no flag, or a flag other than "2" or "3".
                productListRowHolder.stockMainContainer.setVisibility(View.GONE);
            }

            // Only a non-empty URL is loaded. Otherwise the placeholder is shown and the spinner is hidden.
            if (item.getItmImageSmall() != null && !item.getItmImageSmall().isEmpty()) {

                // The listener shows the spinner and the placeholder when loading starts and hides
                // the spinner on failure and on completion, so the row shows the placeholder until
                // the bitmap arrives.
                imageLoader.displayImage(item.getItmImageSmall(), productListRowHolder.itemImage, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                        if (productListRowHolder.imageProgress != null)
                            productListRowHolder.imageProgress.setVisibility(View.VISIBLE);

                        if (productListRowHolder.itemImage != null && !item.getItmImageSmall().isEmpty()) {
                            productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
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
                // Cancels any load still pending on this ImageView from an earlier item, so a late
                // result cannot replace the placeholder.
                imageLoader.cancelDisplayTask(productListRowHolder.itemImage);
                productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                if (productListRowHolder.imageProgress != null)
                    productListRowHolder.imageProgress.setVisibility(View.GONE);
            }

            // non-variant items can be added to the cart directly, variants open the product view
            if (item.getItmIsVariant() != null && item.getItmIsVariant().equals("0")) {

                // The two controls are switched both ways because a holder may move between
                // variant and non-variant items.
                if (productListRowHolder.btnViewProduct.getVisibility() == View.VISIBLE)
                    productListRowHolder.btnViewProduct.setVisibility(View.GONE);
                productListRowHolder.addToCart.setVisibility(View.VISIBLE);
            } else {
                if (productListRowHolder.addToCart.getVisibility() == View.VISIBLE) {
                    productListRowHolder.addToCart.setVisibility(View.GONE);
                }
                productListRowHolder.btnViewProduct.setVisibility(View.VISIBLE);

            }
            // Listeners are set again on every bind so they capture this bind's item and replace
            // those of the previous item.
            productListRowHolder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click does nothing while the static MainActivity instance is null.
                    if (MainActivity.mainActivity != null) {
                        String quantity = productListRowHolder.quantity.getText().toString().trim();
                        // The input is trimmed, so "  3 " becomes "3". An empty field adds one
                        // unit, and other text is passed on as typed without checks here.
                        if (quantity.isEmpty()) {
                            item.setItmQuantity("1");
                        } else {
                            item.setItmQuantity(quantity);
                        }

                        // Results -1 and -2 show no toast; any other value shows the success
                        // message with the item description.
                        int addToCartSuccess = BaseApplication.getBaseApplication().addToProductCart(item, false);
                        if (addToCartSuccess != -1 && addToCartSuccess != -2) {
                            Toast.makeText(mContext, item.getItmDescription() + " " + mContext.getString(R.string.add_to_cart_success_message), Toast.LENGTH_SHORT).show();
                        }
                        // The field is emptied after every attempt, whether or not the add
                        // succeeded.
                        productListRowHolder.quantity.setText("");


                    }
                }
            });

            productListRowHolder.btnViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While the also-bought fragment instance exists, the click is dropped until
                    // its flagViewCreated is true; without that instance, navigation always
                    // proceeds. imgArrow and mainContainer below follow the same rule.
                    if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment != null) {
                        if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment.flagViewCreated) {
                            gotoProductDetailView(item);
                        }
                    } else {
                        gotoProductDetailView(item);
                    }

                }
            });

            productListRowHolder.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment != null) {

                        if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment.flagViewCreated) {
                            gotoProductDetailView(item);
                        }
                    } else {
                        gotoProductDetailView(item);
                    }


                }
            });

            productListRowHolder.mainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment != null) {
                        if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment.flagViewCreated) {
                            gotoProductDetailView(item);
                        }
                    } else {
                        gotoProductDetailView(item);
                    }
                }
            });
        }
    }

    /**
     * Checks the static fragments in the fixed order also-bought, product list, search results,
     * and only the first non-null one is used. If the user is null, nothing is requested, even
     * when a later fragment exists. The item code, delivery sequence, customer number, "true" and
     * email are passed through as they are.
     */
    private void gotoProductDetailView(Item item) {

        UserForWebServiceCall userForWebServiceCall = ((MainActivity) mContext).getUserForWebServiceCall();
        if (AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment != null) {

            if (userForWebServiceCall != null) {
                AlsoBoughtOrInterestedInFragment.alsoBoughtOrInterestedInFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(), userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(), "true", userForWebServiceCall.getEmail());
            }

        }
        else if (ProductListFragment.productListFragment != null) {
            if (userForWebServiceCall != null) {
                ProductListFragment.productListFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(), userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(), "true", userForWebServiceCall.getEmail());
            }
        } else if (SearchResultsFragment.searchResultsFragment != null) {
            if (userForWebServiceCall != null) {
                // On the search results screen, search focus is cleared before the request is
                // made.
                SearchResultsFragment.searchResultsFragment.clearSearchFocus();
                SearchResultsFragment.searchResultsFragment.performProductByCodeFeaturedItemsRequest(item.getItmCode(), userForWebServiceCall.getDeliverySequence(), userForWebServiceCall.getCustomerNumber(), "true", userForWebServiceCall.getEmail());
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but onBindViewHolder and getItem would still fail on
        // it.
        return (productItemsList != null ? productItemsList.size() : 0);

    }

    /**
     * There is no bounds check; a position outside the list throws IndexOutOfBoundsException.
     */
    public Item getItem(int position) {
        return productItemsList.get(position);
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them directly.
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

        @BindView(R.id.container_item_price)
        LinearLayout containerPrice;

        @BindView(R.id.lbl_tem_price)
        TextView lblItemPrice;

        @BindView(R.id.item_price)
        TextView itemPrice;

        @BindView(R.id.lbl_stock_on_hand)
        TextView lblStockOnHand;

        @BindView(R.id.txt_stock_on_hand)
        TextView stockOnHand;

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

        @BindView(R.id.main_container)
        RelativeLayout mainContainer;

        @BindView(R.id.container_stock_on_hand)
        LinearLayout stockMainContainer;

        public ProductListRowHolder(View view) {
            super(view);
            // Butter Knife fills every @BindView field from this row view. The returned Unbinder
            // is not kept, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this, view);

        }
    }

}
