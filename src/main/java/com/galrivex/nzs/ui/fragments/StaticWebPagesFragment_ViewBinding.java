/*
 * Binds the single web view field of StaticWebPagesFragment from a source view and fails if that
 * view is missing or not a WebView. unbind nulls the field and throws if called twice.
 */
package com.galrivex.nzs.ui.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrivex.nzs.R;

public class StaticWebPagesFragment_ViewBinding implements Unbinder {
  private StaticWebPagesFragment target;

  public StaticWebPagesFragment_ViewBinding(StaticWebPagesFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    StaticWebPagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
