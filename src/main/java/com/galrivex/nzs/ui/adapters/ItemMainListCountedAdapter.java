/*
 * Shows stocktake item rows in a RecyclerView: name, code, an HTML-formatted description, two bins
 * with their counted values, and a thumbnail loaded asynchronously through the shared ImageLoader.
 * The adapter keeps its own list, which updateData either appends to or empties. Because holders
 * are recycled, onBindViewHolder first resets every text, the click listener and the pending image
 * load. It then fills the row from the item at that position and forwards clicks with the item's
 * web id to the static ItemMainListCountedFragment instance. Rows slide in once, the first time a
 * position beyond lastPosition is bound, and a running animation is cleared when the row view
 * detaches.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.ItemMainListOutstandingInfo;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.stocktake.ItemMainListCountedFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemMainListCountedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list. The constructor copies the caller's entries into it with addAll, so a
     * later change to the caller's list itself is not reflected here.
     */
    private final List<ItemMainListOutstandingInfo> itemMainListOutstandingInfoList = new ArrayList<>();
    private final Activity mContext;
    private Fragment mFragment;
    protected AnimationDrawable frameAnimation;
    private final ImageLoader imageLoader;
    /**
     * Highest position that has already been animated. At -1, the first bind of position 0
     * animates.
     */
    private int lastPosition = -1;

    public ItemMainListCountedAdapter(Activity context, List<ItemMainListOutstandingInfo> pListItem) {
        this.itemMainListOutstandingInfoList.addAll(pListItem);
        this.mContext = context;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_items_main_list_outstanding_item, parent, false);
        return new ItemMainListCountedRowHolder(view);
    }

    /**
     * When from is 0, each new item is appended and announced at its new index. With 3 rows and 2
     * new items, this notifies index 3 and then index 4. Any other value of from ignores
     * pListItems, empties the list and resets the animation position.
     */
    public void updateData(List<ItemMainListOutstandingInfo> pListItems, int from) {
        if (from == 0) {
            for (int i = 0; i < pListItems.size(); i++) {
                itemMainListOutstandingInfoList.add(pListItems.get(i));
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            // Reset so that rows bound after the clear animate again, starting from position 0.
            lastPosition = -1;
            itemMainListOutstandingInfoList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemMainListCountedRowHolder) {
            final ItemMainListCountedRowHolder itemMainListCountedRowHolder = (ItemMainListCountedRowHolder) viewHolder;
            // Every text is blanked first because the holder may still show a previous item. A
            // field that is null or empty on this item would otherwise keep the old value.
            itemMainListCountedRowHolder.itemName.setText("");
            itemMainListCountedRowHolder.itemCode.setText("");
            itemMainListCountedRowHolder.itemDescription.setText("");
            itemMainListCountedRowHolder.txtBin01.setText("");
            itemMainListCountedRowHolder.txtBin02.setText("");
            itemMainListCountedRowHolder.txtBinCounted01.setText("");
            itemMainListCountedRowHolder.txtBinCounted02.setText("");
            final ItemMainListOutstandingInfo item = itemMainListOutstandingInfoList.get(position);
            ((MainActivity) mContext).getUserForWebServiceCall();
            // Removed before the item check, so a recycled row bound to a null item does not keep
            // a listener for an earlier item.
            itemMainListCountedRowHolder.parentContainer.setOnClickListener(null);
            // Cancels any image still loading into this ImageView for an earlier item, so that
            // image cannot land on this row. The placeholder then shows until a new load finishes.
            imageLoader.cancelDisplayTask(itemMainListCountedRowHolder.itemImage);
            itemMainListCountedRowHolder.itemImage.setImageResource(R.drawable.image_empty);
            if (item != null) {
                if ((item.getName() != null && !item.getName().isEmpty())) {
                    itemMainListCountedRowHolder.itemName.setText(item.getName());
                }
                if ((item.getItemCode() != null && !item.getItemCode().isEmpty())) {
                    itemMainListCountedRowHolder.itemCode.setText("Code: " + item.getItemCode());
                }
                if ((item.getItmExtDesc() != null && !item.getItmExtDesc().isEmpty())) {
                    itemMainListCountedRowHolder.itemDescription.setText(item.getItmExtDesc());
                }
                // If an extended description exists, it is formatted and rendered as HTML,
                // replacing the plain text set just above. On API 24 (N) and later, the
                // mode-taking fromHtml overload is used with FROM_HTML_MODE_LEGACY. Older releases
                // use the single-argument form.
                if ((item.getItmExtDesc() != null && !item.getItmExtDesc().isEmpty())) {
                    String descEdited = CommonUtils.getInstance().getFormatProductListString(item.getItmExtDesc());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemMainListCountedRowHolder.itemDescription.setText(Html.fromHtml(descEdited, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        itemMainListCountedRowHolder.itemDescription.setText(Html.fromHtml(descEdited));
                    }

                }
                if ((item.getBin1() != null && !item.getBin1().isEmpty())) {
                    itemMainListCountedRowHolder.txtBin01.setText(item.getBin1());
                }
                if ((item.getBin2() != null && !item.getBin2().isEmpty())) {
                    itemMainListCountedRowHolder.txtBin02.setText(item.getBin2());
                }
                // Counted values are strings and are shown as they are, with no number formatting.
                if ((item.getBin1Count() != null && !item.getBin1Count().isEmpty())) {
                    itemMainListCountedRowHolder.txtBinCounted01.setText(item.getBin1Count());
                }
                if ((item.getBin2Count() != null && !item.getBin2Count().isEmpty())) {
                    itemMainListCountedRowHolder.txtBinCounted02.setText(item.getBin2Count());
                }

                // The small image URL is loaded only when it is present. The listener shows the
                // progress bar while loading and hides it when the load fails or completes.
                // Without a URL, the bar is hidden and the placeholder set above stays.
                if ((item.getItmImageSmall() != null && !item.getItmImageSmall().isEmpty())) {
                    imageLoader.displayImage(item.getItmImageSmall(), itemMainListCountedRowHolder.itemImage, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            if (itemMainListCountedRowHolder.imageProgress != null) {
                                itemMainListCountedRowHolder.imageProgress.setVisibility(View.VISIBLE);
                            }
                            if (itemMainListCountedRowHolder.itemImage != null && !item.getItmImageSmall().isEmpty()) {
                                itemMainListCountedRowHolder.itemImage.setImageResource(R.drawable.image_empty);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (itemMainListCountedRowHolder.imageProgress != null) {
                                itemMainListCountedRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (itemMainListCountedRowHolder.imageProgress != null) {
                                itemMainListCountedRowHolder.imageProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    if (itemMainListCountedRowHolder.imageProgress != null) {
                        itemMainListCountedRowHolder.imageProgress.setVisibility(View.GONE);
                    }
                }

                // The listener captures this row's item. A click passes its web id to the
                // fragment's static instance, and does nothing while that instance is null.
                itemMainListCountedRowHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ItemMainListCountedFragment.itemMainListCountedFragment != null) {
                            ItemMainListCountedFragment.itemMainListCountedFragment.performProductDetailForSkuRequest(item.getWebID());
                        }
                    }
                });
            }
            // Runs for every bound row, including rows whose item is null.
            setAnimation(itemMainListCountedRowHolder.parentContainer, position);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the adapter's own list, or 0 if it is absent.
        return (itemMainListOutstandingInfoList != null) ? itemMainListOutstandingInfoList.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clearing the card's animation on detach stops an unfinished slide-in from carrying over
        // when the view is reused.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ItemMainListCountedRowHolder) {
            ((ItemMainListCountedRowHolder) holder).clearAnimation();
        }
    }

    /**
     * Holder for one row. Its fields are filled by ButterKnife.bind through the matching
     * ViewBinding class and are package-private so that class can assign them.
     */
    public static class ItemMainListCountedRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.image_progress)
        ProgressBar imageProgress;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.item_description)
        TextView itemDescription;
        @BindView(R.id.txt_bin_01)
        TextView txtBin01;
        @BindView(R.id.txt_bin_02)
        TextView txtBin02;
        @BindView(R.id.txt_bin_01_counted)
        TextView txtBinCounted01;
        @BindView(R.id.txt_bin_02_counted)
        TextView txtBinCounted02;

        @BindView(R.id.parent_container_outstanding)
        CardView parentContainer;

        public ItemMainListCountedRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void clearAnimation() {
            parentContainer.clearAnimation();
        }
    }

    /**
     * Posts an empty message to a Handler on the calling thread's Looper, so the work runs on a
     * later pass of that loop. The handler picks the smile frame list when failedDIFOT equals "0"
     * and the sad one otherwise, then starts it as an AnimationDrawable background. Any exception,
     * such as a failed cast, is only printed. Returning false lets the Handler continue its own
     * message handling.
     */
    private void createAnimationImageView(final ImageView animationImageView,
                                          final String failedDIFOT) {
        android.os.Handler.Callback callback = new android.os.Handler.Callback() {
            public boolean handleMessage(Message msg) {
                try {
                    if (failedDIFOT.equals("0")) {
                        animationImageView.setBackgroundResource(R.drawable.smile_animi_list);
                    } else {
                        animationImageView.setBackgroundResource(R.drawable.sad_animi_list);
                    }
                    frameAnimation = (AnimationDrawable) animationImageView.getBackground();
                    frameAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
        android.os.Handler nHandler = new android.os.Handler(callback);
        nHandler.sendEmptyMessage(1);
    }

    /**
     * Shows an OrderDetailFragment for the order. When the application has a breadcrumb parent
     * fragment, that fragment's parent, cast to BaseContainerFragment, replaces its child with the
     * new fragment. Otherwise the fragment is added through MainActivity, which requires the
     * context to be a MainActivity.
     */
    private void goToProductListFragment(int position, Order outstandingItem) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            BaseContainerFragment containerFragment = (BaseContainerFragment) BaseApplication
                    .getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            containerFragment.replaceChildFragment(
                    OrderDetailFragment.newInstance(position, outstandingItem), true,
                    OrderDetailFragment.getTAG());
        } else {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            ((MainActivity) mContext).addFragment(
                    OrderDetailFragment.newInstance(position, outstandingItem),
                    OrderDetailFragment.getTAG());
        }
    }

    /**
     * Opens StaticWebPagesFragment for the url and header, choosing between the breadcrumb
     * container and MainActivity the same way goToProductListFragment does.
     */
    private void goToWebView(String url, String header) {
        if (BaseApplication.getBaseApplication().getParenTFragmentForBreadCrumb() != null) {
            StaticWebPagesFragment staticWebViewFragment = new StaticWebPagesFragment();
            BaseContainerFragment containerFragment = (BaseContainerFragment) BaseApplication
                    .getBaseApplication().getParenTFragmentForBreadCrumb().getParentFragment();
            containerFragment.replaceChildFragment(
                    StaticWebPagesFragment.newInstance(url, header), true,
                    StaticWebPagesFragment.getTAG());
        } else {
            StaticWebPagesFragment staticWebViewFragment = new StaticWebPagesFragment();
            ((MainActivity) mContext).addFragment(
                    StaticWebPagesFragment.newInstance(url, header),
                    StaticWebPagesFragment.getTAG());
        }
    }

    /**
     * Animates only positions above the highest one already animated. For example, after positions
     * 0 to 5 have been bound, scrolling back to 3 gives 3 > 5 as false, so there is no animation.
     * Binding position 6 then animates and raises lastPosition to 6.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
