/*
 * Fills the seven view fields of an item row holder when it is constructed and nulls them again on
 * unbind(). Each lookup goes through Utils.findRequiredViewAsType with a field description, so a
 * row layout that lacks one of these ids fails during construction. The holder never sees a
 * half-bound state. The only shared state is the target reference, which unbind() clears before
 * touching any field.
 */
package com.galrivex.nzs.ui.adapters.orderconfirm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class WhoPickThisOrderConfirmAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private WhoPickThisOrderConfirmAdapter.OutstandingItemRowHolder target;

  @UiThread
  public WhoPickThisOrderConfirmAdapter$OutstandingItemRowHolder_ViewBinding(
      WhoPickThisOrderConfirmAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message when the id is missing; the id and the
    // class decide which view is bound.
    target.user = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'user'", TextView.class);
    target.sessionId = Utils.findRequiredViewAsType(source, R.id.text_session_id, "field 'sessionId'", TextView.class);
    target.eventStartTime = Utils.findRequiredViewAsType(source, R.id.text_event_start_time, "field 'eventStartTime'", TextView.class);
    target.eventStartDate = Utils.findRequiredViewAsType(source, R.id.text_event_start_date, "field 'eventStartDate'", TextView.class);
    target.fromLocation = Utils.findRequiredViewAsType(source, R.id.text_from_location, "field 'fromLocation'", TextView.class);
    target.moveQuantity = Utils.findRequiredViewAsType(source, R.id.text_move_quantity, "field 'moveQuantity'", TextView.class);
    // The card container is the view the adapter animates and later stops animating, so it has to
    // be bound along with the text fields.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_who_pick_this, "field 'parentContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoPickThisOrderConfirmAdapter.OutstandingItemRowHolder target = this.target;
    // Clearing target before the fields makes any later unbind() fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.sessionId = null;
    target.eventStartTime = null;
    target.eventStartDate = null;
    target.fromLocation = null;
    target.moveQuantity = null;
    target.parentContainer = null;
  }
}
