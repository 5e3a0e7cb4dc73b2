// Stand-in for SmartRefreshLayout's SmartRefreshLayout: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Container for one content view (laid out like a FrameLayout) with a text header above it and a
 * text footer below it. Pulling down while the content is at its top starts a refresh; pulling up
 * while it is at its bottom starts a load-more; autoRefresh starts a refresh after the given
 * delay, posted, so a listener set after the call still receives it. finishRefresh /
 * finishLoadMore end the state and slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_REFRESH = 1;
    private static final int STATE_PULL_LOAD = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int indicatorHeight;
    private final int touchSlop;

    private int state = STATE_NONE;
    private boolean autoRefreshPending;
    /** The posted autoRefresh, until it runs. */
    private Runnable pendingAuto;
    private boolean autoLoadMorePending;
    private boolean noMoreData;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    private int reboundDuration = 300;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableScrollContentWhenRefreshed = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Unlike the real library, which draws its header and footer with RefreshHeader and
        // RefreshFooter views (its own defaults, or ones placed in the layout XML), this stub
        // always uses two plain TextViews whose text follows the state, and it lays out every XML
        // child as content.
        header = createIndicator(context, "下拉刷新");
        footer = createIndicator(context, "上拉加载更多");
        // Added before the XML children, so the content draws over them.
        addView(header, 0);
        addView(footer, 1);
    }

    private static TextView createIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setText(text);
        return view;
    }

    // ---- layout: the content children fill the box like a FrameLayout; header above, footer below

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
        int indicatorWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int indicatorHeightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(indicatorWidthSpec, indicatorHeightSpec);
        footer.measure(indicatorWidthSpec, indicatorHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        header.layout(0, -indicatorHeight, width, 0);
        footer.layout(0, height, width, height + indicatorHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** The first child that is not the header or the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view inside the content (the content itself when none is found). */
    private View getScrollableView() {
        View content = getContentView();
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // ---- touch: pull down at the top refreshes, pull up at the bottom loads more

    private boolean canPullRefresh() {
        View view = getScrollableView();
        return enableRefresh && view != null && !view.canScrollVertically(-1);
    }

    private boolean canPullLoad() {
        View view = getScrollableView();
        if (!enableLoadMore || noMoreData || view == null || view.canScrollVertically(1)) {
            return false;
        }
        // A list shorter than the box can scroll neither way.
        return enableLoadMoreWhenContentNotFull || view.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state == STATE_REFRESHING && disableContentWhenRefresh)
                || (state == STATE_LOADING && disableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfNeeded(ev.getY() - downY);
            default:
                return state == STATE_PULL_REFRESH || state == STATE_PULL_LOAD;
        }
    }

    private boolean startPullIfNeeded(float dy) {
        if (state == STATE_PULL_REFRESH || state == STATE_PULL_LOAD) {
            return true;
        }
        if (state != STATE_NONE || autoRefreshPending || autoLoadMorePending) {
            return false;
        }
        if (dy > touchSlop && canPullRefresh()) {
            cancelAnimator();
            state = STATE_PULL_REFRESH;
            downY += touchSlop;
            return true;
        }
        if (dy < -touchSlop && canPullLoad()) {
            cancelAnimator();
            state = STATE_PULL_LOAD;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!startPullIfNeeded(dy)) {
                    return true;
                }
                dy = ev.getY() - downY;
                float max = indicatorHeight * 2f;
                if (state == STATE_PULL_REFRESH) {
                    setOffset(Math.min(Math.max(dy, 0) / 2f, max));
                    header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    setOffset(-Math.min(Math.max(-dy, 0) / 2f, max));
                    footer.setText(-offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_PULL_REFRESH) {
                    state = STATE_NONE;
                    if (offset >= indicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh(reboundDuration);
                    } else {
                        animateOffset(0, reboundDuration, null);
                    }
                } else if (state == STATE_PULL_LOAD) {
                    state = STATE_NONE;
                    if (-offset >= indicatorHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore(reboundDuration);
                    } else {
                        animateOffset(0, reboundDuration, null);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- states

    private void startRefresh(int duration) {
        state = STATE_REFRESHING;
        noMoreData = false;
        footer.setText("上拉加载更多");
        header.setText("正在刷新...");
        animateOffset(indicatorHeight, duration, null);
        // With no listener, this stub ends the refresh at once, so the header only flickers; the
        // real library stays in the refreshing state for a few seconds before it finishes on its
        // own.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore(int duration) {
        state = STATE_LOADING;
        footer.setText("正在加载...");
        animateOffset(-indicatorHeight, duration, null);
        // With no listener, the load-more also ends at once here, where the real library ends it
        // on its own only after a delay.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateOffset(float to, int duration, final Runnable end) {
        cancelAnimator();
        if (offset == to) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(offset, to);
        valueAnimator.setDuration(Math.max(duration, 0));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == valueAnimator) {
                    animator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        // a refresh still pending when the view leaves its window (the screen closed) is dropped
        if (pendingAuto != null) {
            removeCallbacks(pendingAuto);
            pendingAuto = null;
            autoRefreshPending = false;
            autoLoadMorePending = false;
        }
        super.onDetachedFromWindow();
    }

    // ---- RefreshLayout

    @Override
    public boolean autoRefresh() {
        return autoRefresh(isAttachedToWindow() ? 0 : 400, reboundDuration, 1f);
    }

    /**
     * Starts a refresh after delayed ms, posted even for 0, so the listener is read when it runs.
     * dragRate only shapes the real library's animation and is not used here.
     */
    @Override
    public boolean autoRefresh(int delayed, final int duration, float dragRate) {
        if (state != STATE_NONE || autoRefreshPending || autoLoadMorePending || !enableRefresh) {
            return false;
        }
        autoRefreshPending = true;
        postDelayed(pendingAuto = new Runnable() {
            @Override
            public void run() {
                pendingAuto = null;
                autoRefreshPending = false;
                if (state == STATE_NONE && enableRefresh) {
                    startRefresh(duration);
                }
            }
        }, Math.max(delayed, 0));
        return true;
    }

    /** Starts a load-more, posted like autoRefresh. */
    @Override
    public boolean autoLoadMore() {
        if (state != STATE_NONE || autoRefreshPending || autoLoadMorePending || !enableLoadMore || noMoreData) {
            return false;
        }
        autoLoadMorePending = true;
        post(new Runnable() {
            @Override
            public void run() {
                autoLoadMorePending = false;
                if (state == STATE_NONE && enableLoadMore && !noMoreData) {
                    startLoadMore(reboundDuration);
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            header.setText("刷新完成");
            animateOffset(0, reboundDuration, new Runnable() {
                @Override
                public void run() {
                    header.setText("下拉刷新");
                }
            });
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            animateOffset(0, reboundDuration, new Runnable() {
                @Override
                public void run() {
                    // Brings the rows just added into view.
                    View view = getScrollableView();
                    if (enableScrollContentWhenLoaded && view != null && view.canScrollVertically(1)) {
                        view.scrollBy(0, indicatorHeight);
                    }
                }
            });
        }
        return this;
    }

    /** Ends the load-more and blocks further ones until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** Kept for the real API; after a refresh the content here always returns to its place. */
    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        enableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
