/*
 * ButterKnife binding for AboutUsWebPageFragment: the constructor finds four views in the inflated
 * layout by id and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. unbind clears its own target reference first, so it may run only once.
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

public class AboutUsWebPageFragment_ViewBinding implements Unbinder {
    private AboutUsWebPageFragment target;

    public AboutUsWebPageFragment_ViewBinding(AboutUsWebPageFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has a
        // different type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AboutUsWebPageFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.collapsingToolbarLayout = null;
        target.headerImage = null;
        target.mToolBar = null;
    }
}
