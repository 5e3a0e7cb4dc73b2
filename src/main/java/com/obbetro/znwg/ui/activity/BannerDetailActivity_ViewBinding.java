/*
 * Connects BannerDetailActivity's annotated fields to the views in its layout. It sends clicks on
 * the back arrow and on the root web view container to the activity's onViewClicked. The
 * constructor looks up every view by id and casts it to its field's type. unbind reverses this
 * once, clearing the fields and both click listeners.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.view.ProgressWebView;

public class BannerDetailActivity_ViewBinding implements Unbinder {
    private BannerDetailActivity target;

    /**
     * The two clickable views, held so that unbind can remove their listeners.
     */
    private View view2131296455;
    private View view2131297547;

    @UiThread
    public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails here, with a message naming the field,
        // rather than later when the field is used.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296455 = view;
        // Debounced, so repeated clicks in quick succession reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
        target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rootWebView, "field 'rootWebView' and method 'onViewClicked'");
        target.rootWebView = Utils.castView(view, R.id.rootWebView, "field 'rootWebView'", LinearLayout.class);
        view2131297547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'mWebView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDetailActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.commonTitleImg = null;
        target.commonTitleRightTv = null;
        target.commonTitle = null;
        target.rootWebView = null;
        target.mWebView = null;

        // Clearing the listeners drops the anonymous classes' hold on the activity, so the views
        // no longer keep it reachable.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131297547.setOnClickListener(null);
        view2131297547 = null;
    }
}
