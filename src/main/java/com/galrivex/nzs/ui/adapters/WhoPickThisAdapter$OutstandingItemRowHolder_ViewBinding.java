/*
 * Fills a pick-history row holder with its six text views and its card container, found by id in
 * the row's root view, and clears those fields on unbind. The constructor must run before unbind.
 * unbind works only once: it drops its reference to the holder, so a later call finds null and
 * throws. After unbind the holder's view fields are null, so binding data to that holder would
 * fail.
 */
package com.galrivex.nzs.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class WhoPickThisAdapter$OutstandingItemRowHolder_ViewBinding implements Unbinder {
  private WhoPickThisAdapter.OutstandingItemRowHolder target;

  public WhoPickThisAdapter$OutstandingItemRowHolder_ViewBinding(
      WhoPickThisAdapter.OutstandingItemRowHolder target, View source) {
    this.target = target;

    target.user = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'user'", TextView.class);
    target.sessionId = Utils.findRequiredViewAsType(source, R.id.text_session_id, "field 'sessionId'", TextView.class);
    target.eventStartTime = Utils.findRequiredViewAsType(source, R.id.text_event_start_time, "field 'eventStartTime'", TextView.class);
    target.eventStartDate = Utils.findRequiredViewAsType(source, R.id.text_event_start_date, "field 'eventStartDate'", TextView.class);
    target.fromLocation = Utils.findRequiredViewAsType(source, R.id.text_from_location, "field 'fromLocation'", TextView.class);
    target.moveQuantity = Utils.findRequiredViewAsType(source, R.id.text_move_quantity, "field 'moveQuantity'", TextView.class);
    // The card is the view the adapter animates when a row first appears and whose animation it
    // cancels on detach.
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container_who_pick_this, "field 'parentContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    WhoPickThisAdapter.OutstandingItemRowHolder target = this.target;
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
