/*
 * Shows a door-opening QR code for the stored community, with a countdown and a banner carousel.
 * initView shows a placeholder banner and asks scanOpenPresenter for data under request code 1.
 * success loads the QR image, restarts the countdown and replaces the banner images with the
 * returned ones. When the countdown view calls timeEnd, the banner area is hidden, the QR is
 * swapped for a local image and a refresh button appears. Tapping refresh repeats the request with
 * "2" as the last argument, and its result goes through the same code-1 branch.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.callback.PromotionTimeEndListener;
import com.obbetro.znwg.model.ScanOpenRes;
import com.obbetro.znwg.utils.GlideImageLoaderRoundcorner;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.OpendoorCountDownTimerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PromotionTimeEndListener so the countdown view can hand control back through timeEnd.
 */
public class ScanOpenActivity extends BaseActivity implements PromotionTimeEndListener {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.countdown_view)
    OpendoorCountDownTimerView countdownView;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_banner_root)
    LinearLayout llBannerRoot;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_open);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("手机开门");
        llBannerRoot.setVisibility(View.VISIBLE);
        // Starts in the live-code state with the banner visible and refresh hidden; timeEnd flips
        // both and success flips them back.
        tvRefresh.setVisibility(View.GONE);
        // First request under code 1 with "1" as the last argument; the community id comes from
        // shared preferences and falls back to an empty string when none is stored.
        scanOpenPresenter.scanOpen(1, SPUtils.getString(this, "communityId", ""), "1");

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //加载器
        banner.setImageLoader(new GlideImageLoaderRoundcorner());
        //图片集合
        List<Integer> images = new ArrayList<>();
        // A single local placeholder keeps the carousel filled until the request returns.
        images.add(R.mipmap.moren_tupiandiushi_d);
        banner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Hands the view this activity, the PromotionTimeEndListener whose timeEnd switches the
        // page to the expired state.
        countdownView.setTimeActivity(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.countdown_view, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_refresh:
                scanOpenPresenter.scanOpen(1, SPUtils.getString(this, "communityId", ""), "2");
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // Code 1 covers both the first request and a refresh, so this branch has to
                // restore the visible state that timeEnd hid.
                ScanOpenRes.ScanOpenBean openBean = (ScanOpenRes.ScanOpenBean) o;
                llBannerRoot.setVisibility(View.VISIBLE);
                tvRefresh.setVisibility(View.GONE);
                // Adds the returned indate to the countdown before starting it.
                countdownView.addTime(openBean.getIndate());
                countdownView.start();
                // The QR image URL is a fixed base path plus the returned qrCode; if loading
                // fails, Glide shows the bundled fallback image.
                GlideApp.with(this).load("http://images.example/pic/" + openBean.getQrCode()).error(R.mipmap.moren_tupiandiush).into(ivQrcode);
                final List<ScanOpenRes.ScanOpenBean.BannerArrBean> banners = openBean.getBannerArr();
                List<String> images = new ArrayList<>();
                List<Integer> defaultImages =new ArrayList<>();
                // Each banner bean yields one URL in the same order, so a click position indexes
                // straight back into banners; with three beans, position 2 opens the link of
                // banners.get(2). A null or empty list falls back to the placeholder and sets no
                // new click listener.
                if (banners != null && banners.size() > 0) {
                    for (ScanOpenRes.ScanOpenBean.BannerArrBean bean : banners) {
                        images.add("http://images.example/pic/" + bean.getBannerImg());
                    }
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //点击轮播图跳转详情页
                            if (!StringUtils.isEmpty(banners.get(position).getBannerUrl())){
                                // Banners without a link do nothing when tapped; the detail page
                                // gets a fixed title and the banner's link.
                                Intent intent = new Intent(ScanOpenActivity.this, BannerDetailActivity.class);
                                intent.putExtra("title", "详情");
                                intent.putExtra("url", banners.get(position).getBannerUrl());
                                startActivity(intent);
                            }
                        }
                    });
                    banner.setImages(images);
                } else {
                    defaultImages.add(R.mipmap.moren_tupiandiushi_d);
                    banner.setImages(defaultImages);
                }
                // Restarted on every success, so a refresh replaces the images shown before it.
                banner.start();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // Only code-1 failures are reported, and only with a fixed message; msg is not
                // shown.
                ToastUtil.showToast("请求失败");
                break;
        }
    }

    @Override
    public void timeEnd() {
        // Expired state: the banner area is hidden, the refresh button is shown and the QR is
        // replaced with a local image, so the old code is no longer displayed.
        llBannerRoot.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);
        ivQrcode.setImageResource(R.mipmap.sxewm);
    }

}
