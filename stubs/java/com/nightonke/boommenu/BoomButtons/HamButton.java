/* Stand-in for the BoomMenu widget library (com.nightonke.boommenu, not served by any registry):
 * a "ham" boom button, a wide bar with an icon and a text, shown in the open menu of a
 * BoomMenuButton. The app configures one through HamButton.Builder and hands the builder to
 * BoomMenuButton.addBuilder, which turns it, as configured at that moment, into a HamButton view
 * (so one builder may be reconfigured and added again). build(...) and getPieceColor() are the
 * bridge BoomMenuButton (another package) uses. */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HamButton extends LinearLayout {

    private final int pieceColor;

    private HamButton(Context context, Builder b, int index, Runnable beforeClick) {
        super(context);
        pieceColor = b.pieceColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * dp);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(Math.round((b.containsSubText ? 72 : 56) * dp));

        int highlighted = darker(b.normalColor);
        if (b.highlightedColorRes != 0) {
            try {
                highlighted = context.getColor(b.highlightedColorRes);
            } catch (Resources.NotFoundException ignored) {
                // keep the darker normal colour
            }
        }
        setBackground(background(b.normalColor, highlighted, b.rippleEffect));

        if (b.normalImageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(b.normalImageRes);
            Rect p = b.imagePadding;
            image.setPadding(p.left, p.top, p.right, p.bottom);
            int size = Math.round(48 * dp);
            addView(image, new LayoutParams(size, size));
        }
        TextView text = new TextView(context);
        text.setText(b.normalText);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(pad, 0, pad, 0);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setContentDescription(b.normalText);

        final OnBMClickListener listener = b.listener;
        setOnClickListener(v -> {
            if (beforeClick != null) {
                beforeClick.run();
            }
            if (listener != null) {
                listener.onBoomButtonClick(index);
            }
        });
    }

    /** Colour of this button's piece drawn on the closed BoomMenuButton. */
    public int getPieceColor() {
        return pieceColor;
    }

    private static Drawable background(int normal, int highlighted, boolean ripple) {
        if (ripple) {
            return new RippleDrawable(ColorStateList.valueOf(highlighted), new ColorDrawable(normal), null);
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlighted));
        states.addState(new int[]{}, new ColorDrawable(normal));
        return states;
    }

    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 3 / 4, Color.green(color) * 3 / 4,
                Color.blue(color) * 3 / 4);
    }

    public static class Builder {
        private int normalColor = 0xff3f51b5;
        private int highlightedColorRes;
        private int pieceColor = Color.WHITE;
        private boolean containsSubText = true;
        private Rect imagePadding = new Rect();
        private boolean rippleEffect = true;
        private int normalImageRes;
        private String normalText = "";
        private OnBMClickListener listener;

        public Builder() {
        }

        public Builder normalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder highlightedColorRes(int colorRes) {
            highlightedColorRes = colorRes;
            return this;
        }

        public Builder pieceColor(int color) {
            pieceColor = color;
            return this;
        }

        /** With sub text the bar is taller, leaving room for a second line. */
        public Builder containsSubText(boolean contains) {
            containsSubText = contains;
            return this;
        }

        public Builder imagePadding(Rect padding) {
            imagePadding = padding == null ? new Rect() : new Rect(padding);
            return this;
        }

        public Builder rippleEffect(boolean ripple) {
            rippleEffect = ripple;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            normalImageRes = imageRes;
            return this;
        }

        public Builder normalText(String text) {
            normalText = text == null ? "" : text;
            return this;
        }

        public Builder listener(OnBMClickListener l) {
            listener = l;
            return this;
        }

        /** Makes the button view for position index; beforeClick runs before the listener. */
        public HamButton build(Context context, int index, Runnable beforeClick) {
            return new HamButton(context, this, index, beforeClick);
        }
    }
}
