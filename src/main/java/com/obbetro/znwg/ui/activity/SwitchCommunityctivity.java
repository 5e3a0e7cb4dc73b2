/*
 * Lists the communities of the signed-in account, shows the current one in a header, and switches
 * community when another row is tapped. requestData asks the presenter for the list under request
 * code 1, and success then fills the header and the adapter's list. Tapping a non-current row
 * stores it in currentItem and asks the presenter to switch under code 2. When that succeeds, the
 * new token and community fields are saved to preferences, "switch" is posted on the default
 * EventBus, and the activity finishes. currentItem links the tap to the reply.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.MyCommunityAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.model.SwitchCommunitySuccessBean;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchCommunityctivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no_community)
    TextView tvNoCommunity;
    @BindView(R.id.ll_current_community)
    LinearLayout llCurrentCommunity;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.ll_no_community)
    LinearLayout llNoommunity;
    private MyCommunityAdapter communityAdapter;
    /**
     * Backing list handed to the adapter; it is refilled in place so notifyDataSetChanged shows
     * the new rows.
     */
    List<MyCommunityRes.ItemCommunity> mData = new ArrayList<>();
    /**
     * Last list received, kept so onActivityResult can tell whether the account had exactly one
     * community.
     */
    private List<MyCommunityRes.ItemCommunity> itemCommunities;
    private View emptyView;
    private String communityId;
    /**
     * Community shown in the header and, after a tap, the one being switched to; the code 2 reply
     * saves its fields.
     */
    private MyCommunityRes.ItemCommunity currentItem;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_switch_community);
        ButterKnife.bind(this);
        communityId = SPUtils.getString(this, "communityId", "");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("切换小区");
        rvCommunity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommunity.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        communityAdapter = new MyCommunityAdapter(R.layout.item_community, mData);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvCommunity.getParent(), false);
        rvCommunity.setAdapter(communityAdapter);
        communityAdapter.setEmptyView(emptyView);
        requestData();
        communityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A default flag of "1" marks the current community, so tapping it only shows a
                // toast and sends no switch request.
                if (mData.get(position).getDefaultCommunity().equals("1")) {
                    ToastUtil.showToast("已经是当前小区,无需切换");
                } else {
                    currentItem = mData.get(position);
                    switchCommunityPresenter.switchCommunity(2, currentItem.getCommunityId());
                }
            }
        });
    }

    @Override
    protected void requestData() {
        switchCommunityPresenter.myCommunityList(1);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                itemCommunities = (List<MyCommunityRes.ItemCommunity>) o;
                // With no communities, the no-community layout is shown and mData is left as it
                // was.
                if (itemCommunities.size() == 0) {
                    llNoommunity.setVisibility(View.VISIBLE);
                } else {
                    // A single community becomes current whatever its flag. With several, the row
                    // flagged "1" is chosen; if more than one is flagged, the last one wins, and
                    // if none is flagged, the header keeps its earlier content.
                    if (itemCommunities.size() == 1) {
                        currentItem = itemCommunities.get(0);
                        setCurrentHouseView(currentItem);
                    }
                    if (itemCommunities.size() > 1) {
                        for (MyCommunityRes.ItemCommunity itemCommunity : itemCommunities) {
                            if ("1".equals(itemCommunity.getDefaultCommunity())) {
                                currentItem = itemCommunity;
                                setCurrentHouseView(currentItem);
                            }
                        }
                    }
                    mData.clear();
                    mData.addAll(itemCommunities);
                    communityAdapter.notifyDataSetChanged();

                }
                break;
            case 2:
                ToastUtil.showToast("切换成功");
                setCurrentHouseView(currentItem);
                // The token from the switch reply replaces the stored one, and the community
                // fields come from currentItem, so later screens read the new community from
                // preferences.
                SPUtils.saveString(this, "token", ((SwitchCommunitySuccessBean) o).getData().getToken());
                SPUtils.saveString(this, "communityId", currentItem.getCommunityId());
                SPUtils.saveString(this, "communityName", currentItem.getCommunityName());
                SPUtils.saveString(this, "organizationTitle", currentItem.getOrganizationTitle());
                SPUtils.saveString(this, "accountType", currentItem.getAccountType());
                // Subscribers to String events receive "switch" before this screen closes.
                EventBus.getDefault().post("switch");
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @OnClick({R.id.common_title_back_iv, R.id.ll_current_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.ll_current_community:
                Log.e(TAG, "SwitchCommunityctivity.onViewClicked:-------------");
                Intent intent = new Intent(this, CommunityInfoActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After CommunityInfoActivity returns RESULT_OK: with exactly one cached community the
        // no-community layout is shown without a new request; otherwise the list is reloaded.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (itemCommunities != null && itemCommunities.size() == 1) {
                llNoommunity.setVisibility(View.VISIBLE);
            } else {
                requestData();
            }
        }
    }

    /**
     * Loads the community image circle-cropped, using the default avatar both while loading and on
     * error, then fills in the name and address.
     */
    private void setCurrentHouseView(MyCommunityRes.ItemCommunity currentItem) {
        //加载小区图片
        GlideApp.with(this)
                .load("http://images.example/pic/" + currentItem.getCommunityImg())
                .circleCrop()
                .placeholder(R.mipmap.morentouxiang_y)
                .error(R.mipmap.morentouxiang_y)
                .into(ivHeader);
        tvName.setText(currentItem.getCommunityName());
        tvAddress.setText(currentItem.getCommunityAddress());
    }
}
