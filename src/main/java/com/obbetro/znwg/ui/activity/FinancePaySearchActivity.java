/*
 * Searches receivables by room number and shows the results as a paged list, opening the bill
 * detail screen for a tapped row. Pressing Enter in the search box stores the trimmed text and
 * starts the refresh layout's auto refresh. The refresh listener resets page to 1, and requestData
 * sends the query with page size 10 under request code 1. Load-more raises page before requesting.
 * success replaces the list on page 1 and appends on later pages, while failed steps the page
 * back, so search_content and page are the state shared between the listeners and the callbacks.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.FinanceSearchAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.SearchReceivableListBean;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FinancePaySearchActivity extends BaseActivity {


    @BindView(R.id.img_main_black)
    ImageView imgMainBlack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_main_cancle)
    TextView tvMainCancle;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.survey_recycler)
    RecyclerView surveyRecycler;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Built over the same list object, so the list is changed in place and then
     * notifyDataSetChanged is called; replacing the list would leave the adapter showing the old
     * one.
     */
    private FinanceSearchAdapter receivableAdapter;
    private List<SearchReceivableListBean.DataBean> searchReceivableList = new ArrayList<>();
    /**
     * One-based page number, raised before each load-more and restored by failed.
     */
    private int page = 1;
    /**
     * Set only when Enter is pressed with non-empty text, so refresh and load-more reuse the last
     * submitted query even after the box is edited or cleared.
     */
    private String search_content;

    @Override
    public void success(int requestCode, Object o) {
        // Both indicators are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        stopRefresh();
        SearchReceivableListBean receivableListBean = (SearchReceivableListBean) o;
        // A null and an empty result list are handled the same way.
        if (receivableListBean.getDatas() != null && receivableListBean.getDatas().size() > 0) {
            // Page 1 replaces the rows and later pages append, e.g. a second page of 10 rows grows
            // the list from 10 to 20.
            if (page == 1) {
                searchReceivableList.clear();
            }
            searchReceivableList.addAll(receivableListBean.getDatas());
            receivableAdapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the rows left by an earlier search, while an empty later
            // page keeps the list and only reports that there is no more data.
            if (page == 1) {
                ToastUtil.showToast("抱歉,搜索不到此房号信息~");
                searchReceivableList.clear();
                receivableAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN handles each Enter press once, not again when the key is
                // released.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search_content = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search_content)) {
                        page = 1;
                        // Animates a pull-down whose OnRefreshListener sends the actual request;
                        // the numbers set the animation's delay, duration and drag rate.
                        refreshView.autoRefresh(50,100,1);

                    } else {
                        ToastUtil.showToast("请输入搜索房号");
                    }
                }
                // Returning false lets the key event continue to the edit text's default handling.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so spaces alone
                // keep it hidden.
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        surveyRecycler.setLayoutManager(layoutManager);
        surveyRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.baseBackground), true));
        receivableAdapter = new FinanceSearchAdapter(searchReceivableList, this);
        surveyRecycler.setAdapter(receivableAdapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down before any search was submitted only shows a toast.
                if (StringUtils.isEmpty(search_content)) {
                    ToastUtil.showToast("请输入搜索的房号");
                } else {
                    page = 1;
                    requestData();
                }
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and failed lowers it again if the request
                // fails.
                page++;
                requestData();
            }
        });
        receivableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FinancePaySearchActivity.this, FinanceHavePayDetailsActivity.class);
                // Status "1" opens the detail as unpaid (type 0) and "2" as paid (type 1); any
                // other status puts no type, so the detail screen falls back to type 0.
                if ("1".equals(searchReceivableList.get(position).getStatus())) {
                    intent.putExtra("type", 0);
                } else if ("2".equals(searchReceivableList.get(position).getStatus())) {
                    intent.putExtra("type", 1);
                }
                // The row's cost id becomes the detail screen's "id" extra, which it uses for its
                // request.
                intent.putExtra("id",searchReceivableList.get(position).getCostId());
                startActivity(intent);
            }
        });
        refreshView.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a second request.
        refreshView.setEnableLoadMoreWhenContentNotFull(false);
        refreshView.setReboundDuration(100);
    }

    /**
     * Safe to call whichever indicator is running, as both are finished together.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    @Override
    protected void requestData() {
        //收起软键盘后按房号搜索
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before every request so the results are not covered.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Request code 1 and a page size of 10 rows.
        financePayDetailsPresenter.searchReceivableList(1, search_content, page, 10);
    }


    @OnClick({R.id.img_main_black, R.id.iv_clear, R.id.tv_main_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and clear only empty the text box; search_content and the listed rows stay as
            // they were.
            case R.id.tv_main_cancle:

                etSearch.setText("");
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.img_main_black:
                finish();
                break;
        }

    }
}
