/*
 * Backs a RecyclerView list of outstanding orders whose first row is a search bar and whose other
 * rows each show one Order. A placeholder Order sits at index 0 of the internal list, so adapter
 * positions index the list directly, and getItemViewType maps position 0 to the header and every
 * other position to an order row. Binding a row fills the text, price and quantity views, queues
 * the pie-chart drawing on the current thread's message queue, and wires buttons that re-order or
 * open the detail, tracking and signature screens. Navigation casts the context to MainActivity,
 * so it must be one.
 */
package com.galrivex.nzs.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.dto.Order;
import com.galrivex.nzs.dto.PieChartObject;
import com.galrivex.nzs.dto.UserForWebServiceCall;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.fragments.OrderDetailFragment;
import com.galrivex.nzs.ui.fragments.OutstandingFragment;
import com.galrivex.nzs.ui.fragments.StaticWebPagesFragment;
import com.galrivex.nzs.ui.fragments.pod.SignatureFragment;
import com.galrivex.nzs.utils.BaseContainerFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OutstandingRecycleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	protected AnimationDrawable frameAnimation;
	/**
	 * Holds the header placeholder at index 0 followed by the orders; only the constructor and
	 * updateData change it.
	 */
	private final List<Order> ordersItemList = new ArrayList<>();
	private final Activity mContext;
	/**
	 * Highest position that has played the entry animation so far; -1 means none, so position 0
	 * and above qualify.
	 */
	private int lastPosition = -1;
	private Fragment mFragment;

	//View Types
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_FOOTER = 1;
	private static final int TYPE_ITEM = 2;

	/**
	 * The caller's orders are copied after the placeholder, so later changes to that list don't
	 * reach the adapter; with an empty list the adapter still has one row, the header.
	 */
	public OutstandingRecycleItemAdapter(Activity context, List<Order> ordersItemList) {
		this.ordersItemList.add(new Order());
		this.ordersItemList.addAll(ordersItemList);
		this.mContext = context;


	}

	@NonNull @Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == TYPE_ITEM) {
			// Inflating against the parent, without attaching, applies the row root's layout_
			// attributes.
			view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_outstanding_product_item, parent, false);
			viewHolder = new OutstandingItemRowHolder(view);
		} else if (viewType == TYPE_HEADER) {
			view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.fragment_myorders_layout_header, parent, false);
			viewHolder = new HeaderViewHolder(view);
		}
		return viewHolder;
	}

	/**
	 * In append mode each order is added and announced at the last position one at a time, so with
	 * 3 existing rows and 2 new orders the inserts are signalled at position 3 and then at
	 * position 4.
	 */
	public void updateData(List<Order> ordersItemList, int action) {

		// action 0 appends, anything else resets the list to only the header
		if (action == 0) {
			for (int i = 0; i < ordersItemList.size(); i++) {
				this.ordersItemList.add(ordersItemList.get(i));
				notifyItemInserted(getItemCount() - 1);
			}
		} else {
			// Resetting lastPosition lets rows play their entry animation again once the list is
			// rebuilt.
			lastPosition = -1;
			this.ordersItemList.clear();
			this.ordersItemList.add(new Order());
			notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof HeaderViewHolder) {
			// The header is configured again each time it is bound, which replaces its query
			// listener.
			setUpSearchBar(((HeaderViewHolder) viewHolder).msearchView);
		} else if (viewHolder instanceof OutstandingItemRowHolder) {

			OutstandingItemRowHolder outstandingItemRowHolder = (OutstandingItemRowHolder) viewHolder;
			OutstandingItemRowHolder finalOutstandingItemRowHolder = outstandingItemRowHolder;

			// The position is used directly as the list index, which works because the placeholder
			// occupies index 0.
			Order item = ordersItemList.get(position);
			// This cast requires mContext to be a MainActivity; a null user is treated below as a
			// user whose flag is not "3".
			UserForWebServiceCall userForWebServiceCall = ((MainActivity) mContext).getUserForWebServiceCall();

			if (item != null) {
				outstandingItemRowHolder.orderNo.setText(item.getOrderNumber());
				outstandingItemRowHolder.reference.setText(item.getCustomerReference());

				// Users whose internal flag is exactly "3" see neither the total price nor its
				// label; for others, a value that prints as 125.50 shows as "$125.50".
				if (userForWebServiceCall != null && userForWebServiceCall.getInternalFlag() != null &&
						userForWebServiceCall.getInternalFlag().equals("3")) {
					outstandingItemRowHolder.totalPrice.setVisibility(View.GONE);
					outstandingItemRowHolder.totalPriceLabel.setVisibility(View.GONE);
				} else {
					// Both branches set visibility because a recycled holder may still be GONE
					// from a row bound for a user whose flag is "3".
					outstandingItemRowHolder.totalPrice.setVisibility(View.VISIBLE);
					outstandingItemRowHolder.totalPriceLabel.setVisibility(View.VISIBLE);
					outstandingItemRowHolder.totalPrice.setText("$" + item.getTotalOrderValue());


				}
				outstandingItemRowHolder.totalLine.setText(item.getTotalOrderLines());
				outstandingItemRowHolder.orderedOn.setText(CommonUtils.getInstance()
						.formatDateFromString("yyyy/MM/dd",
								"dd/MM/yyyy", item.getCreatedDate()));
				outstandingItemRowHolder.dueOn.setText(CommonUtils.getInstance()
						.formatDateFromString("yyyy/MM/dd",
								"dd/MM/yyyy", item.getDueDate()));

				// Quantities are rounded to whole numbers, so "12.6" shows as the prefix plus 13.
				// A null or empty value clears the view's text, and a non-numeric value throws.
				if (item.getTotalOutstanding() != null && !item.getTotalOutstanding()
						.isEmpty())
					outstandingItemRowHolder.qTYOutstanding.setText(mContext.getString(R.string.qty_my_order) + Math.round(
							Double.parseDouble(item.getTotalOutstanding())));
				else outstandingItemRowHolder.qTYOutstanding.setText("");

				if (item.getTotalPicked() != null && !item.getTotalPicked()
						.isEmpty())
					outstandingItemRowHolder.qTYPick.setText(mContext.getString(R.string.qty_my_order) + Math.round(
							Double.parseDouble(item.getTotalPicked())));
				else outstandingItemRowHolder.qTYPick.setText("");

				if (item.getTotalAllocated() != null && !item.getTotalAllocated()
						.isEmpty())
					outstandingItemRowHolder.qTYAllocated.setText(
							mContext.getString(R.string.qty_my_order) + Math.round(
									Double.parseDouble(item.getTotalAllocated())));
				else outstandingItemRowHolder.qTYAllocated.setText("");

				if (item.getTotalDispatched() != null && !item.getTotalDispatched()
						.isEmpty())
					outstandingItemRowHolder.qTYDispatched.setText(
							mContext.getString(R.string.qty_my_order) + Math.round(
									Double.parseDouble(item.getTotalDispatched())));
				else outstandingItemRowHolder.qTYDispatched.setText("");



				// A Handler built without a Looper uses the calling thread's looper, so the chart
				// work runs in a later message after onBindViewHolder returns; the callback
				// captures this item and this holder.
				Handler handler = new Handler(new Handler.Callback() {
					@Override public boolean handleMessage(Message msg) {


						// Any exception here, such as one from parsing a non-numeric ordered
						// quantity, is printed and ends the callback early.
						try {
							PieChartObject pieChartObject = null;
							// Clearing first keeps a recycled chart from showing the previous
							// order's slices.
							finalOutstandingItemRowHolder.pieChartView.clear();

							// The chart and the not-dispatched count are filled only when the
							// ordered quantity parses above 0. Otherwise the chart stays cleared
							// and the count is cleared.
							if (item.getQuantityOrdered() != null && Double.parseDouble(
									item.getQuantityOrdered()) > 0) {
								// The ordered, dispatched, allocated, picked and outstanding
								// quantities go in as strings, and the result also supplies the
								// not-dispatched figure shown below.
								pieChartObject = CommonUtils.getInstance()
										.calculatePieChartData(item.getQuantityOrdered(),
												item.getTotalDispatched(),
												item.getTotalAllocated(), item.getTotalPicked(),
												item.getTotalOutstanding(), false);

								CommonUtils.getInstance()
										.initPieChart(mContext, finalOutstandingItemRowHolder.pieChartView,
												pieChartObject, "\nDispatched\n");


							}

							if (pieChartObject != null)
								finalOutstandingItemRowHolder.qTYNotDispatched.setText(
										mContext.getString(R.string.qty_my_order)
												+ Math.round(pieChartObject.getValueNotDispatched()));
							else finalOutstandingItemRowHolder.qTYNotDispatched.setText("");

						} catch (Exception e) {
							e.printStackTrace();
						}

						return false;
					}
				});
				// The callback ignores the message's content, so any message triggers it.
				handler.sendEmptyMessage(1);

				// The button is shown only when the first tracking entry has a URL; later entries
				// are not checked.
				if (item.getOrderTracking() != null && item.getOrderTracking()
						.size() != 0 && item.getOrderTracking().get(0).getTrackingURL() != null)
					outstandingItemRowHolder.btnTrackAndTrace.setVisibility(View.VISIBLE);
				else outstandingItemRowHolder.btnTrackAndTrace.setVisibility(View.GONE);


				// Listeners are set on every bind, replacing those from the holder's earlier use,
				// so each click acts on the order now bound to this holder.
				outstandingItemRowHolder.btnreOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Re-ordering goes through the static OutstandingFragment instance and
						// does nothing when that instance is null.
						if (OutstandingFragment.outstandingFragment != null) {
							OutstandingFragment.outstandingFragment.reOrder(item.getOrderNumber());

						}
					}
				});



				outstandingItemRowHolder.btnProduct.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToProductListFragment(item);
					}
				});

				outstandingItemRowHolder.btnTrackAndTrace
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The click repeats the visibility check, so it does nothing when
								// the first entry has no tracking URL.
								if (item.getOrderTracking() != null && item.getOrderTracking()
										.size() != 0 && item.getOrderTracking()
										.get(0)
										.getTrackingURL() != null)
									goToWebView(item.getOrderTracking()
											.get(0)
											.getTrackingURL(), mContext.getResources()
											.getString(R.string.btn_track_and_trace));
							}
						});

				outstandingItemRowHolder.btnSignature.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View view) {
						goToSignatureFragment(item);
					}
				});


				((MainActivity) mContext).retrieveObjectFromSharedPreferences();
			}

			// This runs for every order row, including one whose item is null.
			setAnimation(outstandingItemRowHolder.parentContainer, position);


		}

	}

	@Override
	public int getItemCount() {
		return ordersItemList != null ? ordersItemList.size() : 0;
	}



	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Clearing the card's animation on detach stops an entry animation from running on for a
		// view that has scrolled off and may be recycled.
		if (holder instanceof OutstandingItemRowHolder)
			((OutstandingItemRowHolder) holder).clearAnimation();
	}

	private void createAnimationImageView(ImageView animImageView, String failedDIFOT) {

		Handler handler = new Handler(new Handler.Callback() {
			@Override public boolean handleMessage(Message msg) {
				try {
					if (failedDIFOT.equals("0"))
						animImageView.setBackgroundResource(R.drawable.smile_animi_list);
					else animImageView.setBackgroundResource(R.drawable.sad_animi_list);

					frameAnimation = (AnimationDrawable) animImageView.getBackground();

					frameAnimation.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		});
		handler.sendEmptyMessage(1);

	}

	/**
	 * This method, goToWebView and goToSignatureFragment share one pattern. When BaseApplication
	 * holds a breadcrumb fragment, the new screen replaces a child of that fragment's parent,
	 * which must be a BaseContainerFragment, with true passed as the second argument; otherwise
	 * MainActivity adds the screen. Each screen is tagged with its class's getTAG().
	 */
	private void goToProductListFragment(Order order) {

		if (BaseApplication.getBaseApplication()
				.getParenTFragmentForBreadCrumb() != null) {
			OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
			((BaseContainerFragment) BaseApplication.getBaseApplication()
					.getParenTFragmentForBreadCrumb()
					.getParentFragment()).replaceChildFragment(OrderDetailFragment
					.newInstance(0, order), true, OrderDetailFragment
					.getTAG());
		} else {
			OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
			((MainActivity) mContext).addFragment(OrderDetailFragment.newInstance(0, order), OrderDetailFragment.getTAG());
		}

	}

	/**
	 * Here the URL is the first tracking URL, and the title is the track-and-trace button text.
	 */
	private void goToWebView(String url, String title) {

		if (BaseApplication.getBaseApplication()
				.getParenTFragmentForBreadCrumb() != null) {
			StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
			((BaseContainerFragment) BaseApplication.getBaseApplication()
					.getParenTFragmentForBreadCrumb()
					.getParentFragment()).replaceChildFragment(StaticWebPagesFragment
					.newInstance(url, title), true, StaticWebPagesFragment.getTAG());
		} else {
			StaticWebPagesFragment staticWebPagesFragment = new StaticWebPagesFragment();
			((MainActivity) mContext).addFragment(StaticWebPagesFragment.newInstance(url, title), StaticWebPagesFragment.getTAG());


		}

	}

	/**
	 * Opens the signature screen for the order through the same two routes as the other screens.
	 */
	private void goToSignatureFragment(Order order) {
		if (BaseApplication.getBaseApplication()
				.getParenTFragmentForBreadCrumb() != null) {
			SignatureFragment signatureFragment= new SignatureFragment();
			((BaseContainerFragment) BaseApplication.getBaseApplication()
					.getParenTFragmentForBreadCrumb()
					.getParentFragment()).replaceChildFragment(SignatureFragment
					.newInstance(order), true, SignatureFragment.getTAG());
		} else {
			SignatureFragment signatureFragment= new SignatureFragment();
			((MainActivity) mContext).addFragment(SignatureFragment.newInstance(order), SignatureFragment.getTAG());


		}
	}

	/**
	 * Only positions beyond the highest already animated slide up: after rows 0 to 5 have
	 * animated, scrolling back replays nothing, while reaching row 6 animates it and raises
	 * lastPosition to 6.
	 */
	private void setAnimation(View viewToAnimate, int position) {
		if (position > lastPosition) {

			Animation animation = AnimationUtils
					.loadAnimation(this.mContext, R.anim.up_from_bottom);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	public void setUpSearchBar(SearchView searchView) {

		searchView.setQueryHint(
				mContext.getResources().getString(R.string.search_Outstanding_orders));


		// The search view's inner text field is found by looking up the platform id
		// search_src_text by name.
		int searchImgId = mContext.getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		EditText searchEditText = searchView.findViewById(searchImgId);
		searchEditText.setTextColor(Color.GRAY);

		// Setting TextView's private mCursorDrawableRes by reflection swaps the cursor drawable;
		// any failure, such as the field being absent, is printed, and the rest of the styling
		// still runs.
		try {
			Field mCursorDrawableRes = TextView.class.getDeclaredField(
					"mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);
			mCursorDrawableRes.set(searchEditText, R.drawable.custom_cursor); // Sets a custom cursor drawable through reflection
		} catch (Exception e) {
			e.printStackTrace();
		}

		searchEditText.setHintTextColor(mContext.getColor(R.color.ash));
		searchEditText.setBackgroundResource(R.drawable.abc_textfield_search_default_mtrl_alpha);
		searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				if (OutstandingFragment.outstandingFragment != null)
					OutstandingFragment.outstandingFragment.refreshView(query);
				searchView.setQuery(null, false);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {


				return false;
			}
		});

	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header, and every other position, including those added by an
		// append, is an order row.
		if (position == 0) {
			return TYPE_HEADER;
		} else {
			return TYPE_ITEM;
		}
	}


	/**
	 * When the holder is constructed, ButterKnife fills each field from the row layout through the
	 * matching ViewBinding class.
	 */
	public static class OutstandingItemRowHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.outs_text_order_no) TextView orderNo;
		@BindView(R.id.outs_text_reference) TextView reference;
		@BindView(R.id.outs_text_total_price) TextView totalPrice;
		@BindView(R.id.outs_text_total_line) TextView totalLine;
		@BindView(R.id.outs_ordered_on) TextView orderedOn;
		@BindView(R.id.outs_due_on) TextView dueOn;
		@BindView(R.id.outs_btn_re_order) Button btnreOrder;
		@BindView(R.id.outs_btn_product) Button btnProduct;
		@BindView(R.id.outs_btn_track_and_trace) Button btnTrackAndTrace;
		@BindView(R.id.parent_container_outstanding) CardView parentContainer;
		@BindView(R.id.pie_chart_outstanding) PieChart pieChartView;
		@BindView(R.id.qty_outstanding_outs) TextView qTYOutstanding;
		@BindView(R.id.qty_pick_outs) TextView qTYPick;
		@BindView(R.id.qty_allocated_outs) TextView qTYAllocated;
		@BindView(R.id.qty_dispatched_outs) TextView qTYDispatched;
		@BindView(R.id.qty_not_dispatched_outs) TextView qTYNotDispatched;
		@BindView(R.id.outs_label_total_price) TextView totalPriceLabel;
		@BindView(R.id.outs_btn_signature) Button btnSignature;

		public OutstandingItemRowHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Called from onViewDetachedFromWindow to stop the entry animation on the card.
		 */
		public void clearAnimation() {
			parentContainer.clearAnimation();
		}

	}

	/**
	 * Holds the header row's search view, which setUpSearchBar configures each time the header is
	 * bound.
	 */
	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.searchView) SearchView msearchView;


		public HeaderViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

	}
}
