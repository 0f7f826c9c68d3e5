/*
 * Shows the items of a shopping cart in a RecyclerView, one row per Item, and keeps a cart
 * subtotal that it pushes to the cart screen through the static CartFragment.cartFragment.
 * onBindViewHolder fills each row's text, image, stock and price views and re-sums the subtotal
 * over the whole list. It also wires the row's plus, minus, delete, detail and typed-quantity
 * controls. Each quantity change is written back into the Item, then reported to the fragment's
 * updateCartProductQty and to BaseApplication's addToProductCart. Two flags keep the quantity
 * TextWatcher from treating the adapter's own setText calls as typing, and typed values apply only
 * after DELAY milliseconds without another edit.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.galrivex.nzs.dto.StockDetail;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.CartFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CartProductListRecycleAdapter extends RecyclerView.Adapter<CartProductListRecycleAdapter.ProductListRowHolder>{

    /**
     * Held without copying, so addAll, clear and remove in this adapter change the caller's list
     * as well.
     */
    private final List<Item> productItemsList;
    /**
     * Must be a MainActivity: binding, the delete dialog and the detail click all cast it, and any
     * other Context ends in a ClassCastException.
     */
    private final Context mContext;
    private final ImageLoader imageLoader;
    private final Typeface typefaceRobotoSemiBold;
    private final Typeface typefaceRobotoBold;
    /**
     * Running cart subtotal. Each bind recomputes it from all rows in the list. It is reset to 0 by
     * updateSubTotal and after a delete, so the next bind rebuilds it from the remaining rows.
     */
    private double subTotalPrice = 0;
   /**
    * Set by each plus or minus tap and cleared DELAY milliseconds later on the UI thread. While it
    * is true, afterTextChanged schedules nothing, so the tap's own setText is not applied a second
    * time. Typing in any row during that window is ignored as well.
    */
   private boolean isIncOrDecProductQty = false;
    /**
     * While true, setText during binding does not start the quantity debounce. It is cleared right
     * after that setText in each bind.
     */
    private boolean isSetItemQty = false;
    /**
     * Not used by the rows, as each row holder keeps its own debounce timer for typed quantities. A
     * cancelled Timer cannot take new tasks, so a fresh one is created on each text change.
     */
    private Timer timer = new Timer();
    /**
     * The plus and minus handlers cancel its pending reset before updateIncOrDecQuantityTag
     * replaces it, so the window runs from the latest tap.
     */
    private Timer timerIncOrDecQuantity = new Timer(); // Timer use for temporary product quantity textview.
    /**
     * Cancelled and replaced on every bind, so only the reset scheduled by the latest bind can
     * fire.
     */
    private Timer timerSetValues = new Timer();
    /**
     * One value serves the typed-quantity debounce and both flag resets; changing it changes all
     * three.
     */
    private final long DELAY = 2000; // Milliseconds

    public CartProductListRecycleAdapter(Context context, List<Item> productItemsList) {
        super();
        this.productItemsList = productItemsList;
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
        LayoutInflater.from(context);
        //Get the font to be used in the application
        typefaceRobotoBold = CommonUtils.getInstance().getFont(mContext,"Roboto-Bold");
        typefaceRobotoSemiBold = CommonUtils.getInstance().getFont(mContext,"Sf-Ui-Display-Semibold");
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The view-type
     * argument is ignored, as every row uses the same layout.
     */
    @Override
    public ProductListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;

        view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_cart_item_view, viewGroup, false);

        // Fonts are set here, once per holder, because holders are reused across binds and the
        // font does not depend on the item.
        ProductListRowHolder productListRowHolder = new ProductListRowHolder(view);

        // Applying typeface to the UI widgets.
        if((null != productListRowHolder.title) && (null != typefaceRobotoSemiBold))
            productListRowHolder.title.setTypeface(typefaceRobotoSemiBold);
        if((null != productListRowHolder.itemCode) && (null != typefaceRobotoSemiBold))
            productListRowHolder.itemCode.setTypeface(typefaceRobotoSemiBold);
        if((null != productListRowHolder.qty) && (null != typefaceRobotoSemiBold))
            productListRowHolder.qty.setTypeface(typefaceRobotoSemiBold);
        if((null != productListRowHolder.itemPrice) && (null != typefaceRobotoBold))
            productListRowHolder.itemPrice.setTypeface(typefaceRobotoBold);
        if((null != productListRowHolder.itemGST) && (null != typefaceRobotoBold))
            productListRowHolder.itemGST.setTypeface(typefaceRobotoBold);
        if((null != productListRowHolder.itemTotalPrice) && (null != typefaceRobotoBold))
            productListRowHolder.itemTotalPrice.setTypeface(typefaceRobotoBold);
        if((null != productListRowHolder.itemQuantity) && (null != typefaceRobotoBold))
            productListRowHolder.itemQuantity.setTypeface(typefaceRobotoBold);

        return productListRowHolder;

    }

    /**
     * A flag of 0 appends the given items; any other value empties the list and ignores
     * updateProductList. Example: updateData(list, 1) leaves zero rows. Either way every row is
     * rebound.
     */
    public void updateData(List<Item> updateProductList,int updateFlag) {
        if(updateFlag == 0){ // This condition is used for add more products.
            productItemsList.addAll(updateProductList);
            notifyDataSetChanged();
        }else{
            productItemsList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Sends 0 to the fragment at once, without waiting for a bind; the next bind replaces it with
     * the full-list sum.
     */
    public void updateSubTotal(){
        subTotalPrice = 0;
        if(null != CartFragment.cartFragment)
            CartFragment.cartFragment.calculateTotalPrice(subTotalPrice,0);
    }

    /**
     * RecyclerView calls this each time a holder is filled for position i. position is captured by
     * the click listeners and is refreshed only when the row is bound again, which the delete path
     * forces through notifyDataSetChanged.
     */
    @Override
    public void onBindViewHolder(final ProductListRowHolder productListRowHolder, int i) {
        String productFormattedDescription;
        String productFormattedText;
        final Item productItem = productItemsList.get(i);
        final int position = i ;

        // A null Item leaves the recycled holder showing its previous content and keeps its old
        // listeners.
        if (null != productItem) {

            // Each bind sets isSetItemQty before the quantity setText below and clears it right
            // after.
            if (null != timerSetValues) {
                //Cancel the timer to avoid the first time scenario scheduled task.
                timerSetValues.cancel();
            }

             // Besides setting isSetItemQty, this schedules a second reset DELAY milliseconds
             // later on the UI thread; the direct clear further down normally comes first.
             updateSetValuesTag();

            if (null != productItem.getItmDescription()) {

                // The description passes through getFormatString and then Html.fromHtml, so markup
                // in it is rendered as styled text rather than shown literally.
                productFormattedDescription = CommonUtils.getInstance().getFormatString(productItem.getItmDescription());

                // Html.fromHtml(String, int) exists from API 24. Older releases only have the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productListRowHolder.title.setText(Html.fromHtml(productFormattedDescription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productListRowHolder.title.setText(Html.fromHtml(productFormattedDescription));
                }
            }

            if(null != productItem.getSelectedCodeOvr()){
                productFormattedText = new StringBuilder(mContext.getResources().getString(R.string.item_code_title))
                        .append(productItem.getSelectedCodeOvr()).toString();
                productListRowHolder.itemCode.setText(productFormattedText);
            }

            if(null != productItem.getItmPrice()){
            // The stored price string is appended as is, without rounding; only the row total
            // below goes through %.2f.
            productFormattedText = new StringBuilder(mContext.getResources().getString(R.string.dollar_sign))
                    .append(productItem.getItmPrice()).toString();
            productListRowHolder.itemPrice.setText(productFormattedText);
            }

            if(null != productItem.getItmPrice()){
                // getPriceWithGST computes the GST-inclusive figure from the same price string,
                // and the inc_gst label follows after a space.
                productFormattedText = new StringBuilder(mContext.getResources().getString(R.string.dollar_sign))
                        .append(CommonUtils.getInstance().getPriceWithGST(productItem.getItmPrice())).append(" ").append(mContext.getResources().getString(R.string.inc_gst)).toString();
                productListRowHolder.itemGST.setText(productFormattedText);
            }

            // The subtotal is then recomputed from all rows. Price and quantity must both
            // parse here, because the null check comes after this call. Example: "12.50" × "3" =
            // 37.5, shown as "37.50".
            double itemUnitTotalPrice = Double.parseDouble(getItemTotalPrice(productItem.getItmPrice(),productItem.getItmQuantity(),false));
            // Every bind sums the whole list, so the value pushed below is the same whichever rows
            // have been bound so far.
            subTotalPrice = getCartSubTotal();

            if(null != productItem.getItmPrice() && null != productItem.getItmQuantity()){
                // String.format without a Locale uses the device's default locale, so the decimal
                // separator may not be a point; 37.5 becomes 37.50.
                productFormattedText = String.format("%.2f", itemUnitTotalPrice );
                productListRowHolder.itemTotalPrice.setText(mContext.getResources().getString(R.string.dollar_sign)+productFormattedText);
            }

            if(null != productItem.getItmQuantity()){
                // This setText fires any TextWatcher left on the holder by its previous bind,
                // which still refers to the previous item; that watcher is removed only further
                // down. isSetItemQty being true is what keeps it from scheduling an update.
                productListRowHolder.itemQuantity.setText(productItem.getItmQuantity());
            }
            isSetItemQty = false;

            if(null != CartFragment.cartFragment){

                // Outside the pickup or courier choice, each bind pushes the subtotal with flag 0.
                // During that choice nothing is pushed, and binding the last position calls
                // isSetPickupOrCourier(false).
                if(!CartFragment.cartFragment.isSelectPickupOrCourier()){
                    CartFragment.cartFragment.calculateTotalPrice(subTotalPrice, 0);
                }else{
                    if(position == getItemCount()-1){
                        CartFragment.cartFragment.isSetPickupOrCourier(false);
                    }
                }
            }

            // A non-empty URL loads asynchronously. The progress bar shows from the start of the
            // load until it completes or fails, and a failure sets the placeholder image.
            if ((null != productItem.getItmImageSmall() && !productItem.getItmImageSmall().isEmpty())) {
                imageLoader.displayImage(productItem.getItmImageSmall(), productListRowHolder.itemImage, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        if(null != productListRowHolder.imageProgress)
                            productListRowHolder.imageProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        if(null != productListRowHolder.imageProgress)
                            productListRowHolder.imageProgress.setVisibility(View.GONE);
                        if (null != productListRowHolder.itemImage) {
                            productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if(null != productListRowHolder.imageProgress)
                            productListRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                });
            } else {
                if(null != productListRowHolder.imageProgress)
                    productListRowHolder.imageProgress.setVisibility(View.GONE);
                // The placeholder is set only for an empty URL; a null URL leaves whatever image
                // the recycled ImageView last held.
                if (null != productListRowHolder.itemImage && null != productItem.getItmImageSmall() && productItem.getItmImageSmall().isEmpty()) {
                    productListRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                }
            }

            // Check for the pickup or courier selection.
            if(null != CartFragment.cartFragment){

            // The pickup default is set first: the container and defaultValueStockOnHand are shown
            // and the value layout is hidden. The next block switches to the value layout only
            // when the item has stock details, so it must run after this one.
            if(CartFragment.cartFragment.isPickupSelect()){
                if(productListRowHolder.stockOnHandContainer.getVisibility() == View.GONE) // Check for the visibility gone condition for layout.
                    productListRowHolder.stockOnHandContainer.setVisibility(View.VISIBLE);
                if(productListRowHolder.defaultValueStockOnHand.getVisibility() == View.GONE) // Check for the visibility gone condition for layout.
                    productListRowHolder.defaultValueStockOnHand.setVisibility(View.VISIBLE);
                if(productListRowHolder.stkOnHandLayout.getVisibility() == View.VISIBLE) // Check for the visible condition for layout.
                    productListRowHolder.stkOnHandLayout.setVisibility(View.GONE);
            }else{
                // Without pickup the whole stock area is hidden, and no stock text is set.
                if(productListRowHolder.stockOnHandContainer.getVisibility() == View.VISIBLE) // Check for the visible condition for layout.
                    productListRowHolder.stockOnHandContainer.setVisibility(View.GONE);
                }
            }

            // Set value for the Stock.
                if (null != CartFragment.cartFragment && CartFragment.cartFragment.isPickupSelect() && null != productItem.getStockDetails() && !productItem.getStockDetails().isEmpty()){

                    // Reached only under pickup with a non-empty stock list, and only the first
                    // StockDetail is shown.
                    if(productListRowHolder.stockOnHandContainer.getVisibility() == View.GONE) // Check for the visibility gone condition for layout.
                        productListRowHolder.stockOnHandContainer.setVisibility(View.VISIBLE);
                    if(productListRowHolder.stkOnHandLayout.getVisibility() == View.GONE) // Check for the visibility gone condition for layout.
                        productListRowHolder.stkOnHandLayout.setVisibility(View.VISIBLE);
                    if(productListRowHolder.defaultValueStockOnHand.getVisibility() == View.VISIBLE) // Check for the visible condition for layout.
                        productListRowHolder.defaultValueStockOnHand.setVisibility(View.GONE);

                if (null != productItem.getStockDetails().get(0)) {
                    StockDetail stockDetail = productItem.getStockDetails().get(0);
                    String stockBranchname = stockDetail.getBranchName();
                    // The count goes through Integer.parseInt and back, which turns "007" into
                    // "7". Null, blank or non-integer text throws NumberFormatException.
                    String stockCount = String.valueOf(Integer.parseInt(stockDetail.getStockCount()));
                    // String.valueOf never returns null, so only a null branch name leads to the
                    // else branch.
                    if (null != stockBranchname && null != stockCount) {
                        if(productListRowHolder.stkOnHandLabel.getVisibility() == View.GONE){
                            productListRowHolder.stkOnHandLabel.setVisibility(View.VISIBLE);
                        }
                        productListRowHolder.stkOnHandLabel.setText(mContext.getResources().getString(R.string.stock_on_hand));

                        productListRowHolder.stkOnHandValue.setText(stockBranchname + " " + stockCount);
                    } else {
                        // If the item's own branch name is also null, the value text keeps what
                        // the recycled row last showed.
                        if (null != productItem.getBranchName()) {
                            if(productListRowHolder.stkOnHandLabel.getVisibility() == View.VISIBLE){
                                productListRowHolder.stkOnHandLabel.setVisibility(View.GONE);
                            }
                            productListRowHolder.stkOnHandValue.setText(mContext.getResources().getString(R.string.no_stock_available) +
                                    " " + productItem.getBranchName());
                        }
                    }

                } else {
                    // A null first entry shows not_available with the label hidden.
                    if(productListRowHolder.stkOnHandLabel.getVisibility() == View.VISIBLE){
                        productListRowHolder.stkOnHandLabel.setVisibility(View.GONE);
                    }
                    productListRowHolder.stkOnHandValue.setText(mContext.getResources().getString(R.string.not_available));
                }
            }

            UserForWebServiceCall user = ((MainActivity)mContext).getUserForWebServiceCall();
            // getInternalFlag must not be null here, since equals is called on it.
            if (null != user && user.getInternalFlag().equals("3")) {
                if(productListRowHolder.mainPriceContainer.getVisibility() == View.VISIBLE)
                    productListRowHolder.mainPriceContainer.setVisibility(View.GONE);

            }

            // Listeners are replaced on each bind so they act on this bind's Item. The guard on
            // MainActivity.mainActivity covers the flag reset, which is posted through it.
            productListRowHolder.incItemQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != MainActivity.mainActivity) {

                        //Cancel the timer to avoid the first time scenario scheduled task.
                        if (null != timerIncOrDecQuantity) {
                            timerIncOrDecQuantity.cancel();
                        }
                        updateIncOrDecQuantityTag();
                        // The base is the EditText text, not the Item, so a typed value not yet
                        // applied counts. Example: text "3" and price "12.50" give quantity 4,
                        // subtotal +12.5 and a total of 50.00. Non-integer text throws
                        // NumberFormatException.
                        int quantityInTextview = Integer.parseInt(productListRowHolder.itemQuantity.getText().toString().trim());
                        quantityInTextview = quantityInTextview + 1;
                        // Updating the current subtotal value
                        subTotalPrice += Double.parseDouble(productItem.getItmPrice());
                        // Updating the quantity value in model.
                        productItem.setItmQuantity(String.valueOf(quantityInTextview));

                        // This setText fires onTextChanged, which cancels the row's pending
                        // typed-quantity timer, so the tap replaces a typed value. The just-set
                        // flag stops a new timer from being scheduled.
                        productListRowHolder.itemQuantity.setText(String.valueOf(quantityInTextview));
                        double itemTotalPrice = Double.parseDouble(getItemTotalPrice(productItem.getItmPrice(),productItem.getItmQuantity(),false));
                        String productFormattedText = String.format("%.2f", itemTotalPrice );
                        productListRowHolder.itemTotalPrice.setText(mContext.getResources().getString(R.string.dollar_sign)+productFormattedText);

                        // Logic for increase the product quantity in products and cart fragment.
                        if(null != CartFragment.cartFragment)
                            CartFragment.cartFragment.updateCartProductQty(productItem.getItmCode(), productItem.getItmQuantity());
                        BaseApplication.getBaseApplication().addToProductCart(productItem, true);
                    }
                }
            });

            // Same steps as the plus button in reverse, with a floor of 1.
            productListRowHolder.decItemQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != MainActivity.mainActivity) {
                        //Cancel the timer to avoid the first time scenario scheduled task.
                        if (null != timerIncOrDecQuantity) {
                            timerIncOrDecQuantity.cancel();
                        }

                        updateIncOrDecQuantityTag();
                        int quantityInTextview = Integer.parseInt(productListRowHolder.itemQuantity.getText().toString().trim());
                        // At 1 nothing changes, but the flag has already been set, so typing is
                        // still ignored for DELAY milliseconds. Example: "2" becomes "1", and
                        // further taps then do nothing.
                        if( quantityInTextview == 1){
                            return;
                        }else{
                            quantityInTextview = quantityInTextview - 1;
                            // Updating the current subtotal value
                            subTotalPrice -= Double.parseDouble(productItem.getItmPrice());
                            // Updating the quantity value in model.
                            productItem.setItmQuantity(String.valueOf(quantityInTextview));

                            productListRowHolder.itemQuantity.setText(String.valueOf(quantityInTextview));
                            double itemTotalPrice = Double.parseDouble(getItemTotalPrice(productItem.getItmPrice(),productItem.getItmQuantity(),false));
                            String productFormattedText = String.format("%.2f", itemTotalPrice );
                            productListRowHolder.itemTotalPrice.setText(mContext.getResources().getString(R.string.dollar_sign)+productFormattedText);

                            // Logic for decrement the product quantity in products and cart fragment.
                            if(null != CartFragment.cartFragment)
                                CartFragment.cartFragment.updateCartProductQty(productItem.getItmCode(), productItem.getItmQuantity());
                            BaseApplication.getBaseApplication().addToProductCart(productItem, true);
                        }
                    }
                }
            });

            productListRowHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Html.fromHtml returns a Spanned, and the string concatenation keeps only its
                    // plain text. getItem(position) uses the position captured at bind time.
                    String message = mContext.getString(R.string.item_delete_confirm_msg) + " " +

                            Html.fromHtml(CommonUtils.getInstance().getFormatString("&#147;"+getItem(position).getItmDescription()+"&#148;") + "?");

                    showAlertDialog(true, null, message, mContext.getString(R.string.remove), mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // An empty list skips the removal and asks the fragment to clear the
                            // cart instead.
                            if(getItemCount() != 0){
                                // The item leaves the BaseApplication store by its selected code
                                // before the local list changes.
                                BaseApplication.getBaseApplication().deleteItem(getItem(position).getSelectedCodeOvr());

                                if (null != MainActivity.mainActivity) {

                                    // Updating the current subtotal value
                                    int quantityInTextview = Integer.parseInt(productListRowHolder.itemQuantity.getText().toString().trim());
                                    // The deduction uses the quantity shown in the EditText.
                                    // Example: price "10", quantity 2 and subtotal 50 send 30 to
                                    // the fragment with flag 1, before the item leaves the list.
                                    if(null != productItem.getItmPrice() && !productItem.getItmPrice().isEmpty()){
                                        subTotalPrice -= Double.valueOf(productItem.getItmPrice())*quantityInTextview;
                                    }
                                    // Calculate the total price.
                                    if(null != CartFragment.cartFragment)
                                        CartFragment.cartFragment.calculateTotalPrice(subTotalPrice,1);

                                    // Removing the deleted item from the list.
                                    Item productItemToDelete = getItem(position);
                                    // List.remove(Object) drops the first element equal to the
                                    // item, as decided by equals.
                                    productItemsList.remove(productItemToDelete);

                                    // Updating the subtotal after removing the item from the list.
                                    subTotalPrice = 0;

                                    //Update cart Fragment on UI.
                                    if(null != CartFragment.cartFragment)
                                    CartFragment.cartFragment.removeItemFromList(productItemToDelete);

                                    // Rebinds every row. Each bind recomputes the subtotal that
                                    // was just zeroed.
                                    notifyDataSetChanged();
                                }
                            }else{

                                //If last item remove from the cart.
                                if(null != CartFragment.cartFragment)
                                    CartFragment.cartFragment.clearCartItems(false);

                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });


            productListRowHolder.detailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(null != CartFragment.cartFragment){

                        // Prepare the data for show the product details.
                        UserForWebServiceCall user = ((MainActivity)mContext).getUserForWebServiceCall();

                        if (null != user) {

                            // Falls back to the selected code when the item code is null, and
                            // passes "" when the selected code is null.
                            CartFragment.cartFragment.performProductByCodeFeaturedItemsRequest(productItem.getItmCode()!=null?
                                            productItem.getItmCode():
                                            productItem.getSelectedCodeOvr(),
                                    user.getDeliverySequence(), user.getCustomerNumber(),
                                    "true", user.getEmail(),productItem.getSelectedCodeOvr()!=null? productItem.getSelectedCodeOvr():"");
                        }
                    }
                }
            });

            // An EditText keeps every listener added to it, so without this removal a recycled row
            // would run the watchers of every item it had shown.
            if (null != productListRowHolder.quantityWatcher) {
                productListRowHolder.itemQuantity.removeTextChangedListener(productListRowHolder.quantityWatcher);
            }
            productListRowHolder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    // Every change, typed or set in code, cancels the pending timer, so only the
                    // last edit within DELAY milliseconds is applied.
                    if(null != productListRowHolder.quantityTimer)
                    {
                        //Cancel the timer to avoid the first time scenario scheduled task.
                        productListRowHolder.quantityTimer.cancel();
                    }
                }

                // Implement the action for empty after text changed
                @Override
                public void afterTextChanged(Editable s) {

                    // The cancel in onTextChanged has already run, so a flagged setText also drops
                    // a pending typed update.
                    if(isIncOrDecProductQty || isSetItemQty){
                        return;
                    }

                    // Restart the timer again.
                    productListRowHolder.quantityTimer = new Timer();
                    // Timer runs its task on a background thread, so the work is posted to the UI
                    // thread, the only thread allowed to change views.
                    productListRowHolder.quantityTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The row's old total, taken from the quantity stored in the Item, is
                            // subtracted before the new one is added. Example: price 10, stored 2
                            // and typed 5 give −20 then +50.
                            MainActivity.mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    // Updating the current subtotal value
                                    subTotalPrice -= Double.valueOf(getItemTotalPrice(productItem.getItmPrice(),productItem.getItmQuantity(),false));

                                      // An empty or zero quantity is reset to 1.
                                      int qty;

                                    // Empty text or 0 becomes 1. That setText("1") re-enters the
                                    // watcher with both flags false and schedules one more pass,
                                    // which finds 1 and leaves the subtotal unchanged. Non-integer
                                    // text throws NumberFormatException.
                                    if(!productListRowHolder.itemQuantity.getText().toString().isEmpty()){
                                        qty = Integer.parseInt(productListRowHolder.itemQuantity.getText().toString().trim());
                                        if(qty == 0){
                                            qty = 1;
                                            productListRowHolder.itemQuantity.setText("1");
                                        }
                                       }else{
                                        qty = 1;
                                        productListRowHolder.itemQuantity.setText("1");
                                    }

                                    subTotalPrice += qty*Double.valueOf(productItem.getItmPrice());
                                   // Update the product item quantity for api calling.
                                    productItem.setItmQuantity(String.valueOf(qty));

                                    // Calculate the product item total to show.
                                    double itemTotalPrice = Double.parseDouble(getItemTotalPrice(productItem.getItmPrice(),productItem.getItmQuantity(),false));
                                    String productFormattedText = String.format("%.2f", itemTotalPrice );
                                    productListRowHolder.itemTotalPrice.setText(mContext.getResources().getString(R.string.dollar_sign)+productFormattedText);

                                    // Logic for increase the product quantity in product list and cart list..
                                    if(null != CartFragment.cartFragment)
                                        CartFragment.cartFragment.updateCartProductQty(productItem.getItmCode(), productItem.getItmQuantity());
                                    BaseApplication.getBaseApplication().addToProductCart(productItem, true);
                                }
                            });
                        }
                    }, DELAY);
                }
            };
            productListRowHolder.itemQuantity.addTextChangedListener(productListRowHolder.quantityWatcher);
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != productItemsList ? productItemsList.size() : 0);
    }

    /**
     * No range check: an index outside the list throws IndexOutOfBoundsException.
     */
    public Item getItem(int position){
        return productItemsList.get(position );
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     * quantityWatcher and quantityTimer are per-row state kept between binds, not bound views.
     */
    public static class ProductListRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView title;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.total_price)
        TextView itemTotalPrice;
        @BindView(R.id.item_GST)
        TextView itemGST;
        @BindView(R.id.et_quantity)
        EditText itemQuantity;
        @BindView(R.id.btn_item_delete)
        ImageButton itemDelete;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.txt_qty)
        TextView qty;
        @BindView(R.id.img_inc)
        ImageButton incItemQuantity;
        @BindView(R.id.img_dec)
        ImageButton decItemQuantity;
        @BindView(R.id.txt_unit_price)
        TextView unitPrice;
        @BindView(R.id.container_value_soh)
        RelativeLayout stkOnHandLayout;
        @BindView(R.id.txt_stock_on_hand)
        TextView stkOnHandLabel;
        @BindView(R.id.txt_value_stock_on_hand)
        TextView stkOnHandValue;
        @BindView(R.id.left_container)
        RelativeLayout detailContainer;
        @BindView(R.id.container_stock_on_hand)
        RelativeLayout stockOnHandContainer;
        @BindView(R.id.txt_select_branch_stock_on_hand)
        TextView defaultValueStockOnHand;
        @BindView(R.id.main_price_values_container)
        RelativeLayout mainPriceContainer;
        /**
         * Kept so the next bind of this holder can remove it before adding its own.
         */
        TextWatcher quantityWatcher;
        /**
         * Pending typed-quantity update for this row; a new Timer is made for each edit.
         */
        Timer quantityTimer;

        public ProductListRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Price parses as a double and quantity as an int. A quantity of "2.5" or null throws
     * NumberFormatException, and a null price throws NullPointerException. The product comes back
     * as a String that callers parse again. Every call in this adapter passes false, so
     * subTotalPrice is left unchanged. Example: "12.50" and "3" give "37.5".
     */
    private String getItemTotalPrice(String price, String quantity, boolean updateSubTotalPrice){
            // Total Item price = item price * item quantity
            double itemTotalPrice = Double.valueOf(price)*Integer.parseInt(quantity);
            if(updateSubTotalPrice)
             // Update the CartTotalPrice
                subTotalPrice += itemTotalPrice;
            return String.valueOf(itemTotalPrice);

    }

    /**
     * Sums price × quantity over every row in the list.
     */
    private double getCartSubTotal(){
        // Example: items ("10", "2") and ("5.5", "1") give 25.5. Null items are skipped, but any
        // item with a null or unparsable price or quantity throws and ends the bind.
        double total = 0;
        for (Item item : productItemsList) {
            if (null != item)
                total += Double.parseDouble(getItemTotalPrice(item.getItmPrice(), item.getItmQuantity(), false));
        }
        return total;
    }

    /**
     * A null title becomes "Warning" and a null message becomes "". A null button title leaves
     * that button out, and a null listener gets a no-op one.
     */
    protected void showAlertDialog(boolean cancelable, String title, String message, String positiveTitle, String negativeTitle, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_popup_theme);
        builder.setCancelable(cancelable);
        if (message == null)
            message = "";
        if (title == null)
            title = "Warning";

        builder.setTitle(title);
        builder.setMessage(message);

        if (null != positiveTitle) {
            if (positiveListener == null)
                positiveListener = defaultDialogClickListener();
                builder.setPositiveButton(positiveTitle, positiveListener);
        }
        if (null != negativeTitle) {
            if (negativeListener == null)
                negativeListener = defaultDialogClickListener();
            builder.setNegativeButton(negativeTitle, negativeListener);
        }
        builder.create();
        // Skips showing while the activity is finishing, because its window is going away.
        if (!((MainActivity) mContext).isFinishing()) {
            builder.show();
        }
    }

    /**
     * The listener does nothing; AlertDialog buttons dismiss the dialog on their own.
     */
    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
    }

    /**
     * Sets the flag and schedules its reset. Callers cancel the previous Timer first, so the reset
     * counts from the latest tap. The reset is posted to the UI thread, where the watchers read
     * the flag.
     */
    private void updateIncOrDecQuantityTag(){

        isIncOrDecProductQty = true;
        timerIncOrDecQuantity = new Timer();
        timerIncOrDecQuantity.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        isIncOrDecProductQty = false;

                    }
                });
            }
        }, DELAY);

    }

    /**
     * Called from onBindViewHolder after the previous timerSetValues is cancelled. As with the tap
     * flag, the reset runs on the UI thread, where the watchers read it.
     */
    private void updateSetValuesTag(){

        isSetItemQty = true;

        timerSetValues = new Timer();
        timerSetValues.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        isSetItemQty = false;


                    }
                });
            }
        }, DELAY);
    }

}
