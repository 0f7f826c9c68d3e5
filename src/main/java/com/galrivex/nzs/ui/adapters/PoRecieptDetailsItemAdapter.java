/*
 * Shows purchase order receipt rows in a RecyclerView followed by one footer row with submit and
 * cancel buttons, and manages the advice note typed or scanned for each order. Binding restores
 * each note from the application store by order number, while user edits flow back through a
 * TextWatcher into the in-memory PoDetails list and the store. Submit and the keyboard's Go action
 * both run validateAdviceNote, which either calls callLock on the POReceiptDetailsFragment static
 * instance, shows a snackbar, or picks the next enabled row without a note through
 * goToNextAdviceNote. mTouchPosition is the shared cursor for that next-row search, and deleting a
 * row goes through a confirmation dialog that updates the fragment, this list and the store in
 * that order.
 */
package com.galrivex.nzs.ui.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.POReceiptItemDB;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.PoDetails;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.poreceipt.POReceiptDetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Positions 0 to size-1 map straight onto ordersItemList and position size is the footer; e.g.
 * three orders give four rows, with the footer at position 3.
 */
public class PoRecieptDetailsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int statusTrueCount = 0;
    private final Context mContext;
    protected AnimationDrawable frameAnimation;
    /**
     * Latch that lets only the first enabled row bound set mTouchPosition; the shown code sets it
     * to true and never back to false.
     */
    private boolean isValidAdviceNo = false;
    /**
     * Highest position that has already played the entry animation; -1 means none, so position 0
     * animates first.
     */
    private int lastPosition = -1;
    /**
     * The delete confirmation currently shown, kept so a new one can dismiss it first.
     */
    public AlertDialog myAlertDialogOne;
    private Fragment mFragment;
    /**
     * The adapter's own list, filled from the constructor argument, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<PoDetails> ordersItemList = new ArrayList<>();
    /**
     * Rebuilt on each validateAdviceNote call; holds the valid-note rows collected since the last
     * invalid one.
     */
    private final List<PoDetails> adviceNoteList = new ArrayList<>();
    /**
     * Index of the enabled row to move to next, -1 for none. Set during binding and by
     * loopAdviceNote, and reset to -1 by a fully valid submission.
     */
    private int mTouchPosition = -1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;


    public PoRecieptDetailsItemAdapter(Context context, List<PoDetails> orders, boolean multipleItemsSelected) {

        ordersItemList.addAll(orders);
        mContext = context;

        ImageLoader.getInstance();


    }

    public int getMTouchPosition() {
        return mTouchPosition;
    }

    public void setMTouchPosition(int mTouchPosition) {
        this.mTouchPosition = mTouchPosition;
    }

    /****
     * Method for dynamically creating the cell records
     ****/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM and TYPE_FOOTER get a holder; the footer layout is bound through
        // HeaderViewHolder, which carries the submit and cancel buttons.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_receipt_details_list_item_layout, parent, false);
            return new OutstandingItemRowHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_reciept_details_footer_layout, parent, false);
            return new HeaderViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * from == 0 appends each order and notifies one insertion at a time, e.g. two orders added to
     * three notify positions 3 then 4. Any other value empties the list without reading
     * poReceiptItems and resets lastPosition so rows animate again.
     */
    public void updateData(List<PoDetails> poReceiptItems, int from) {

        if (from == 0) {
            for (int i = 0; i < poReceiptItems.size(); i++) {
                ordersItemList.add(poReceiptItems.get(i));
                notifyItemInserted(ordersItemList.size() - 1);
            }
        } else {
            lastPosition = -1;
            ordersItemList.clear();
            notifyDataSetChanged();

        }

    }


    /****
     * Method for setting the data for each cell record
     ****/
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer row: submit validates only when the fragment instance exists, since
        // validateAdviceNote calls it without checking.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (POReceiptDetailsFragment.poReceiptDetailsFragment != null)
                        validateAdviceNote(false, 0);

                }
            });

            headerViewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (holder instanceof OutstandingItemRowHolder) {

            final OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) holder;
            // Removed before the texts are reset, so a recycled holder never carries two watchers
            // and the old one, tied to another item, never sees this row's text.
            if (outstandingItemRowHolder.adviceNoteWatcher != null) {
                outstandingItemRowHolder.adviceNote.removeTextChangedListener(outstandingItemRowHolder.adviceNoteWatcher);
            }
            final PoDetails item = ordersItemList.get(position);

            // Every view is reset first because holders are recycled; a null field on this item
            // would otherwise leave the previous row's value showing.
            outstandingItemRowHolder.statusLayout.setVisibility(View.GONE);
            outstandingItemRowHolder.adviceNote.setText("");
            outstandingItemRowHolder.orderNumber.setText("");
            outstandingItemRowHolder.supplierCode.setText("");
            outstandingItemRowHolder.supplierName.setText("");
            outstandingItemRowHolder.recievingBranch.setText("");
            outstandingItemRowHolder.receivingBranchCode.setText("");
            outstandingItemRowHolder.orderedDate.setText("");
            outstandingItemRowHolder.purchasingOfficeNumber.setText("");
            outstandingItemRowHolder.totalLines.setText("");
            outstandingItemRowHolder.qtyOutstanding.setText("");
            outstandingItemRowHolder.qtyReceipted.setText("");


            // Only the last order row offers Go on the keyboard, which the editor action listener
            // below turns into a validation.
            if (position == ordersItemList.size() - 1) {

                outstandingItemRowHolder.adviceNote.setImeOptions(EditorInfo.IME_ACTION_GO);
            } else {
                outstandingItemRowHolder.adviceNote.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
            }
            if (item != null) {

                if (item.getOrderNo() != null) {
                    outstandingItemRowHolder.orderNumber.setText(item.getOrderNo());
                    // A note saved earlier under this order number replaces the in-memory one: it
                    // is shown and copied back into the item, so validation sees it too.
                    POReceiptItemDB poReceiptItemDB = BaseApplication.getBaseApplication().getPOReceiptItems(item.getOrderNo());

                    if (poReceiptItemDB != null && poReceiptItemDB.getAdviceNote() != null) {

                        String adviceNote = poReceiptItemDB.getAdviceNote();

                        outstandingItemRowHolder.adviceNote.setText(adviceNote);
                        item.setAdviceNo(poReceiptItemDB.getAdviceNote());
                    }
                }
                if (item.getSupCode() != null) {
                    outstandingItemRowHolder.supplierCode.setText(item.getSupCode());
                }
                if (item.getSupName() != null) {
                    outstandingItemRowHolder.supplierName.setText(item.getSupName());
                }
                if (item.getRecBranch() != null) {
                    outstandingItemRowHolder.recievingBranch.setText(item.getRecBranch());
                }
                if (item.getRecBranchCode() != null) {
                    outstandingItemRowHolder.receivingBranchCode.setText(item.getRecBranchCode());
                }
                if (item.getOrderedDate() != null) {
                    outstandingItemRowHolder.orderedDate.setText(item.getOrderedDate());
                }
                if (item.getPurOfficerNo() != null) {
                    outstandingItemRowHolder.purchasingOfficeNumber.setText(item.getPurOfficerNo());
                }

                // Missing or empty counts fall back to "0". Example: totalLines "10" and
                // linesOutstanding "4" show 10 total, 4 outstanding and 6 receipted.
                String totalStr = "0";
                String outstandigstr = "0";
                if (item.getTotalLines() != null && !item.getTotalLines().isEmpty())
                    totalStr = item.getTotalLines();

                if (item.getLinesOutstanding() != null && !item.getLinesOutstanding().isEmpty())
                    outstandigstr = item.getLinesOutstanding();
                int totalinesValue = 0;
                int linesOutstanding = 0;
                int receiptedLines = 0;
                // A parse failure keeps what was assigned before it: with total "10" and
                // outstanding "x", total shows 10 while outstanding and receipted both stay 0.
                try {
                    totalinesValue = Integer.parseInt(totalStr);
                    linesOutstanding = Integer.parseInt(outstandigstr);
                    receiptedLines = totalinesValue - linesOutstanding;
                } catch (Exception e) {

                    e.printStackTrace();
                }


                outstandingItemRowHolder.totalLines.setText(String.valueOf(totalinesValue));
                outstandingItemRowHolder.qtyOutstanding.setText("Lines: " + linesOutstanding);
                outstandingItemRowHolder.qtyReceipted.setText("Lines: " + String.valueOf(receiptedLines));
                // Only a status of exactly "true" makes the note editable; any other value, null
                // included, disables it and shows statusText in the status layout.
                if (item.getStatus() != null && item.getStatus().equals("true")) {
                    outstandingItemRowHolder.adviceNote.setEnabled(true);
                    outstandingItemRowHolder.adviceNote.setFocusable(true);
                    outstandingItemRowHolder.adviceNote.setFocusableInTouchMode(true);
                    outstandingItemRowHolder.mainContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_edit_text));
                    outstandingItemRowHolder.statusLayout.setVisibility(View.GONE);
                    // Records the first enabled row bound as the focus target; later binds leave
                    // mTouchPosition alone once the latch is set.
                    if (!isValidAdviceNo) {
                        isValidAdviceNo = true;
                        mTouchPosition = position;
                    }

                    System.out.println("================>mTouchPosition" + mTouchPosition);


                } else {
                    outstandingItemRowHolder.adviceNote.setEnabled(false);
                    outstandingItemRowHolder.adviceNote.setFocusable(false);
                    outstandingItemRowHolder.adviceNote.setFocusableInTouchMode(false);
                    outstandingItemRowHolder.mainContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_disable_clr_blue));
                    outstandingItemRowHolder.statusLayout.setVisibility(View.VISIBLE);


                    outstandingItemRowHolder.statusText.setText(item.getStatusText());
                }


                // The Handler uses the binding thread's Looper, so the chart is drawn on a later
                // pass of the message loop rather than inside this bind.
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        try {
                            outstandingItemRowHolder.pieChartView.clear();

                            // Received lines are total minus outstanding as doubles, e.g. "10" and
                            // "4" give 6.0. A null or non-numeric outstanding count throws inside
                            // the try and leaves the chart cleared.
                            if (item.getTotalLines() != null && Double.parseDouble(item.getTotalLines()) > 0) {

                                Double receivedValue = (Double.parseDouble(item.getTotalLines()) - Double.parseDouble(item.getLinesOutstanding()));
                                PieChartObject pieChartObjectReceipt = CommonUtils.getInstance().calculatePieChartData(item.getTotalLines(), Double.toString(receivedValue), "0", "0", "0", true);

                                CommonUtils.getInstance().initPieChart(mContext, outstandingItemRowHolder.pieChartView, pieChartObjectReceipt, "\nReceipted\n");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
                handler.sendEmptyMessage(1);

            }

            // The position is read at click time because rows above may have been removed since
            // binding; the order number comes from the item captured here.
            outstandingItemRowHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    grantDeleteReceiptItemAlertDialog(outstandingItemRowHolder.getAdapterPosition(), item.getOrderNo());
                }
            });
            // Text set from code can also fire this watcher. The focus checks below make sure
            // only what the user types reaches the model and the store.
            outstandingItemRowHolder.adviceNoteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The row's current position is used, because the bound position goes stale
                    // once earlier rows are removed.
                    int adapterPosition = outstandingItemRowHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < ordersItemList.size() && ((MainActivity) mContext).getCurrentFocus() == outstandingItemRowHolder.adviceNote) {
                        ordersItemList.get(adapterPosition).setAdviceNo(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // An empty note is never saved here, so the store keeps the last non-empty
                    // value typed for this order.
                    if (item != null && item.getStatus() != null && item.getStatus().equals("true") && item.getAdviceNo() != null && !item.getAdviceNo().isEmpty() && ((MainActivity) mContext).getCurrentFocus() == outstandingItemRowHolder.adviceNote) {

                        final POReceiptItemDB poReceiptItemDB = new POReceiptItemDB();
                        poReceiptItemDB.setAdviceNote(item.getAdviceNo());
                        poReceiptItemDB.setPoNumber(item.getOrderNo());
                        BaseApplication.getBaseApplication().addToPOReceiptItemToDB(poReceiptItemDB);
                    }
                }
            };
            outstandingItemRowHolder.adviceNote.addTextChangedListener(outstandingItemRowHolder.adviceNoteWatcher);


            outstandingItemRowHolder.adviceNote.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the EditText handle the touch as usual.
                    return false;

                }
            });


            setAnimation(outstandingItemRowHolder.parentContainer, position);


            outstandingItemRowHolder.adviceNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                                              KeyEvent event) {

                    // Go toggles the soft keyboard and validates with the bound position, which
                    // goToNextAdviceNote uses as the starting point of its search.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        InputMethodManager imm = (InputMethodManager) POReceiptDetailsFragment.poReceiptDetailsFragment.getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                        if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
                            validateAdviceNote(true, position);
                        }

                        return true;
                    }
                    return false;
                }
            });


            outstandingItemRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an enabled row opens the advice note scan screen for its current
                    // position; the application-wide flag is set first, so further taps are
                    // ignored while it stays true.
                    if (item.getStatus() != null && item.getStatus().equals("true")) {
                        if (POReceiptDetailsFragment.poReceiptDetailsFragment != null && !BaseApplication.getBaseApplication().isLoadAdviceNoteScanScreen()) {
                            BaseApplication.getBaseApplication().setLoadAdviceNoteScanScreen(true);
                            POReceiptDetailsFragment.poReceiptDetailsFragment.goToGetAdviceNoteScanFragment(outstandingItemRowHolder.getAdapterPosition());
                        }
                    }
                }
            });
        }

    }

    /**************
     * Shows a confirmation dialog before deleting an item
     ***************/
    private void grantDeleteReceiptItemAlertDialog(final int position, final String poNo) {
        // Dismisses any earlier dialog so at most one confirmation is open.
        if (myAlertDialogOne != null) {
            myAlertDialogOne.dismiss();
            myAlertDialogOne = null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        // Not cancelable, so only the two buttons close it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(mContext.getResources().getString(R.string.alert_title_information));
        dialogBuilder.setMessage(mContext.getResources().getString(R.string.delete_item));

        dialogBuilder.setPositiveButton(mContext.getResources().getString(R.string.delete_alert), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Removal order: the fragment is told first, then this adapter's row goes, then
                // the stored receipt and lot rows for the order number are deleted.
                if (POReceiptDetailsFragment.poReceiptDetailsFragment != null) {
                    POReceiptDetailsFragment.poReceiptDetailsFragment.removeItem(position);
                }

                removeAt(position);

                BaseApplication.getBaseApplication().deletePOReceiptItemToDB(poNo);
                BaseApplication.getBaseApplication().deleteLotItemByPoNumber(poNo);

            }
        });

        dialogBuilder.setNegativeButton(mContext.getResources().getString(R.string.alert_negative_label), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        myAlertDialogOne = dialogBuilder.create();

        myAlertDialogOne.show();
    }


    /**
     * isAdvicenote true means the call came from the keyboard's Go action and position is that
     * row; false means the submit button. Callers check that the fragment instance is set, because
     * every outcome calls it directly.
     */
    public void validateAdviceNote(boolean isAdvicenote, int position) {
        adviceNoteList.clear();
        int validNoteCount = 0;
        int enableStatus = 0;
        for (PoDetails poReceiptItem : ordersItemList) {

            // Rows whose adviceNo is null are skipped entirely, so they count toward neither
            // enableStatus nor validNoteCount.
            if (poReceiptItem.adviceNo != null) {
                String adviceNo = poReceiptItem.adviceNo;
                // A note is valid when it holds none of these punctuation characters, backslash
                // included, and has more than one character once spaces are removed: "AB 12"
                // passes, "A" and "AB-1" fail.
                String regex = "[$&+,:;=\\\\?@#|/'<>.^*()%!-]";
                Pattern pat = Pattern.compile(regex);
                int adviceLenght = poReceiptItem.adviceNo.replaceAll(" ", "").length();

                if (poReceiptItem.getStatus() != null && poReceiptItem.getStatus().equals("true")) {
                    enableStatus++;
                }

                if (poReceiptItem.getStatus() != null && poReceiptItem.getStatus().equals("true") && poReceiptItem.getAdviceNo() != null && !poReceiptItem.getAdviceNo().isEmpty() && !pat.matcher(adviceNo).find() && adviceLenght > 1) {

                    validNoteCount++;
                    adviceNoteList.add(poReceiptItem);

                } else {
                    // An invalid entry clears the valid notes collected so far
                    adviceNoteList.clear();
                }
            }


        }


        // No enabled row with a note shows a snackbar; all of them valid hides the keyboard and
        // calls callLock; otherwise Go moves to the next empty enabled row and submit asks for all
        // notes. E.g. three enabled rows with notes, two valid, from submit: 2 < 3 shows the
        // snackbar.
        if (enableStatus == 0) {
            POReceiptDetailsFragment.poReceiptDetailsFragment.presentNoValidAdviceNoteSnakBar();
        } else {
            if (validNoteCount == enableStatus) {
                mTouchPosition = -1;
                POReceiptDetailsFragment.poReceiptDetailsFragment.hideKeyboard();
                POReceiptDetailsFragment.poReceiptDetailsFragment.callLock();
            } else if (validNoteCount < enableStatus) {

                if (isAdvicenote) {
                    POReceiptDetailsFragment.poReceiptDetailsFragment.moveToNextPosition(goToNextAdviceNote(position));
                } else {
                    POReceiptDetailsFragment.poReceiptDetailsFragment.presentEnterAllAdviceNoteSnakBar();
                }

            }
        }
        System.out.println("================>validAdviceNoteCount " + validNoteCount);
        System.out.println("================>totalTrueCount " + enableStatus);
    }

    /**
     * Searches forward from the row after position for an enabled row with no note, wrapping to 0
     * if none is found; -1 means none exists or position was -1. E.g. five rows, position 2, only
     * row 1 empty and enabled: the search from 3 fails, the one from 0 returns 1.
     */
    public int goToNextAdviceNote(int position) {

        if (position == -1) {
            return position;
        }
        int pos = position + 1;

        // Past the last row the search starts over at 0.
        if (pos == ordersItemList.size()) {
            return loopAdviceNote(0);
        } else {
            int result = loopAdviceNote(pos);

            if (result == -1) {
                return loopAdviceNote(0);
            } else {
                mTouchPosition = result;
                return result;
            }

        }
    }

    /**
     * Returns the first index from position onward whose note is null or empty and whose status is
     * "true", also storing it in mTouchPosition; -1 if there is none.
     */
    public int loopAdviceNote(int position) {

        for (int i = position; i < ordersItemList.size(); i++) {
            PoDetails poReceiptItem = ordersItemList.get(i);

            if (poReceiptItem.getAdviceNo() == null || poReceiptItem.getAdviceNo().isEmpty()) {

                if ("true".equals(poReceiptItem.getStatus())) {
                    mTouchPosition = i;
                    return i;
                }


            }


        }
        return -1;
    }

    /**
     * After the removal, notifyItemChanged rebinds whatever now sits at that index, the next order
     * or the footer, with the new size as payload. An emptied list makes the fragment switch its
     * view.
     */
    private void removeAt(int position) {
        ordersItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemChanged(position, ordersItemList.size());

        if (ordersItemList != null && ordersItemList.size() == 0 && POReceiptDetailsFragment.poReceiptDetailsFragment != null) {

            POReceiptDetailsFragment.poReceiptDetailsFragment.toggleView(true, false);
        }
    }

    /**
     * Returns the order number at position, or null when position is at or past the end.
     */
    public String getItemByItemId(int position) {
        if (ordersItemList.size() > position) {
            return ordersItemList.get(position).getOrderNo();
        }
        return null;
    }


    /******************************
     * Method for returning the number of cells to be displayed
     *****************************/
    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows one row.
        return (null != ordersItemList ? ordersItemList.size() + 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last order; TYPE_HEADER is never returned here.
        if (position == (ordersItemList != null ? ordersItemList.size() : 1)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    // Called when a row view is detached from the window
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the entry animation when a row leaves the window, so the view does not carry it on
        // into its next bind.
        if (holder instanceof OutstandingItemRowHolder) {
            ((OutstandingItemRowHolder) holder).clearAnimation();
        }
    }


    /**
     * Animates only positions beyond lastPosition, so scrolling back up does not replay it;
     * updateData resets the mark when it clears the list.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view already wasn't animated on a scroll...
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * Sets the note for one row in both the item and the store, then rebinds that row so its field
     * shows the note; an out-of-range position does nothing.
     */
    public void setAdviceNote(String adviceNote, int position) {

        if (ordersItemList != null && ordersItemList.size() > position) {

            PoDetails item = ordersItemList.get(position);

            final POReceiptItemDB poReceiptItemDB = new POReceiptItemDB();
            poReceiptItemDB.setAdviceNote(adviceNote);
            poReceiptItemDB.setPoNumber(item.getOrderNo());
            item.setAdviceNo(adviceNote);
            BaseApplication.getBaseApplication().addToPOReceiptItemToDB(poReceiptItemDB);
            notifyItemChanged(position);
        }

    }

    /**
     * Gives a scanned note to the first row whose note is null, saves it and refreshes all rows;
     * rows with an empty but non-null note are passed over, and at most one row is filled per
     * call.
     */
    public void setAdviceNotebyScanner(String adviceNote) {

        if (ordersItemList != null && ordersItemList.size() > 0) {
            for (PoDetails item : ordersItemList) {

                if (item.getAdviceNo() == null) {
                    final POReceiptItemDB poReceiptItemDB = new POReceiptItemDB();
                    poReceiptItemDB.setAdviceNote(adviceNote);
                    poReceiptItemDB.setPoNumber(item.getOrderNo());
                    item.setAdviceNo(adviceNote);
                    BaseApplication.getBaseApplication().addToPOReceiptItemToDB(poReceiptItemDB);

                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    /**************
     * Header View Holder
     *********************/
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * onCreateViewHolder creates this holder only for the footer row.
         */
        @BindView(R.id.btnSubmit)
        Button btnSubmit;
        @BindView(R.id.btnCancel)
        Button btnCancel;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }


    /***********************************
     * View Holder class for Item List ViewHolder
     ********************************/
    public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.suplier_code)
        TextView supplierCode;
        @BindView(R.id.suplier_name)
        TextView supplierName;
        @BindView(R.id.recieving_branch)
        TextView recievingBranch;
        @BindView(R.id.text_receiving_branch_code)
        TextView receivingBranchCode;
        @BindView(R.id.ordered_date)
        TextView orderedDate;
        @BindView(R.id.purchasing_office_number)
        TextView purchasingOfficeNumber;
        @BindView(R.id.total_lines)
        TextView totalLines;
        @BindView(R.id.enter_advice_note)
        EditText adviceNote;
        @BindView(R.id.parent_container_revecied_product)
        RelativeLayout parentContainer;
        @BindView(R.id.close_button)
        FloatingActionButton closeBtn;
        @BindView(R.id.pie_chart_outstanding)
        PieChart pieChartView;
        @BindView(R.id.qty_receipted)
        TextView qtyReceipted;
        @BindView(R.id.qty_outstanding)
        TextView qtyOutstanding;
        @BindView(R.id.main_container)
        RelativeLayout mainContainer;
        @BindView(R.id.status_layout)
        RelativeLayout statusLayout;
        @BindView(R.id.status_text)
        TextView statusText;
        /**
         * The watcher attached on the last bind, kept so the next bind can remove it.
         */
        TextWatcher adviceNoteWatcher;


        public OutstandingItemRowHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        public void clearAnimation() {
            parentContainer.clearAnimation();

        }


    }

    /**
     * Returns false for any input; str is not examined.
     */
    public boolean hasAsciionAdviceNote(String str) {

        return false;
    }

    /**
     * True when no row has status "true"; an empty list also gives true.
     */
    public boolean checkAllAdviceNoteDisable() {
        for (PoDetails poReceiptItem : ordersItemList) {
            if (poReceiptItem.getStatus() != null && !poReceiptItem.getStatus().isEmpty() && poReceiptItem.getStatus().equals("true")) {
                return false;
            }
        }
        return true;
    }
}
