/*
 * Fills the static content fragment's web view, collapsing toolbar, header image and toolbar
 * fields from a source view. Each view must exist with the expected type. unbind nulls the same
 * four fields and refuses a second call. No click listeners are attached, so unbind has nothing
 * else to detach.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrivex.nzs.R;

public class StaticContentWebPagesFragment_ViewBinding implements Unbinder {
  private StaticContentWebPagesFragment target;

  public StaticContentWebPagesFragment_ViewBinding(StaticContentWebPagesFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StaticContentWebPagesFragment target = this.target;
    // Guards against double unbinding: once target is cleared, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.collapsingToolbarLayout = null;
    target.headerImage = null;
    target.mToolBar = null;
  }
}
