/*
 * Shows the details of one evaluation. initView binds the views, reads the "evaluateId" extra and
 * calls requestData, which asks watchEvaluatePresenter for the detail under request code 1.
 * success fills the avatar, name, time, text and star rating from the returned data and, when
 * image names are present, shows them in a nine-photo grid. Tapping a grid photo opens a preview
 * of that photo alone or of the whole set at the tapped position. Failures are ignored.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.WatchEvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class WatchEvaluateInfoActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_left_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.iv_evaluate_header)
    ImageView ivEvaluateHeader;
    @BindView(R.id.tv_evaluate_nickname)
    TextView tvEvaluateNickname;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.repair_evaluate_rating_bar)
    RatingBar repairEvaluateRatingBar;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.bga_evaluate_photos)
    BGANinePhotoLayout bgaEvaluatePhotos;
    @BindView(R.id.repair_evaluate_user_info)
    LinearLayout repairEvaluateUserInfo;
    /**
     * Starts as an empty bean and is replaced only when a response carries data.
     */
    private WatchEvaluateBean.DataBean dataBean = new WatchEvaluateBean.DataBean();
    private String evaluateId;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_watch_evaluate_info);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("评价详情");
        evaluateId = getIntent().getStringExtra("evaluateId");
        // Starts the fetch as soon as the id is known.
        requestData();
    }

    @Override
    protected void requestData() {
        watchEvaluatePresenter.getEvaluateDetail(1, evaluateId);
    }

    @Override
    public void success(int requestCode, Object o) {
        // Only request code 1, the detail call from requestData, is handled; a response with null
        // data leaves the screen as inflated.
        if (requestCode == 1) {
            WatchEvaluateBean watchEvaluateBean = ((WatchEvaluateBean) o);
            if (watchEvaluateBean.getData()!=null) {
                dataBean = watchEvaluateBean.getData();
                // The stored photo name is appended to a fixed image base path; the default avatar
                // shows while loading and on error, and circleCrop makes the image round.
                GlideApp.with(this).load("http://img.example/pic/" + dataBean.getPhotoUrl()).circleCrop().error(R.mipmap.morentouxiang_y).placeholder(R.mipmap.morentouxiang_y).into(ivEvaluateHeader);
                tvEvaluateNickname.setText(dataBean.getDispatchName());
                tvEvaluateTime.setText(dataBean.getDispatchTime());
                tvEvaluateContent.setText(dataBean.getContext());
                //评价星级
                repairEvaluateRatingBar.setProgress(Integer.parseInt(dataBean.getEvaluate()));
                // Full URLs for the grid are built the same way as the avatar's, for example the
                // name "a.jpg" becomes the base path followed by "a.jpg".
                ArrayList<String> imagUrls = new ArrayList<>();
                // With a null or empty list, the grid is left as the layout sets it and no
                // delegate is attached.
                if (dataBean.getImg() != null && dataBean.getImg().size() > 0) {
                    ArrayList<String> bgaphotos = (ArrayList<String>) dataBean.getImg();
                    for (String repairImg:bgaphotos){
                        imagUrls.add("http://img.example/pic/"+repairImg);
                    }
                    bgaEvaluatePhotos.setVisibility(View.VISIBLE);
                    // Routes taps on grid items to onClickNinePhotoItem.
                    bgaEvaluatePhotos.setDelegate(this);
                    bgaEvaluatePhotos.setData(imagUrls);
                }
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null);
            // One image is previewed alone; with more, the full list opens at the tapped index,
            // for example tapping the third of five opens the preview at position 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }


    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
