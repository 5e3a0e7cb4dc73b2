package com.obbetro.znwg.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obbetro.znwg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九宫格手势密码控件，点的序号从左上角起 0..8。
 * status 0（默认）：设置密码，第一次绘制直接回调 onComplete，之后的绘制与第一次一致才 onComplete，否则 onError；
 * status 1：验证密码，与 setmIndexs 给出的密码一致时 onComplete，否则剩余次数减一后 onError。
 * setShow(false) 时不显示手指划过的连线。少于2个点的绘制不算一次输入。
 */
public class CustomLockView extends View {

    public interface OnCompleteListener {
        void onComplete(int[] indexs);

        void onError();
    }

    private static final int MIN_POINTS = 2;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float[] pointX = new float[9];
    private final float[] pointY = new float[9];
    private float radius;

    private final List<Integer> selected = new ArrayList<>();
    private float touchX, touchY;
    private boolean drawing;
    private boolean showError;

    private int[] mIndexs;
    private int[] firstIndexs;
    private int errorTimes;
    private int status;
    private boolean show = true;
    private OnCompleteListener onCompleteListener;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(2 * density);
        normalPaint.setColor(0xffcccccc);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(2 * density);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.themeColor));
        errorPaint.setStyle(Paint.Style.STROKE);
        errorPaint.setStrokeWidth(2 * density);
        errorPaint.setColor(ContextCompat.getColor(context, R.color.red));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    /**
     * 要验证的密码
     */
    public void setmIndexs(int[] indexs) {
        this.mIndexs = indexs;
    }

    /**
     * 剩余可输错次数
     */
    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    /**
     * 0 设置密码，1 验证密码
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否显示绘制的连线
     */
    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = size > 0 ? size : width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h);
        float cell = size / 3f;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        radius = cell * 0.28f;
        for (int i = 0; i < 9; i++) {
            pointX[i] = left + cell * (i % 3) + cell / 2f;
            pointY[i] = top + cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint activePaint = showError ? errorPaint : selectedPaint;
        for (int i = 0; i < 9; i++) {
            if (selected.contains(i)) {
                canvas.drawCircle(pointX[i], pointY[i], radius, activePaint);
                dotPaint.setColor(activePaint.getColor());
                canvas.drawCircle(pointX[i], pointY[i], radius / 3f, dotPaint);
            } else {
                canvas.drawCircle(pointX[i], pointY[i], radius, normalPaint);
            }
        }
        if (show && !selected.isEmpty()) {
            linePaint.setColor(activePaint.getColor());
            for (int i = 1; i < selected.size(); i++) {
                int a = selected.get(i - 1);
                int b = selected.get(i);
                canvas.drawLine(pointX[a], pointY[a], pointX[b], pointY[b], linePaint);
            }
            if (drawing) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(pointX[last], pointY[last], touchX, touchY, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clearRunnable);
                reset();
                drawing = true;
                hit(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        for (int i = 0; i < 9; i++) {
            if (selected.contains(i)) {
                continue;
            }
            float dx = x - pointX[i];
            float dy = y - pointY[i];
            if (dx * dx + dy * dy <= radius * radius) {
                selected.add(i);
                return;
            }
        }
    }

    private void finishGesture() {
        if (selected.size() < MIN_POINTS) {
            reset();
            return;
        }
        int[] indexs = new int[selected.size()];
        for (int i = 0; i < indexs.length; i++) {
            indexs[i] = selected.get(i);
        }
        boolean ok;
        if (status == 1) {
            ok = Arrays.equals(indexs, mIndexs);
            if (!ok) {
                errorTimes--;
            }
        } else if (firstIndexs == null) {
            firstIndexs = indexs;
            ok = true;
        } else {
            ok = Arrays.equals(indexs, firstIndexs);
        }
        showError = !ok;
        invalidate();
        postDelayed(clearRunnable, ok ? 300 : 800);
        if (onCompleteListener != null) {
            if (ok) {
                onCompleteListener.onComplete(indexs);
            } else {
                onCompleteListener.onError();
            }
        }
    }

    private void reset() {
        selected.clear();
        showError = false;
        drawing = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(clearRunnable);
    }
}
