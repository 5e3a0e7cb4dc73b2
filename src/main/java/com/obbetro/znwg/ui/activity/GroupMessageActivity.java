/*
 * Lists the group chats the current user belongs to and opens a conversation for the tapped group.
 * requestData reads the stored rid and asks groupMessagePresenter for the groups. success refills
 * the shared dataBeans list in place and notifies the adapter, and both success and failed stop
 * the refresh animation. Pull to refresh repeats the same request, loading more is disabled, and
 * an empty view prompts the user while the list has no items.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.GroupMessageAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.SearchGroupBean;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.group_recycler_view)
    RecyclerView groupRecyclerView;
    @BindView(R.id.group_refresh)
    SmartRefreshLayout groupRefresh;
    /**
     * The same instance is handed to the adapter, so it must be changed in place with clear and
     * addAll, not reassigned, or the adapter would keep showing the old list.
     */
    private List<SearchGroupBean.DataBean> dataBeans=new ArrayList<>();
    private GroupMessageAdapter adapter;
    @Override
    public void success(int requestCode, Object o) {
        stopRefresh();
        SearchGroupBean searchGroupBean= (SearchGroupBean) o;
        // A null or empty reply leaves the previous items on screen; the list is only replaced
        // when at least one group comes back.
        if (searchGroupBean.getDatas()!=null&&searchGroupBean.getDatas().size()>0)
        {
            dataBeans.clear();
            dataBeans.addAll(searchGroupBean.getDatas());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        ToastUtil.showToast(msg);


    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_message);
        ButterKnife.bind(this);
        commonTitleTv.setText("群聊");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        groupRecyclerView.setLayoutManager(layoutManager);
        groupRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.baseBackground), true));
        adapter=new GroupMessageAdapter(dataBeans,this);
        groupRecyclerView.setAdapter(adapter);

        groupRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        groupRefresh.setEnableScrollContentWhenLoaded(true);

        // Only pull to refresh is active, so every load fetches the full group list again.
        groupRefresh.setEnableLoadMore(false);
        groupRefresh.setReboundDuration(100);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes dataBeans, the list the adapter displays; the group id and name
                // go to RongIM to open that group's conversation.
                RongIM.getInstance().startGroupChat(GroupMessageActivity.this,dataBeans.get(position).getGroupId(),dataBeans.get(position).getGroupName());
            }
        });
        // Inflated without a parent and handed to the adapter, which shows it while the list is
        // empty. Setting its text afterwards still works because it is the same view object.
        View view= LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null);
        adapter.setEmptyView(view);
        TextView textView=view.findViewById(R.id.empty_view_tv);
        textView.setText("你还没有加入任何群聊~");
        // First load when the screen opens; later loads come only from pull to refresh.
        requestData();

    }

    private void stopRefresh() {
        groupRefresh.finishRefresh();
        // Both finish calls are made so that whichever animation is running stops.
        groupRefresh.finishLoadMore();
    }

    @Override
    protected void requestData() {
        String rid = SPUtils.getString(this, "rid", "");
        groupMessagePresenter.searchUserInGroup(1, rid);
    }

    @Override
    protected void initInjector() {

    }


    @OnClick(R.id.common_title_back_iv)
    public void onClick() {
        finish();
    }
}
