/* Stand-in for the speech recognition view library (com.github.zagum.speechrecognitionview, not
 * served by any registry): RecognitionProgressView, a row of coloured dots that shows what a
 * SpeechRecognizer is doing. setSpeechRecognizer() makes the view the recognizer's listener; it
 * animates from the callbacks and passes every callback on to the listener given with
 * setRecognitionListener(). States: play() starts the idle animation (dots bob gently);
 * speech start turns the dots into bars whose heights follow onRmsChanged (up to the heights of
 * setBarMaxHeightsInDp); end of speech makes the dots circle round the centre until a result or
 * error comes, which returns to idle; stop() halts the animation and resets the dots. */
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View {

    private static final int STOPPED = 0;
    private static final int IDLE = 1;
    private static final int SPEAKING = 2;
    private static final int ROTATING = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private int[] colors = {0xff4285f4, 0xffea4335, 0xfffbbc05, 0xff34a853, 0xff4285f4};
    private int[] barMaxHeightsDp = {60, 46, 70, 54, 64};
    private int circleRadiusDp = 5;
    private int spacingDp = 11;
    private int idleAmplitudeDp = 3;
    private int rotationRadiusDp = 25;

    private int state = STOPPED;
    private long stateStart;
    /** Loudness of the last onRmsChanged, 0..1. */
    private float level;
    private RecognitionListener recognitionListener;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        if (heights != null && heights.length > 0) {
            barMaxHeightsDp = heights.clone();
            invalidate();
        }
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadiusDp = radius;
        invalidate();
    }

    public void setSpacingInDp(int spacing) {
        spacingDp = spacing;
        invalidate();
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitudeDp = amplitude;
    }

    public void setRotationRadiusInDp(int radius) {
        rotationRadiusDp = radius;
    }

    /** The listener that gets every recognizer callback after the view has used it. */
    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    /** Makes this view the recognizer's listener (callbacks are passed on, see above). */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(new Relay());
    }

    public void play() {
        enter(IDLE);
    }

    public void stop() {
        enter(STOPPED);
    }

    private void enter(int newState) {
        state = newState;
        stateStart = SystemClock.uptimeMillis();
        if (newState != SPEAKING) {
            level = 0f;
        }
        invalidate();
    }

    private float dp(float v) {
        return v * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = colors.length;
        float r = dp(circleRadiusDp);
        float step = 2 * r + dp(spacingDp);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float firstX = cx - step * (n - 1) / 2f;
        float t = (SystemClock.uptimeMillis() - stateStart) / 1000f;
        for (int i = 0; i < n; i++) {
            paint.setColor(colors[i]);
            float x = firstX + i * step;
            switch (state) {
                case IDLE: {
                    float y = cy + dp(idleAmplitudeDp) * (float) Math.sin(2 * Math.PI * (t + i * 0.15f));
                    canvas.drawCircle(x, y, r, paint);
                    break;
                }
                case SPEAKING: {
                    int maxDp = barMaxHeightsDp[i % barMaxHeightsDp.length];
                    float h = Math.max(2 * r, dp(maxDp) * level);
                    rect.set(x - r, cy - h / 2f, x + r, cy + h / 2f);
                    canvas.drawRoundRect(rect, r, r, paint);
                    break;
                }
                case ROTATING: {
                    double angle = 2 * Math.PI * (t * 0.75 + (double) i / n);
                    float rr = dp(rotationRadiusDp);
                    canvas.drawCircle(cx + rr * (float) Math.cos(angle), cy + rr * (float) Math.sin(angle), r, paint);
                    break;
                }
                default:
                    canvas.drawCircle(x, cy, r, paint);
            }
        }
        if (state != STOPPED) {
            postInvalidateOnAnimation();
        }
    }

    /** Listens to the recognizer, animates, and passes each callback on. */
    private final class Relay implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            enter(SPEAKING);
            if (recognitionListener != null) {
                recognitionListener.onReadyForSpeech(params);
            }
        }

        @Override
        public void onBeginningOfSpeech() {
            enter(SPEAKING);
            if (recognitionListener != null) {
                recognitionListener.onBeginningOfSpeech();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // rms runs roughly from -2 (silence) to 10 (loud)
            level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
            invalidate();
            if (recognitionListener != null) {
                recognitionListener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            if (recognitionListener != null) {
                recognitionListener.onBufferReceived(buffer);
            }
        }

        @Override
        public void onEndOfSpeech() {
            enter(ROTATING);
            if (recognitionListener != null) {
                recognitionListener.onEndOfSpeech();
            }
        }

        @Override
        public void onError(int error) {
            enter(IDLE);
            if (recognitionListener != null) {
                recognitionListener.onError(error);
            }
        }

        @Override
        public void onResults(Bundle results) {
            enter(IDLE);
            if (recognitionListener != null) {
                recognitionListener.onResults(results);
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (recognitionListener != null) {
                recognitionListener.onPartialResults(partialResults);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            if (recognitionListener != null) {
                recognitionListener.onEvent(eventType, params);
            }
        }
    }
}
