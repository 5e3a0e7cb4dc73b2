// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout: shows up to
// nine photos (local paths or URLs) as square thumbnails in a grid (one large photo when there is a
// single one, two columns for four, else three), and reports a tapped thumbnail to its Delegate
// after recording it as the current click item. setData takes any List<String>, as the app calls
// it; getData returns the ArrayList it holds. Views are built in code; no XML attributes are read.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGANinePhotoLayout extends ViewGroup {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int currentClickItemPosition = -1;
    private final int gap;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(List<String> photos) {
        data = photos != null ? new ArrayList<>(photos) : new ArrayList<String>();
        currentClickItemPosition = -1;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentClickItemPosition = position;
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, data.get(position), data);
                    }
                }
            });
            addView(imageView);
            BGAImage.display(imageView, data.get(i));
        }
        requestLayout();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public String getCurrentClickItem() {
        if (currentClickItemPosition < 0 || currentClickItemPosition >= data.size()) {
            return null;
        }
        return data.get(currentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    private int spanCount() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int contentWidth) {
        if (getChildCount() == 1) {
            return contentWidth * 2 / 3;
        }
        // cells keep their three-column size when four photos sit in two columns
        return Math.max(0, (contentWidth - 2 * gap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels
                : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = cellSize(contentWidth);
            int span = spanCount();
            int rows = (count + span - 1) / span;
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
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int span = spanCount();
        int cell = cellSize(Math.max(0, r - l - getPaddingLeft() - getPaddingRight()));
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % span) * (cell + gap);
            int top = getPaddingTop() + (i / span) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
