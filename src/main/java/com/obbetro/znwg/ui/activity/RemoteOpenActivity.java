/*
 * Lists remote door-open requests page by page and lets the user open a door either for a listed
 * visitor or directly. The pull-to-refresh layout drives paging: onRefresh resets page to 1,
 * onLoadMore increments it, and requestData asks the presenter for 10 rows of that page using the
 * community and user ids stored in SPUtils. The presenter answers through success and failed,
 * keyed by request code: 1 carries the list, 2 the doors, and 3 and 4 the open results. Tapping a
 * row's open button or the title's right text fetches doors with code 2, a single-choice dialog
 * lists their names, and onInSurveyOptionSelect sends the open call for the picked door. flag and
 * the popup type "1" or "2" keep these two paths apart.
 */
package com.obbetro.znwg.ui.activity;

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
import com.obbetro.znwg.adapter.RemoteOpenAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.model.EntranceGuardRes;
import com.obbetro.znwg.model.RemoteOpenRes;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RemoteOpenActivity extends BaseActivity implements OnSingleOptionSelectListener {



    @BindView(R.id.common_title_back_iv)
    ImageView       commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView        commonTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_open)
    RecyclerView      rvOpen;
    @BindView(R.id.common_title_right_tv)
    TextView        commonTitleRightTv;
    private RemoteOpenAdapter adapter;
    /**
     * 1-based page sent by requestData. It is reset to 1 on refresh and incremented on load-more.
     * failed(1) decrements it again when it is above 1.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter. success(1) clears it for page 1 and appends for later
     * pages, then notifies the adapter, so rows should change only through this list.
     */
    List<RemoteOpenRes.RemoteOpenBean> mData = new ArrayList<>();

    /**
     * Doors from the last code-2 reply. onInSurveyOptionSelect indexes it by the dialog position
     * chosen, which works because the dialog items are built in this list's order.
     */
    private List<EntranceGuardRes.GuardDoorBean> doorBeans;
    /**
     * "1" when a row's open button asked for doors, "2" when the title's direct-open text did.
     * success(2) passes it on as the dialog's popup type.
     */
    String flag = "";

    /**
     * Row whose open button was tapped last. onInSurveyOptionSelect reads it when a door is chosen.
     */
    private int remotePosition;

    /**
     * Row being opened. Set when the open request is sent and read by the code-3 success.
     */
    private int openingPosition;

    private View emptyView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_remote_open);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("远程开门");

        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("直接开门");

        // Starts a refresh whose onRefresh callback, registered further down, loads page 1.
        refreshLayout.autoRefresh(50, 100, 1);

        rvOpen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOpen.addItemDecoration(new DividerItemDecoration(this, 1,
                UIUtils.dip2Px(5), 0xfff0f0f0));

        adapter = new RemoteOpenAdapter(R.layout.item_remote_open, mData, this);
        rvOpen.setAdapter(adapter);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it. The adapter shows it while mData is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvOpen.getParent(), false);
        adapter.setEmptyView(emptyView);
        refreshLayout.autoRefresh(50, 100, 1);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_open:
                        // Marks the row path so that success(2) opens the dialog with popup type
                        // "1".
                        flag = "1";
                        remotePosition = position;
                        RemoteOpenRes.RemoteOpenBean openBean = mData.get(position);
                        // Only rows with apply type "1" request doors; tapping other rows does
                        // nothing. success(3) sets the row's type to "2", so an opened row stops
                        // responding.
                        if (openBean.getApplyType().equals("1")) {
                            // Code 2 asks for the doors for this row's visitor id, using the
                            // stored community and user ids.
                            remoteOpenPresenter.getEntranceGuard(2, SPUtils.getString(RemoteOpenActivity.this, "communityId", ""), SPUtils.getString(RemoteOpenActivity.this, "uid", ""), openBean.getVisitorId());
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries through the same refresh path, so page is reset
                // to 1.
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes success(1) replace mData instead
                // of appending to it.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);//回弹动画时长（毫秒）

    }

    @Override
    protected void requestData() {
        // Code 1 with page size 10. The reply lands in success(1) or failed(1).
        remoteOpenPresenter.remoteToOpenList(1, page, 10, SPUtils.getString(this, "communityId", ""), SPUtils.getString(this, "uid", ""));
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
                // The direct path sends an empty visitor id, and flag "2" makes success(2) show
                // popup type "2". The chosen door then goes to openDoor instead of remoteToOpen.
                flag = "2";
                remoteOpenPresenter.getEntranceGuard(2, SPUtils.getString(this, "communityId", ""), SPUtils.getString(this, "uid", ""), "");
                break;
        }
    }


    /**
     * Ends both the refresh and load-more animations, so one call fits whichever gesture started
     * the list request.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                List<RemoteOpenRes.RemoteOpenBean> openBeans = (List<RemoteOpenRes.RemoteOpenBean>) o;
                // Example: page 3 returning no rows keeps mData and shows the no-more-data toast.
                // Page 1 returning no rows clears the list, so the empty view appears.
                if (openBeans != null && openBeans.size() > 0) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(openBeans);
                    adapter.notifyDataSetChanged();

                } else {
                    if (page == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;

            case 2:
                doorBeans = (List<EntranceGuardRes.GuardDoorBean>) o;
                List<String> items = new ArrayList<>();
                if (doorBeans != null && doorBeans.size() > 0) {
                    // Names are added in doorBeans order, so a dialog index maps straight back to
                    // a doorBeans entry.
                    for (EntranceGuardRes.GuardDoorBean doorBean : doorBeans) {
                        items.add(doorBean.getGuardName());
                    }
                    if (flag.equals("1")) {
                        DialogUtils.inSingleConfirm(this, commonTitleTv, "1", items, 0);
                    } else {
                        DialogUtils.inSingleConfirm(this, commonTitleTv, "2", items, 0);
                    }

                } else {

                    ToastUtil.showLongToast("暂无数据,请检查是否具有门岗权限");
                }
                break;

            case 3:
                ToastUtil.showToast("开门成功");
                // Reads openingPosition, fixed when the open was sent, rather than remotePosition,
                // which a later tap may have changed.
                RemoteOpenRes.RemoteOpenBean remoteOpenBean = mData.get(openingPosition);
                // Type "2" fails the item-click check for "1", so this row's open button no longer
                // fetches doors.
                remoteOpenBean.setApplyType("2");

                adapter.setData(openingPosition, remoteOpenBean);

                break;
            case 4:
                ToastUtil.showToast("开门成功");
                break;
        }

    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                if (page > 1) {
                    // Undoes onLoadMore's increment so that the next load-more asks for the same
                    // page again. Page 1 stays at 1.
                    page--;
                }
                commonTitleRightTv.setVisibility(View.INVISIBLE);
                // When the server gives no message, the toast points at missing door-guard
                // permission.
                if (StringUtils.isEmpty(msg)) {
                    ToastUtil.showToast("请检查是否具有门岗权限");
                } else {
                    ToastUtil.showToast(msg);
                }


                break;
            case 2:
                ToastUtil.showToast("请求失败");

                break;
            case 3:
                ToastUtil.showToast("开门失败");
                break;
            case 4:
                ToastUtil.showToast("开门失败");

                break;
        }

    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {


        if (popupType.equals("1")) {

            // Freezes the row index for the code-3 reply before the request goes out.
            openingPosition = remotePosition;
            // Code 3 opens the chosen door for this row's visitor. success(3) then updates the
            // same row.
            remoteOpenPresenter.remoteToOpen(3, doorBeans.get(haveSelectOptions).getGuardId(), mData.get(remotePosition).getVisitorId());

        } else if (popupType.equals("2")) {
            // Code 4 opens the chosen door without a visitor. success(4) only shows a toast.
            remoteOpenPresenter.openDoor(4, doorBeans.get(haveSelectOptions).getGuardId());
        }
        Log.e(TAG, "RemoteOpenActivity.onInSurveyOptionSelect:\n" + "flag:" + flag + "\n" + "haveSelectOptions:" + haveSelectOptions + "\n" + "remotePosition:" + remotePosition);
    }

}
