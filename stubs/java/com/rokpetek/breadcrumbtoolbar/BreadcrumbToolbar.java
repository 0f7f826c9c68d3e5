/* Stand-in for the breadcrumb toolbar library (com.rokpetek.breadcrumbtoolbar, not served by any
 * registry): an androidx Toolbar that shows a breadcrumb trail, one crumb per fragment back-stack
 * entry. onBreadcrumbAction(count) is told the back-stack size: for each new entry a crumb named
 * by the listener's getFragmentName() is added, for each entry gone the last crumb is dropped.
 * Tapping a crumb goes back to it: every later crumb is removed and
 * onBreadcrumbToolbarItemPop(position) is called once per removed crumb (the position of the
 * removed crumb); tapping the first element (a "«" after the toolbar's own title) removes all
 * crumbs and, as whenever the trail becomes empty this way, onBreadcrumbToolbarEmpty() follows. */
package com.rokpetek.breadcrumbtoolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbToolbar extends Toolbar {

    public interface BreadcrumbToolbarListener {
        void onBreadcrumbToolbarItemPop(int position);

        void onBreadcrumbToolbarEmpty();

        String getFragmentName();
    }

    private final List<String> crumbs = new ArrayList<>();
    private final LinearLayout trail;
    private final HorizontalScrollView trailScroll;
    private BreadcrumbToolbarListener listener;

    public BreadcrumbToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trail = new LinearLayout(context);
        trail.setOrientation(LinearLayout.HORIZONTAL);
        trail.setGravity(Gravity.CENTER_VERTICAL);
        trailScroll = new HorizontalScrollView(context);
        trailScroll.setHorizontalScrollBarEnabled(false);
        trailScroll.addView(trail, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        trailScroll.setVisibility(GONE);
        addView(trailScroll, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBreadcrumbToolbarListener(BreadcrumbToolbarListener listener) {
        this.listener = listener;
    }

    /** Brings the trail to backStackCount crumbs. */
    public void onBreadcrumbAction(int backStackCount) {
        int target = Math.max(0, backStackCount);
        while (crumbs.size() < target) {
            String name = listener == null ? null : listener.getFragmentName();
            crumbs.add(TextUtils.isEmpty(name) ? String.valueOf(crumbs.size() + 1) : name);
        }
        while (crumbs.size() > target) {
            crumbs.remove(crumbs.size() - 1);
        }
        render();
    }

    private void goBackTo(int keep) {
        if (keep >= crumbs.size()) {
            return;
        }
        while (crumbs.size() > keep) {
            int position = crumbs.size() - 1;
            crumbs.remove(position);
            if (listener != null) {
                listener.onBreadcrumbToolbarItemPop(position);
            }
        }
        render();
        if (crumbs.isEmpty() && listener != null) {
            listener.onBreadcrumbToolbarEmpty();
        }
    }

    private void render() {
        trail.removeAllViews();
        if (crumbs.isEmpty()) {
            trailScroll.setVisibility(GONE);
            return;
        }
        addCrumb("\u00ab", 0, false);
        for (int i = 0; i < crumbs.size(); i++) {
            addCrumb(" \u203a ", -1, false);
            addCrumb(crumbs.get(i), i + 1, i == crumbs.size() - 1);
        }
        trailScroll.setVisibility(VISIBLE);
        trailScroll.post(() -> trailScroll.fullScroll(View.FOCUS_RIGHT));
    }

    /** keep = crumbs left when this one is tapped (-1: a separator, not tappable). */
    private void addCrumb(CharSequence text, final int keep, boolean current) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setTextColor(current ? 0xffffffff : 0xccffffff);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        if (keep >= 0 && !current) {
            tv.setOnClickListener(v -> goBackTo(keep));
        }
        trail.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
