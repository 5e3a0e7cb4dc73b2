/*
 * Lists common questions and opens the detail screen for a tapped one. initView sets up a vertical
 * list with dividers, requests the list (code 1) and wires clicks and an empty view. Each response
 * replaces the whole of mData and refreshes the adapter; tapping an item passes its functionId and
 * functionName to FaqDetailActivity, and tapping the empty view repeats the request.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obbetro.znwg.adapter.FaqAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.CommonQuestionListRes;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;

    private FaqAdapter adapter;
    /**
     * The list given to the adapter; success empties and refills this same list, and item clicks
     * read from it by position.
     */
    private List<CommonQuestionListRes.ItemCommonFunction> mData = new ArrayList<>();
    private int page = 1;

    private View emptyView;
    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("常见问题");

        rvFaq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Dividers are 1 dp high in the opaque colour 0xfff0f0f0.
        rvFaq.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(1), 0xfff0f0f0));
        adapter = new FaqAdapter(R.layout.item_faq, mData);
        rvFaq.setAdapter(adapter);

        // The request is sent before the click listener and empty view are attached; its result is
        // delivered later through success, after initView returns.
        requestData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonQuestionListRes.ItemCommonFunction itemCommonFunction = mData.get(position);
                Intent intent = new Intent(FaqActivity.this, FaqDetailActivity.class);
                // These two extras are the keys FaqDetailActivity reads to load and title the
                // detail page.
                intent.putExtra("functionId", itemCommonFunction.getFunctionId());
                intent.putExtra("functionName", itemCommonFunction.getFunctionName());
                startActivity(intent);
            }
        });

        // Inflated against the list's parent with attachToRoot false so it takes its layout params
        // without being added there directly.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvFaq.getParent(), false);
        adapter.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the list request.
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        faqPresenter.getCommonFunctionList(1, "znwg");

    }


    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Clearing first makes each response replace the list rather than append to it.
        mData.clear();
        List<CommonQuestionListRes.ItemCommonFunction> workGuides = (List<CommonQuestionListRes.ItemCommonFunction>) o;
        mData.addAll(workGuides);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @OnClick({R.id.common_title_back_iv, R.id.wv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}
