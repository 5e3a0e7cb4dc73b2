/*
 * Shows the detail page of a neighbourhood post: its header, a body rendered either in a WebView
 * or as text with a nine-picture grid, and a paged comment list with like, comment, follow-up
 * comment and share actions. initView reads the intent extras and wires pull-to-refresh and
 * load-more to the page counter. processLogic then sets up the list and either the header views or
 * the WebView before fetching. Each network call goes through linliDynamicDetailsPresenter with an
 * integer code, and success and failed switch on that same code to update the views.
 * neighborDynamicItem collects the updated like, share and comment counts and is handed back to
 * the caller as "detailsContent" when the page is closed by the back arrow or the back key.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.LinliDetailsCommentAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.callback.PopClickCallBack;
import com.obbetro.znwg.model.LinliDetailsCommentBean;
import com.obbetro.znwg.model.MyDynamicRes;
import com.obbetro.znwg.model.NeighborDynamicRes;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.PopupFromBottomToother;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 邻里互动详情页面
 */

public class DynamicCaptureDetatilsActivity extends BaseActivity implements LinliDetailsCommentAdapter.AddCommentListener, LinliDetailsCommentAdapter.AcceptCommentListener, BGANinePhotoLayout.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.news_comment_recycler_view)
    RecyclerView newsCommentRecyclerView;
    @BindView(R.id.news_no_content_tv)
    TextView newsNoContentTv;

    @BindView(R.id.linli_zan_iv)
    ImageView linliZanIv;
    @BindView(R.id.linli_details_zan_num_tv)
    TextView linliDetailsZanNumTv;
    @BindView(R.id.linli_zan_ll)
    RelativeLayout linliZanLl;
    @BindView(R.id.linli_details_comment_iv)
    ImageView linliDetailsCommentIv;
    @BindView(R.id.linli_message_num_tv)
    TextView linliMessageNumTv;
    @BindView(R.id.linli_message_ll)
    RelativeLayout linliMessageLl;
    @BindView(R.id.linli_details_share_iv)
    ImageView linliDetailsShareIv;
    @BindView(R.id.linli_share_num_tv)
    TextView linliShareNumTv;
    @BindView(R.id.linli_share_ll)
    RelativeLayout linliShareLl;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_item_release_root)
    LinearLayout llItemReleaseRoot;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_comment_sum)
    TextView tvCommentSum;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.new_show_img_web)
    WebView mWebView;

    @BindView(R.id.web_ll)
    LinearLayout web_ll;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBbottom;
    @BindView(R.id.linli_details_write_comment_ll)
    LinearLayout linliDetailsWriteCommentLl;

    /**
     * Mirrors the server's like flag for the current user. initData and the like success and
     * failure branches set it, and the like click checks it to refuse a second like.
     */
    private boolean isZan;
    /**
     * The comment input popup most recently opened by showPop; it is replaced on each call and
     * dismissed after publishing.
     */
    private PopupWindow popupWindow;
    /**
     * Created with the activity on the main thread, so the delayed keyboard runnable in showPop
     * runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Like count read back from the on-screen number when a like succeeds, so the new count is
     * that number plus one.
     */
    private int zanNum;
    /**
     * Added to 45dp to give the vertical offset passed to the share popup.
     */
    private int statusBarHeight;
    private int width;

    private LinliDetailsCommentAdapter adapter;
    /**
     * One-based comment page. Refresh resets it to 1, load-more increments it before the request,
     * and a failed fetch steps it back.
     */
    private int page = 1;
    /**
     * Post id sent with every detail, like and comment request; typeId travels alongside it and is
     * also given to the comment adapter.
     */
    private String dynamicId;
    private String typeId;
    /**
     * Last successful detail response; sharing reads its share URL, sender and pictures, and does
     * nothing while this is still null.
     */
    private LinliDetailsCommentBean linliDetailsCommentBean;

    private boolean isFinish;
    /**
     * Id of the comment picked for a follow-up through toConemmntPopup; it is the target of the
     * code 4 request.
     */
    private String addCommentId;
    /**
     * Lets only the first page-1 response load the post body into the WebView, so later refreshes
     * do not reload the page.
     */
    private boolean isFirst = true;

    /**
     * Copy of the post returned to the caller; every branch of initView assigns it, so the count
     * setters in success and initData have a target.
     */
    private NeighborDynamicRes.NeighborDynamicItem neighborDynamicItem;
    /**
     * Set only when fromType is "2" and a dynamicContent extra was passed; when it stays null for
     * "2", initData fills the header from the response.
     */
    private MyDynamicRes.MyDynamicItem dynamicItem;

    /**
     * The same list object is held by the adapter: page 1 replaces its contents and later pages
     * append to it.
     */
    private List<LinliDetailsCommentBean.DataBean.CommentaryBean> commentList = new ArrayList<>();
    /**
     * Value "wuyeperson" selects the native header view for the post; any other value renders the
     * body in the WebView.
     */
    private String orginType;
    String fromType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound after setContentView, since ButterKnife looks the annotated ids up
        // in the inflated layout.
        setContentView(R.layout.activity_dynamic_capture_detail);
        ButterKnife.bind(this);
        width = DensityUtil.getScreenWidth(this);

        commonTitleTv.setText("详情");
        commonTitleBackIv.setVisibility(View.VISIBLE);

        // All four extras are read as strings; fromType then decides which model class the
        // serialized post is cast to.
        dynamicId = getIntent().getStringExtra("dynamicId");
        typeId = getIntent().getStringExtra("typeId");
        orginType = getIntent().getStringExtra("origin");
        fromType = getIntent().getStringExtra("fromType");
        Log.e(TAG, "DynamicCaptureDetatilsActivity.initView:---orginType:"+orginType+"---fromType:"+fromType);
        // fromType "1" passes a neighbour item, "2" passes a personal item (with an empty
        // neighbour item made to receive counts), and other values start with an empty item and
        // fetch at once.
        if (getIntent().getSerializableExtra("dynamicContent") != null){
            if (fromType.equals("1")) {
                neighborDynamicItem = (NeighborDynamicRes.NeighborDynamicItem) getIntent().getSerializableExtra("dynamicContent");
            } else if (fromType.equals("2")) {    // 我的动态
                dynamicItem = (MyDynamicRes.MyDynamicItem) getIntent().getSerializableExtra("dynamicContent");
                neighborDynamicItem = new NeighborDynamicRes.NeighborDynamicItem(); // 初始化
            } else {
                neighborDynamicItem = new NeighborDynamicRes.NeighborDynamicItem();
                requestData();
            }
        }else neighborDynamicItem = new NeighborDynamicRes.NeighborDynamicItem();


        statusBarHeight = StatusBarCompat.getStatusBarHeight(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes initData clear the list and replace it rather than
                // append.
                page = 1;
                requestData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, failed lowers it again so
                // the same page is asked for next time.
                page++;
                requestData();
            }
        });
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the comments do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setReboundDuration(100);


        // Runs after the refresh listeners are set, and itself issues the first page request.
        processLogic();
    }

    protected void processLogic() {
        newsCommentRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newsCommentRecyclerView.setLayoutManager(layoutManager);
        // Two-pixel divider drawn in the base background colour between comments.
        newsCommentRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.baseBackground), true));
        // The adapter reports follow-up and accept taps back to this activity through the two
        // listener interfaces it implements.
        adapter = new LinliDetailsCommentAdapter(this, commentList, typeId);
        newsCommentRecyclerView.setAdapter(adapter);

        // The "wuyeperson" origin shows the header from the intent model and hides the bottom
        // action bar; otherwise the body arrives as HTML for the WebView.
        if (orginType.equals("wuyeperson")) {
            llItemReleaseRoot.setVisibility(View.VISIBLE);
            llBbottom.setVisibility(View.GONE);
            if (fromType.equals("1")) {
                tvNickname.setText(neighborDynamicItem.getSenderName());
                GlideApp.with(this)
                        .load(neighborDynamicItem.getSenderHeader())
                        .circleCrop()
                        .placeholder(R.mipmap.morentouxiang_y)
                        .error(R.mipmap.morentouxiang_y)
                        .into(ivHeader);

                // A very large line limit lets the full post text show instead of a truncated
                // preview.
                tvContent.setMaxLines(10000000);
                // Post text is stored with Java escapes, so unescapeJava turns, for example, a
                // literal backslash-n into a real line break before display.
                tvContent.setText(StringEscapeUtils.unescapeJava(neighborDynamicItem.getSenderContent()));

                if (neighborDynamicItem.getSenderImgArr() == null || neighborDynamicItem.getSenderImgArr().size() <= 0) {
                    bgaPhotos.setVisibility(View.GONE);
                } else {
                    // Picture URLs are copied into a new list that the nine-picture layout takes
                    // as its data.
                    ArrayList<String> imagUrls = new ArrayList<>();
                    ArrayList<String> bgaphotos = (ArrayList<String>) neighborDynamicItem.getSenderImgArr();
                    for (String repairImg : bgaphotos) {
                        imagUrls.add(repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    // The delegate sends picture taps to onClickNinePhotoItem for preview.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                }
            } else if (dynamicItem != null) {
                // 我的动态
                tvNickname.setText(dynamicItem.getName());
                GlideApp.with(this)
                        .load(dynamicItem.getHeaderUrl())
                        .circleCrop()
                        .placeholder(R.mipmap.morentouxiang_y)
                        .error(R.mipmap.morentouxiang_y)
                        .into(ivHeader);

                tvContent.setMaxLines(10000000);
                tvContent.setText(StringEscapeUtils.unescapeJava(dynamicItem.getText()));

                if (dynamicItem.getPics() == null || dynamicItem.getPics().size() <= 0) {
                    bgaPhotos.setVisibility(View.GONE);
                } else {
                    ArrayList<String> imagUrls = new ArrayList<>();
                    ArrayList<String> bgaphotos = (ArrayList<String>) dynamicItem.getPics();
                    for (String repairImg : bgaphotos) {
                        imagUrls.add(repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                }
            }
        } else {
            // JavaScript is needed because the image resize and click scripts are run by loading
            // javascript: URLs after the page finishes.
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            //设置WebView属性能够执行Javascript脚本
            MyWebViewClient myWebViewClient = new MyWebViewClient();
            mWebView.setWebViewClient(myWebViewClient); // 设置Web视图

            JavaScriptInterface javascriptInterface = new JavaScriptInterface(this);
            // The bridge name "imagelistner" must match the window.imagelistner call in the script
            // built by addImageClickListner.
            mWebView.addJavascriptInterface(javascriptInterface, "imagelistner");//添加js监听 这样html就能调用客户端
        }
        requestData();
    }


    @Override
    protected void requestData() {
        // Code 1 marks the detail and comment request, whose result success hands to initData with
        // the current page.
        linliDynamicDetailsPresenter.getdynamicCommentData(1, dynamicId, typeId, page);
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Ends both the refresh and load-more indicators, since the caller does not track which one
     * started the request.
     */
    private void stopRefresh() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 网络成功状态回调
     */
    @Override
    public void success(int requestCode, Object o) {
        // Indicators are stopped first, so every response code ends the spinner.
        stopRefresh();
        if (requestCode == 1) {
            linliDetailsCommentBean = (LinliDetailsCommentBean) o;
            initData(linliDetailsCommentBean);
        } else if (requestCode == 2) {
            ToastUtil.showToast("点赞成功");
            linliZanIv.setImageResource(R.mipmap.linli_dianzan);
            // The count text was set by initData from the server, so it parses as an integer; for
            // example "5" becomes 6 on screen and in neighborDynamicItem.
            zanNum = Integer.parseInt(linliDetailsZanNumTv.getText().toString());
            linliDetailsZanNumTv.setVisibility(View.VISIBLE);
            linliDetailsZanNumTv.setText("" + (zanNum + 1));
            linliDetailsZanNumTv.setTextColor(UIUtils.getColor(R.color.white));
            isZan = true;

            // The updated count and like flag are stored on the item returned to the caller when
            // the page closes.
            neighborDynamicItem.setZanCount("" + (zanNum + 1));
            neighborDynamicItem.setIsZan(true); // 点赞成功
        } else if (requestCode == 3) {
            ToastUtil.showToast("发布成功");
            // After a new comment the list is reloaded from page 1 so it shows the fresh entry.
            page = 1;
            requestData();
        } else if (requestCode == 4) {
            ToastUtil.showToast("发布成功");
            page = 1;
            requestData();
        } else if (requestCode == 5) {
            ToastUtil.showToast("采纳成功");
            page = 1;
            requestData();
        } else if (requestCode == 6) {
            Log.e(TAG, "CommunityRecommendDetatilsActivity.success:分享统计");
            // Share count grows the same way as likes: a shown "2" becomes "3", and the new text
            // is copied into the returned item.
            String yuan_count = linliShareNumTv.getText().toString();
            linliShareNumTv.setVisibility(View.VISIBLE);
            linliShareNumTv.setText((Integer.parseInt(yuan_count) + 1) + "");
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();

            neighborDynamicItem.setShareCount(linliShareNumTv.getText().toString());
        } else if (requestCode == 7) {
            ToastUtil.showToast("操作成功");
            // autoRefresh triggers the refresh listener, which resets the page to 1 and refetches.
            smartRefreshLayout.autoRefresh();
        } else if (requestCode == 8) {
            ToastUtil.showToast("操作成功");
            smartRefreshLayout.autoRefresh();
        }
    }


    private void initData(LinliDetailsCommentBean linliDetailsCommentBean) {
        final LinliDetailsCommentBean.DataBean datasBean = linliDetailsCommentBean.getData();
        // The body is loaded once: replaceBlank strips tabs and line breaks, and the replaceAll
        // removes every backslash, so a stored fragment like <\/p> becomes </p>.
        if (isFirst && page == 1) {
            mWebView.loadDataWithBaseURL(null, replaceBlank(datasBean.getSenderContent()).replaceAll("\\\\", ""), "text/html", "utf-8", null);
        }
        Log.d(TAG, "initData: " + replaceBlank(datasBean.getSenderContent()).replaceAll("\\\\", ""));
        // Cleared after any response, so a later page-1 refresh never reloads the WebView.
        isFirst = false;
        if (dynamicItem == null && "2".equals(fromType) && page == 1) {
            // Opened from the comment messages, which send no dynamicContent: the post shown is
            // the one in this reply (its pictures are names, as for the share thumbnail).
            tvNickname.setText(datasBean.getSenderName());
            tvContent.setText(StringEscapeUtils.unescapeJava(datasBean.getSenderContent()));
            ArrayList<String> imagUrls = new ArrayList<>();
            for (String img : datasBean.getSenderImgArr()) {
                // Picture names are turned into full URLs by prefixing the image host.
                imagUrls.add("http://images.example/pic/" + img);
            }
            bgaPhotos.setVisibility(imagUrls.isEmpty() ? View.GONE : View.VISIBLE);
            bgaPhotos.setDelegate(this);
            bgaPhotos.setData(imagUrls);
        }

        // A zero count is hidden with INVISIBLE, which keeps the badge's space in the layout.
        if (datasBean.getZanCount().equals("0")) {
            linliDetailsZanNumTv.setVisibility(View.INVISIBLE);
        } else {
            linliDetailsZanNumTv.setVisibility(View.VISIBLE);
        }

        if (datasBean.getCommentCount().equals("0")) {
            linliMessageNumTv.setVisibility(View.INVISIBLE);
        } else {
            linliMessageNumTv.setVisibility(View.VISIBLE);
        }

        if (datasBean.getShareCount().equals("0")) {
            linliShareNumTv.setVisibility(View.INVISIBLE);
        } else {
            linliShareNumTv.setVisibility(View.VISIBLE);
        }

        // These strings are the numbers that the like and share success branches parse and
        // increment.
        linliDetailsZanNumTv.setText(datasBean.getZanCount());
        linliMessageNumTv.setText(datasBean.getCommentCount());
        linliShareNumTv.setText(datasBean.getShareCount());

        // Syncs the local like flag with the server and chooses the filled or hollow like icon.
        isZan = datasBean.getIsZan();
        if (datasBean.getIsZan()) {
            linliZanIv.setImageResource(R.mipmap.linli_dianzan);
        } else {
            linliZanIv.setImageResource(R.mipmap.linli_dianzan_h);
        }
        boolean isMyDynamic = datasBean.getIsMyDynamic();

        // An empty result on a later page only shows a toast; on page 1 the empty-state text
        // replaces the list.
        if (datasBean.getCommentary() == null || datasBean.getCommentary().size() == 0) {
            if (page != 1) {
                ToastUtil.showToast("暂无更多评论");
            } else if (page == 1) {
                newsNoContentTv.setVisibility(View.VISIBLE);
                newsCommentRecyclerView.setVisibility(View.GONE);
            }
        } else {
            newsNoContentTv.setVisibility(View.GONE);
            newsCommentRecyclerView.setVisibility(View.VISIBLE);
            //adapter使用
            if (page == 1) {
                commentList.clear();
            }
            commentList.addAll(datasBean.getCommentary());
            adapter.setData(commentList, isMyDynamic, isFinish);
        }

        // The comment count goes to the returned item so the caller can update its own list entry.
        neighborDynamicItem.setCommentCount(datasBean.getCommentCount()); // 评论个数
    }

    /**
     * 网络失败状态回调
     */
    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        if (requestCode == 1) {
            ToastUtil.showToast("获取详情信息失败");
            // Stepping the page back after a failed load-more means, for example, that a failed
            // page 3 returns to 2 and the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }
        } else if (requestCode == 2) {
            ToastUtil.showToast(msg);
            // A failed like restores the hollow icon and clears the flag so the user can try
            // again.
            linliZanIv.setImageResource(R.mipmap.linli_dianzan_h);
            isZan = false;
        } else if (requestCode == 3) {
            ToastUtil.showToast(msg);
        } else if (requestCode == 4) {
            ToastUtil.showToast("发布失败");
        } else if (requestCode == 5) {
            ToastUtil.showToast("采纳失败");
        } else if (requestCode == 6) {
            Log.e(TAG, "failed: 分享统计失败=-----------------------------");
        } else if (requestCode == 7) {
            ToastUtil.showToast(msg);
        } else if (requestCode == 8) {
            ToastUtil.showToast(msg);
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.linli_details_write_comment_ll, R.id.linli_share_ll, R.id.linli_zan_ll, R.id.linli_message_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linli_details_write_comment_ll:
                // 评论
                showPop(commonTitleTv, "评价");
                break;

            // 分享
            case R.id.linli_share_ll:
                // Sharing needs the share URL from the detail response, so taps before the first
                // successful fetch are ignored.
                if (linliDetailsCommentBean == null) {
                    break;
                }
                final LinliDetailsCommentBean.DataBean item = linliDetailsCommentBean.getData();
                final PopupFromBottomToother popup = new PopupFromBottomToother(
                        DynamicCaptureDetatilsActivity.this, "分享", new PopClickCallBack() {
                    @Override
                    public void selectPosition(int position) {
                        // Positions 1 to 3 map to the three share platforms; any other position
                        // leaves the platform null.
                        SHARE_MEDIA share_media = null;
                        switch (position) {
                            case 1:    // QQ
                                share_media = SHARE_MEDIA.QQ;
                                break;
                            case 2:    // 微信
                                share_media = SHARE_MEDIA.WEIXIN;
                                break;
                            case 3:    // 支付宝
                                share_media = SHARE_MEDIA.ALIPAY;
                                break;
                        }
                        shareWeb(item, share_media);
                    }
                }, (statusBarHeight + DensityUtil.dip2px(this, 45)));
                popup.showPopupWindow();
                break;

            case R.id.linli_zan_ll:
                // 点赞
                if (isZan) {
                    ToastUtil.showToast("您已经点过赞了");
                } else linliDynamicDetailsPresenter.addZanInfo(2, dynamicId, "1", typeId);
                break;

            case R.id.linli_message_ll:
                showPop(commonTitleTv, "评价");
                break;

            case R.id.common_title_back_iv:
                // The back arrow returns the updated item exactly as onBackPressed does.
                Intent intent = new Intent();
                intent.putExtra("detailsContent", neighborDynamicItem);
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /*
  弹出菜单
   */
    public void showPop(View parent, final String type) {

        // A new popup is built on each call. Type "评价" publishes a top-level comment with code 3,
        // and any other type publishes a follow-up to addCommentId with code 4.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_comment, null);
        final TextView tvPublish = view.findViewById(R.id.tv_publish);
        final EditText etcomment = view.findViewById(R.id.et_comment);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable lets the EditText take keyboard input, and the background drawable together
        // with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.AnimationFromBottom);
        // Resize mode pushes the popup up above the soft keyboard instead of letting the keyboard
        // cover it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        etcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The publish button turns grey while the field is empty and yellow once it holds
                // text.
                if (StringUtils.isEmpty(editable.toString())) {
                    tvPublish.setBackgroundResource(R.drawable.background_gray_rectangle);
                } else {
                    tvPublish.setBackgroundResource(R.drawable.rectangle_background_solid_yellow);
                }
            }
        });

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交评论
                String etContent = etcomment.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text is rejected and the popup stays
                // open.
                if (StringUtils.isEmpty(etContent)) {
                    ToastUtil.showToast("请填写评论内容");
                    return;
                } else {
                    String encoudeContent = etContent;
                    if (type.equals("评价")) {
                        linliDynamicDetailsPresenter.linLISubmitComment(3, dynamicId, encoudeContent, typeId);
                    } else {//追评
                        linliDynamicDetailsPresenter.linLIAddComment(4, addCommentId, encoudeContent);
                    }
                    popupWindow.dismiss();
                }
            }
        });
        //手动设置 键盘弹出
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etcomment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 400);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The page is dimmed to 70% opacity while the popup is open; onDismiss restores it to full
        // opacity.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = DynamicCaptureDetatilsActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                DynamicCaptureDetatilsActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library gets the activity result so it can finish its login and share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when the page is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        // Back returns the updated item with RESULT_OK and finishes, instead of calling the
        // default back handling.
        Intent intent = new Intent();
        intent.putExtra("detailsContent", neighborDynamicItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void shareWeb(final LinliDetailsCommentBean.DataBean item, SHARE_MEDIA platform) {

        // An empty share URL stops the share with a toast before anything is built.
        String WebUrl = item.getShareUrl();
        if (StringUtils.isEmpty(WebUrl)) {
            ToastUtil.showToast("分享链接不能为空");
            return;
        }
        String title = item.getSenderName();
        String imageUrl = "";
        // The first post picture becomes the thumbnail; a post without pictures uses the app icon.
        if (item.getSenderImgArr().size() > 0) {
            imageUrl = "http://images.example/pic/" + item.getSenderImgArr().get(0);
        }
        UMWeb web = new UMWeb(WebUrl);
        web.setTitle(title);//标题
        web.setDescription("您有一条邻里动态,请点击查看");
        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(DynamicCaptureDetatilsActivity.this, R.mipmap.app_icon));  //缩略图
        } else {
            web.setThumb(new UMImage(DynamicCaptureDetatilsActivity.this, imageUrl));  //缩略图
        }

        new ShareAction(DynamicCaptureDetatilsActivity.this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // A completed share is reported with code 6, and the success branch for
                        // that code then raises the on-screen share count.
                        linliDynamicDetailsPresenter.shareTongJi(6, item.getDynamicId(), typeId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        Toast.makeText(DynamicCaptureDetatilsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(DynamicCaptureDetatilsActivity.this, "取消了分享", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }

    /**
     * Shows the WebView and comment area only after the page has loaded, then injects the image
     * scripts.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 加载结束后显示内容
            mWebView.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            // Both scripts query the img elements, so they run only once the page has finished
            // loading.
            addImageClickListner();
            imgReset();//重置webview中img标签的图片大小
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl keeps every link inside this WebView instead of handing
            // it to another app.
            view.loadUrl(url);//使用当前WebView处理跳转
            return true;//true表示此事件在此处被处理，不需要再广播
        }
    }

    private void imgReset() {
        // Sets each image's max width to 100% so wide pictures shrink to fit the WebView width.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    /**
     * 监听图片的点击事件
     */
    private void addImageClickListner() {
        // Gives each img an onclick that passes its src to the Java bridge registered as
        // imagelistner.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +//通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行js的交互
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * 功能：去除文本中的制表符和换行符
     */
    public static String replaceBlank(String str) {
        // Null input yields an empty string; otherwise every tab, CR and LF is removed, so
        // "a\tb\r\nc" becomes "abc".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        //点击图片回调方法
        //必须添加注解,否则无法监听点击事件
        @JavascriptInterface
        public void openImage(String img) {
            // Receives the tapped image's src as img and writes a log line.
            Log.i("TAG", "响应点击事件!");
        }

    }

    // 追评
    @Override
    public void toConemmntPopup(String commentId) {
        // The id is stored before the popup opens, so the publish tap sends the follow-up with
        // code 4 to this comment.
        addCommentId = commentId;
        showPop(commonTitleTv, "追评");
    }

    // 采纳
    @Override
    public void toAcceptConemmnt(String status) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 点击九宫格图片进行预览
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // A single picture is previewed on its own; with several, the whole set opens at the
        // tapped position.
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null);
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
