// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout: a grid
// of the chosen photos (square thumbnails, itemSpanCount columns, 3 by default) followed by a "+"
// tile while it is editable, the plus is enabled and fewer than maxItemCount (9 by default) photos
// are held. Tapping "+" calls onClickAddNinePhotoItem, a photo calls onClickNinePhotoItem and a
// photo's delete badge (shown while editable) calls onClickDeleteNinePhotoItem; the app then calls
// setData / addMoreData / removeItem. getData returns the live list. Photos cannot be dragged to
// a new place here, so onNinePhotoItemExchanged is never called. Views and the default "+" and
// delete images are built in code; no XML attributes are read.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGASortableNinePhotoLayout extends ViewGroup {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int maxItemCount = 9;
    private int itemSpanCount = 3;
    private boolean plusEnable = true;
    private boolean editable = true;
    private int plusDrawableResId;
    private final int gap;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(4);
        rebuild();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        rebuild();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            rebuild();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        rebuild();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        rebuild();
    }

    public void setItemSpanCount(int itemSpanCount) {
        this.itemSpanCount = Math.max(1, itemSpanCount);
        requestLayout();
    }

    public void setPlusDrawableResId(int plusDrawableResId) {
        this.plusDrawableResId = plusDrawableResId;
        rebuild();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        rebuild();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        rebuild();
    }

    private boolean showPlus() {
        return editable && plusEnable && data.size() < maxItemCount;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addView(photoCell(i));
        }
        if (showPlus()) {
            ImageView plus = new ImageView(getContext());
            plus.setScaleType(ImageView.ScaleType.FIT_XY);
            if (plusDrawableResId != 0) {
                plus.setImageResource(plusDrawableResId);
            } else {
                plus.setImageDrawable(new PlusDrawable());
            }
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), data);
                    }
                }
            });
            addView(plus);
        }
        requestLayout();
        invalidate();
    }

    private View photoCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView photo = new ImageView(getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                }
            }
        });
        cell.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        BGAImage.display(photo, data.get(position));
        if (editable) {
            ImageView delete = new ImageView(getContext());
            delete.setImageDrawable(new DeleteDrawable());
            int padding = dp(2);
            delete.setPadding(padding, padding, padding, padding);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                }
            });
            cell.addView(delete, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
        }
        return cell;
    }

    private int cellSize(int contentWidth) {
        return Math.max(0, (contentWidth - (itemSpanCount - 1) * gap) / itemSpanCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels
                : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(Math.max(0, width - getPaddingLeft() - getPaddingRight()));
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int rows = (count + itemSpanCount - 1) / itemSpanCount;
            height += rows * cell + (rows - 1) * gap;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(Math.max(0, r - l - getPaddingLeft() - getPaddingRight()));
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % itemSpanCount) * (cell + gap);
            int top = getPaddingTop() + (i / itemSpanCount) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /** Grey frame with a "+" in it: the add tile when no plus drawable is set. */
    private final class PlusDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(0xffcccccc);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(b.left + dp(1), b.top + dp(1), b.right - dp(1), b.bottom - dp(1), paint);
            paint.setStrokeWidth(dp(2));
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float arm = Math.min(b.width(), b.height()) / 5f;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** Dark round badge with a white cross: a photo's delete button. */
    private final class DeleteDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float radius = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(0xffffffff);
            float arm = radius / 2.2f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
