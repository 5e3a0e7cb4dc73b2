/*
 * Shows a paged list of house-binding applications, fetched through authenticatePresenter 10 items
 * per page. The SmartRefreshLayout refresh and load-more callbacks set page and then call
 * requestData; the reply arrives in success or failed, which merge the page into mData, the list
 * the adapter draws. Tapping a row, or its approve or reject button, opens HouseBindDetailActivity
 * for a result and records the tapped index in clickPosition. When that screen returns RESULT_OK,
 * the row is removed locally. The title's right-hand text opens HouseBindHistoryActivity.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.HouseBindApplyAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.AuthenticateListBean;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产绑定页面
 */
public class HouseBindActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.rv_house_bind)
    RecyclerView rvHouseBind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The adapter is given this same list object, so it is changed in place and each change is
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter drawing
     * the old one.
     */
    private List<AuthenticateListBean.ItemAuthenticate> mData = new ArrayList<>();

    private HouseBindApplyAdapter adapter;

    /**
     * Current 1-based page. Refresh resets it to 1, load-more increments it before the request,
     * and failed undoes that increment.
     */
    private int page = 1;
    private View emptyView;

    /**
     * Index of the last tapped row, -1 until the first tap; onActivityResult removes the row at
     * this index.
     */
    int clickPosition = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_bind);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("房产绑定");

        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("历史记录");

        rvHouseBind.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Draws a 5dp divider between rows in opaque light grey (ARGB 0xfff0f0f0).
        rvHouseBind.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new HouseBindApplyAdapter(R.layout.item_house_bind ,mData ,this);
        rvHouseBind.setAdapter(adapter);
        // Inflated with the RecyclerView's parent only to get layout params, and not attached
        // (false), because the adapter shows it itself whenever mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvHouseBind.getParent(), false);
        adapter.setEmptyView(emptyView);

        // Starts a refresh as the screen opens (50 ms delay, 100 ms animation, drag rate 1). That
        // fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh(50, 100, 1f);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent(HouseBindActivity.this ,HouseBindDetailActivity.class);
                intent.putExtra("authenticationId", mData.get(position).getAuthenticationId());
                // A claimFlag of "0" opens the detail screen with type 3, where only the reject
                // button stays visible. Any other value sends type 1, which matches no case there,
                // so both buttons stay.
                if("0".equals(mData.get(position).getClaimFlag())){
                    intent.putExtra("type" ,3);
                }else {
                    intent.putExtra("type" ,1);
                }
                // Request code 1 here and 2 below; onActivityResult does not check the request
                // code, only resultCode and clickPosition.
                startActivityForResult(intent , 1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent();
                intent.putExtra("authenticationId", mData.get(position).getAuthenticationId());
                // tv_approve sends type 2, so the detail screen hides its reject button;
                // tv_noapprove sends type 3, so it hides its approve button.
                switch (view.getId()){
                    case R.id.tv_approve:
                        intent.setClass(HouseBindActivity.this ,HouseBindDetailActivity.class);
                        intent.putExtra("type" ,2);
                        break;
                    case R.id.tv_noapprove:
                        intent.setClass(HouseBindActivity.this ,HouseBindDetailActivity.class);
                        intent.putExtra("type" ,3);
                        break;
                }
                startActivityForResult(intent , 2);
            }
        });

        // Tapping the empty placeholder retries the first-page load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments before requesting. If the request fails, failed decrements again, so
                // a failed load of page 2 leaves page at 1 and the next load-more asks for 2
                // again.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more stays disabled while the rows do not yet fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);//回弹动画时长（毫秒）

    }

    @Override
    protected void requestData() {
        // Request code 1, the current page, page size 10. success and failed here ignore the code.
        authenticatePresenter.authenticationList(1 , page ,10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                startActivity(new Intent(HouseBindActivity.this ,HouseBindHistoryActivity.class));
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Ends both indicators, since success cannot tell whether a refresh or a load-more started
        // the request.
        stopRefresh();
        List<AuthenticateListBean.ItemAuthenticate> itemRentBeans = (List<AuthenticateListBean.ItemAuthenticate>) o;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            // Page 1 replaces the list and later pages append to it. An empty page 1 clears the
            // list so the empty view shows, while an empty later page only shows the no-more-data
            // toast.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                mData.clear();
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Undoes the load-more increment so a retry asks for the same page; page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
    }

    public void stopRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // clickPosition is not reset afterwards, so it keeps pointing at the last tapped index.
        Log.e(TAG, "HouseBindActivity.onActivityResult:clickPosition-------------------"+clickPosition );
        // In the shown code, the detail screen sets RESULT_OK only after a successful approve or
        // reject. Leaving it with back gives RESULT_CANCELED, and nothing is removed.
        if(resultCode == RESULT_OK && clickPosition > -1){
            mData.remove(clickPosition);
            adapter.notifyDataSetChanged();
        }
    }
}
