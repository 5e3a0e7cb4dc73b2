/*
 * Asks the user to draw an unlock pattern twice on CustomLockView to set or change the gesture
 * password. The first completion marks the touched points on nine preview ImageViews and asks for
 * a second drawing. The second completion saves the pattern through LockUtil, turns the lock on
 * and finishes with RESULT_OK. The times counter carries state between the two callbacks, and
 * onError only changes the warning text.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingGesturePwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.tvWarn)
    TextView tvWarn;
    @BindView(R.id.cl)
    CustomLockView cl;

    /**
     * Preview dots in grid order; a pattern index is used as a position in list, so each index
     * must fall between 0 and 8.
     */
    private ImageView iva, ivb, ivc, ivd, ive, ivf, ivg, ivh, ivi;
    private int login_type;
    private Context context;
    private List<ImageView> list=new ArrayList<>();
    /**
     * 0 before the first drawing and 1 after it; nothing in this class sets it back to 0.
     */
    private int times=0;
    private int[] mIndexs = null;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_gesture_pwd);
        ButterKnife.bind(this);
        cl.setTag("0");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // A missing or 0 installGesture extra means set mode, and any other value means modify
        // mode; the mode changes only the title and the toast.
        login_type = getIntent().getIntExtra("installGesture", 0);
        context = this;
        if (login_type == 0) {
            commonTitleTv.setText("设置手势密码");
        } else {
            commonTitleTv.setText("修改手势密码");
        }
        iva = (ImageView) findViewById(R.id.iva);
        ivb = (ImageView) findViewById(R.id.ivb);
        ivc = (ImageView) findViewById(R.id.ivc);
        ivd = (ImageView) findViewById(R.id.ivd);
        ive = (ImageView) findViewById(R.id.ive);
        ivf = (ImageView) findViewById(R.id.ivf);
        ivg = (ImageView) findViewById(R.id.ivg);
        ivh = (ImageView) findViewById(R.id.ivh);
        ivi = (ImageView) findViewById(R.id.ivi);
        list.add(iva);
        list.add(ivb);
        list.add(ivc);
        list.add(ivd);
        list.add(ive);
        list.add(ivf);
        list.add(ivg);
        list.add(ivh);
        list.add(ivi);

        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                // Kept in a field so that the second completion saves the pattern it has just
                // received.
                mIndexs=indexs;
                if(times==0){
                    for(int i=0;i<indexs.length;i++){
                        // For example, indexs {0, 4, 8} highlights iva, ive and ivi.
                        list.get(indexs[i]).setImageResource(R.mipmap.gesturecirlebrownsmall);
                    }
                    tvWarn.setText("再次绘制解锁图案");
                    tvWarn.setTextColor(ContextCompat.getColor(context, R.color.white));
                    times++;
                }else if(times==1){

                    // At this point mIndexs holds the second drawing, which is the pattern saved
                    // to disk.
                    LockUtil.setPwdToDisk(SettingGesturePwdActivity.this, mIndexs);
                    LockUtil.setPwdStatus(SettingGesturePwdActivity.this, true);
                    if (login_type == 0) {
                        ToastUtil.showToast("设置手势密码成功");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        ToastUtil.showToast("修改手势密码成功");
                        setResult(RESULT_OK);
                        finish();
                    }


                }
            }

            @Override
            public void onError() {
                tvWarn.setText("与上一次绘制不一致，请重新绘制");
                tvWarn.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            }
        });

        commonTitleBackIv.setOnClickListener(this);

    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }


}
