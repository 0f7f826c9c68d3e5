/*
 * Connects FullScreenImageFragment's annotated fields to views in its inflated layout and routes
 * clicks on the close button to onCloseClicked. The constructor does all lookups at once. unbind
 * nulls the fields and removes the click listener, and it may be called only once per binding.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.customviews.ImageViewTouch;

public final class FullScreenImageFragment_ViewBinding implements Unbinder {
  private FullScreenImageFragment target;

  /**
   * The close button, kept so unbind can remove its listener.
   */
  private View view7f0a00cf;

  public FullScreenImageFragment_ViewBinding(final FullScreenImageFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, naming the field in the message.
    target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", ImageViewTouch.class);
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgressBar'", ProgressBar.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.btnVideo_preview_play, "field 'videoPlayButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    view7f0a00cf = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not call
    // onCloseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenImageFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the fragment's null checks in showProgress and showPlayButton skip later
    // updates.
    target.imgDisplay = null;
    target.imageProgressBar = null;
    target.videoPlayButton = null;

    // Removing the listener drops the close button's reference to the fragment.
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
  }
}
