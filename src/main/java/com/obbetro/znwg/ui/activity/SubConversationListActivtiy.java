/*
 * Shows a title bar above the subconversationlist layout. The back image is made visible and
 * finishes the activity when tapped. The title is a fixed work notice label followed by the
 * community name stored in preferences. Unlike BaseActivity screens, it extends FragmentActivity
 * directly and sets its own click listener instead of using a bound click method.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.utils.SPUtils;

public class SubConversationListActivtiy extends FragmentActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Empty when no community name is stored, leaving only the label.
        String communityName = SPUtils.getString(this, "communityName", "");
        commonTitleTv.setText("工作通知：" + communityName);
    }
}
