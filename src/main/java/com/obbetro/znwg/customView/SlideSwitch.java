package com.obbetro.znwg.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obbetro.znwg.R;

/**
 * 滑动开关：点击或左右滑动切换，切换后回调 SlideListener；setState 只改显示，不回调
 */
public class SlideSwitch extends View {

    public interface SlideListener {
        void open();

        void close();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int touchSlop;
    private final int onColor;
    private final int offColor = 0xffdddddd;

    private boolean isOpen;
    private SlideListener slideListener;

    private float downX;
    private boolean dragging;
    /** 0 关 .. 1 开，拖动时跟随手指 */
    private float thumbOffset;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        onColor = ContextCompat.getColor(context, R.color.themeColor);
        setClickable(true);
    }

    public void setSlideListener(SlideListener listener) {
        this.slideListener = listener;
    }

    public void setState(boolean isOpen) {
        this.isOpen = isOpen;
        thumbOffset = isOpen ? 1f : 0f;
        invalidate();
    }

    public boolean getState() {
        return isOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbOffset > 0.5f ? onColor : offColor);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float margin = Math.max(2f, h * 0.08f);
        float thumbRadius = radius - margin;
        float minX = left + radius;
        float maxX = left + w - radius;
        float cx = minX + (maxX - minX) * thumbOffset;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight() - (getHeight() - getPaddingTop() - getPaddingBottom());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging && track > 0) {
                    float offset = (isOpen ? 1f : 0f) + dx / track;
                    thumbOffset = Math.max(0f, Math.min(1f, offset));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean newState = dragging ? thumbOffset > 0.5f : !isOpen;
                dragging = false;
                changeState(newState);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setState(isOpen);
                break;
        }
        return true;
    }

    private void changeState(boolean newState) {
        boolean changed = newState != isOpen;
        setState(newState);
        if (changed && slideListener != null) {
            if (newState) {
                slideListener.open();
            } else {
                slideListener.close();
            }
        }
    }
}
