/*
 * Shows a title bar and a vertical list of property teams. The list is built in onCreate from four
 * fixed "111" strings, and no request is made, so it never changes after creation. The empty view
 * is set on the adapter but stays hidden while items holds those entries. Only the back image
 * reacts to clicks, finishing the activity.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.PropertyTeamAdapter;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SwitchPropertyActivity extends AppCompatActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    /**
     * Backing list for the adapter, filled once in onCreate.
     */
    List<String> items = new ArrayList<>();
    private View emptyView;
    private PropertyTeamAdapter adapter;
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_property);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("主企业");
        items.add("111");
        items.add("111");
        items.add("111");
        items.add("111");
        rvTeam.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTeam.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(1), 0xfff0f0f0));
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvTeam.getParent(), false);
        adapter = new PropertyTeamAdapter(R.layout.item_property_team, items);
        rvTeam.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }


    /**
     * Both ids are bound to this method, but only the back image has a case; a click on the left
     * title text does nothing.
     */
    @OnClick({R.id.common_title_back_iv, R.id.common_title_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}
