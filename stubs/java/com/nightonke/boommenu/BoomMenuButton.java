/* Stand-in for the BoomMenu widget library (com.nightonke.boommenu, not served by any registry):
 * a round floating button. It draws one bar ("piece") per added button; a tap "booms" it: the
 * buttons made from the added HamButton.Builders appear as a column of bars over the window,
 * fading in (or flipping in, with the 3D transform animation on) over getDuration() ms. Tapping
 * a bar closes the menu and calls that builder's OnBMClickListener with the bar's index; tapping
 * outside or reboom() closes it.
 * The piece count comes from the layout attribute bmb_piecePlaceEnum (any namespace), read by
 * name: its value's trailing number is the count, e.g. "piecePlace_ham_3" or an enum whose value
 * is 3 -> PiecePlaceEnum.HAM_3. Without the attribute it is HAM_6, the widest ham menu, so every
 * builder a screen adds is shown (the menu shows one bar per added builder, at most pieceNumber). */
package com.nightonke.boommenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoomMenuButton extends FrameLayout {

    private static final Pattern TRAILING_NUMBER = Pattern.compile("(\\d+)\\s*$");

    private final PiecePlaceEnum piecePlaceEnum;
    private final List<HamButton> buttons = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 300;
    private boolean use3DTransformAnimation = true;
    private FrameLayout overlay;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        piecePlaceEnum = readPiecePlace(attrs);
        setWillNotDraw(false);
        setClickable(true);
        super.setOnClickListener(v -> {
            if (overlay == null) {
                boom();
            } else {
                reboom();
            }
        });
    }

    private static PiecePlaceEnum readPiecePlace(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("bmb_piecePlaceEnum".equals(attrs.getAttributeName(i))) {
                    String value = attrs.getAttributeValue(i);
                    Matcher m = TRAILING_NUMBER.matcher(value == null ? "" : value);
                    if (m.find()) {
                        PiecePlaceEnum p = PiecePlaceEnum.ofPieces(Integer.parseInt(m.group(1)));
                        if (p != null) {
                            return p;
                        }
                    }
                }
            }
        }
        return PiecePlaceEnum.HAM_6;
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    /** Adds the next menu button (index = number of buttons added before it). */
    public void addBuilder(HamButton.Builder builder) {
        buttons.add(builder.build(getContext(), buttons.size(), this::reboom));
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    public boolean isUse3DTransformAnimation() {
        return use3DTransformAnimation;
    }

    public void setUse3DTransformAnimation(boolean use) {
        use3DTransformAnimation = use;
    }

    /** Closes the open menu (does nothing when it is closed). */
    public void reboom() {
        final FrameLayout shown = overlay;
        if (shown == null) {
            return;
        }
        overlay = null;
        shown.setClickable(false);
        shown.animate().alpha(0f).setDuration(duration).withEndAction(() -> detach(shown)).start();
    }

    private void boom() {
        int count = Math.min(buttons.size(), piecePlaceEnum.pieceNumber());
        ViewGroup root = windowRoot();
        if (count == 0 || root == null) {
            return;
        }
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout layer = new FrameLayout(context);
        layer.setBackgroundColor(0x55000000);
        layer.setClickable(true);
        layer.setOnClickListener(v -> reboom());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int margin = Math.round(24 * dp);
        for (int i = 0; i < count; i++) {
            HamButton button = buttons.get(i);
            detach(button);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, Math.round(6 * dp), 0, Math.round(6 * dp));
            column.addView(button, lp);
            button.setAlpha(0f);
            button.setRotationX(use3DTransformAnimation ? 90f : 0f);
            button.animate().alpha(1f).rotationX(0f).setStartDelay(i * duration / (4L * count))
                    .setDuration(duration).start();
        }
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        clp.setMargins(margin, 0, margin, 0);
        layer.addView(column, clp);
        root.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = layer;
    }

    private ViewGroup windowRoot() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            View content = ((Activity) c).findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                return (ViewGroup) content;
            }
        }
        View root = getRootView();
        return root instanceof ViewGroup && root != this ? (ViewGroup) root : null;
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (overlay != null) {
            overlay.animate().cancel();
            detach(overlay);
            overlay = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = Math.min(w, h) / 2f;
        if (r <= 0) {
            return;
        }
        paint.setColor(0xfff44336);
        canvas.drawCircle(cx, cy, r, paint);
        int pieces = Math.max(1, Math.min(buttons.size(), piecePlaceEnum.pieceNumber()));
        float barW = r;
        float barH = r / (2f * pieces + 1f);
        float top = cy - (2f * pieces - 1f) * barH / 2f;
        for (int i = 0; i < pieces; i++) {
            paint.setColor(i < buttons.size() ? buttons.get(i).getPieceColor() : 0xffffffff);
            float y = top + i * 2f * barH;
            canvas.drawRect(cx - barW / 2f, y, cx + barW / 2f, y + barH, paint);
        }
    }
}
