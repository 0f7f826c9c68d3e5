/*
 * Lists lot entries, each showing lot number, expiry date and quantity with a delete button. The
 * adapter keeps its own copy of the LotItemDB rows, and updateData appends to that copy or clears
 * it. Delete asks for confirmation through showAlertDialog. On confirm, the lot is removed from
 * the BaseApplication store and then from this list. The static product detail fragment is then
 * told to refresh its entered quantity, and the lot details fragment switches to its empty view
 * once no rows remain. Rows slide in the first time their position passes the highest position
 * animated so far.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.poreceipt.LotDetailsFragment;
import com.galrivex.nzs.ui.fragments.poreceipt.ProductDetailPOReceiptFragment;

import java.util.ArrayList;
import java.util.List;

public class LotDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds copies of the references passed to the constructor, so later changes to the caller's
     * list are not seen here.
     */
    private final List<LotItemDB> lotDetailsList = new ArrayList<>();
    private int lastPosition = -1;
    /**
     * Used for resources, toasts and dialogs. showAlertDialog casts it to MainActivity, so it must
     * be one.
     */
    private final Context mContext;
    protected AnimationDrawable frameAnimation;
    private Fragment mFragment;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    public LotDetailsAdapter(Context mContext, List<LotItemDB> lotDetailsList, boolean isForActivation) {
        this.lotDetailsList.addAll(lotDetailsList);
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = null;
        // viewType is ignored, so every position gets the lot row layout.
        layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lot_details_list_item_layout, parent, false);
        return new LotDetailsItemRowHolder(layoutView);
    }

    /**
     * A positionStart of 0 appends newData one item at a time, reporting each insertion at the
     * current last index. Any other value ignores newData, clears the list and resets lastPosition
     * so rows animate again.
     */
    public void updateData(List<LotItemDB> newData, int positionStart) {
        if (positionStart == 0) {
            for (int i = 0; i < newData.size(); i++) {
                lotDetailsList.add(newData.get(i));
                notifyItemInserted(getItemCount() - 1);

            }
        } else {
            lastPosition = -1;
            lotDetailsList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LotDetailsItemRowHolder) {
            final LotDetailsItemRowHolder poReceiptDetailsItemRowHolder = (LotDetailsItemRowHolder) holder;

            // If item is null, the text views keep whatever the reused row showed, since only the
            // branches below reset them.
            final LotItemDB item = lotDetailsList.get(position);
            if (item != null) {

                // A null value clears whatever text the reused row already shows.
                if (item.getLotNumber() != null) {
                    poReceiptDetailsItemRowHolder.lotNumber.setText(item.getLotNumber());
                } else {
                    poReceiptDetailsItemRowHolder.lotNumber.setText("");
                }
                if (item.getExpiryDate() != null) {
                    poReceiptDetailsItemRowHolder.expiryDate.setText(item.getExpiryDate());
                } else {
                    poReceiptDetailsItemRowHolder.expiryDate.setText("");
                }

                if (item.getQuantity() != null) {
                    poReceiptDetailsItemRowHolder.lotQuantity.setText(item.getQuantity());
                } else {
                    poReceiptDetailsItemRowHolder.lotQuantity.setText("");
                }
            }

            // The listener captures item and position as they were at bind time. A later
            // notifyDataSetChanged rebinds the rows and replaces these captures with current ones.
            poReceiptDetailsItemRowHolder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation text is a string resource followed by a fixed English
                    // suffix.
                    String message = mContext.getString(R.string.item_delete_confirm_msg) + " this item";
                    showAlertDialog(message, mContext.getString(R.string.remove), mContext.getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // With an empty list the store is not touched and only a short
                                    // toast appears.
                                    if (getItemCount() != 0) {
                                        // The lot is identified by PO number, item code, lot
                                        // number and expiry date. The row is dropped only if the
                                        // store reports success; otherwise the list stays as it
                                        // was.
                                        if (BaseApplication.getBaseApplication().deleteLotItems(item.getPoNumber(), item.getItemCode(), item.getLotNumber(), item.getExpiryDate())) {
                                            // Removes by the captured position, then rebinds every
                                            // row so each delete button captures its position in
                                            // the shorter list. For example, deleting row 1 of 3
                                            // moves the old row 2 to position 1, and its next bind
                                            // captures 1.
                                            lotDetailsList.remove(position);
                                            notifyDataSetChanged();
                                            // Update the entered Quantity and quantity left in the product detail fragment.
                                            if (ProductDetailPOReceiptFragment.productDetailPOReceiptFragment != null) {
                                                ProductDetailPOReceiptFragment.productDetailPOReceiptFragment.updateEnteredQuantity();
                                            }

                                            // Load the empty list view in lot details fragment.
                                            if (lotDetailsList.size() == 0) {
                                                if (LotDetailsFragment.lotDetailsFragment != null) {
                                                    LotDetailsFragment.lotDetailsFragment.toggleView(true);
                                                }
                                            }

                                        }


                                    } else {
                                        Toast.makeText(mContext, "No Items", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });


                }
            });

            setAnimation(poReceiptDetailsItemRowHolder.parentContainer, position);
        }
    }

    /**
     * Builds a cancelable dialog titled Warning. A null message becomes empty text, a button is
     * added only when its text is non-null, and a null callback is replaced by a no-op listener.
     * Pressing any button still closes the dialog, as AlertDialog buttons do.
     */
    protected void showAlertDialog(String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveDialogCallBack, DialogInterface.OnClickListener negativeDialogCallBack) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext,R.style.dialog_popup_theme);
        alertDialog.setCancelable(true);

        if (message == null) {
            message = "";
        }


        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);

        if (positiveBtnText != null) {

            alertDialog.setPositiveButton(positiveBtnText, positiveDialogCallBack != null ? positiveDialogCallBack : defaultDialogClickListener());
        }

        if (negativeBtnText != null) {
            alertDialog.setNegativeButton(negativeBtnText, negativeDialogCallBack != null ? negativeDialogCallBack : defaultDialogClickListener());
        }

        alertDialog.create();
        MainActivity mainActivity = (MainActivity) mContext;
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // in that case the dialog is simply not shown.
        if (!mainActivity.isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * No-op listener for buttons given no callback. The dialog still dismisses itself when the
     * button is pressed.
     */
    protected DialogInterface.OnClickListener defaultDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {

            }
        };
    }


    @Override
    public int getItemCount() {
        // lotDetailsList is final and initialised, so this returns the list size.
        return (lotDetailsList != null ? lotDetailsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_FOOTER is returned only for the position equal to the list size, one past the last
        // row. With 3 lots, positions 0 to 2 all return TYPE_ITEM.
        if (position == (lotDetailsList != null ? lotDetailsList.size() : 1))
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    /**
     * Row holder whose annotated fields are filled by the ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    public static class LotDetailsItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_lot_number)
        TextView lotNumber;
        @BindView(R.id.text_expiry_date)
        TextView expiryDate;
        @BindView(R.id.text_lot_quantity)
        TextView lotQuantity;
        @BindView(R.id.btn_item_delete)
        ImageButton itemDelete;
        @BindView(R.id.parent_container_lot_details)
        CardView parentContainer;

        public LotDetailsItemRowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stops a slide-in that is still playing; called when the row is detached.
         */
        public void clearAnimation() {
            parentContainer.clearAnimation();
        }

    }


    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // Clearing on detach keeps a recycled row from carrying a half-played animation into its
        // next position.
        super.onViewDetachedFromWindow(holder);

        if (holder instanceof LotDetailsItemRowHolder) {
            ((LotDetailsItemRowHolder) holder).clearAnimation();
        }
    }


    /**
     * Only positions above lastPosition animate. For example, with lastPosition at 4, binding
     * position 2 plays nothing, while binding 5 animates and raises lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}
