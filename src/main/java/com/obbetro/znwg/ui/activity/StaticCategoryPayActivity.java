/*
 * Shows payment or arrears figures for one fee kind, grouped first by building and then by unit.
 * The caller passes the building list, a type, the fee kind (queryType) and a search time as
 * intent extras, and initView reads them to set the title and fill the building list. requestData
 * asks statisticsCategoryPresenter for the selected building's data under request code 1, and
 * picking another building repeats that request. success rebuilds itemUnits, the list handed to
 * the unit adapter, by hanging each unit's pay rows under it as sub-items and expanding every
 * group; failed empties that list.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ExpandUnitPayAdapter;
import com.obbetro.znwg.adapter.StaticBuildAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ItemPay;
import com.obbetro.znwg.model.ItemUnit;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StaticCategoryPayActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_build)
    RecyclerView rvBuild;
    /**
     * Fee kind as one of three Chinese labels (water, electricity, property fee), matched in
     * initView and sent unchanged to the presenter.
     */
    private String queryType;
    /**
     * Building list from the intent; the build adapter's selected index points into it.
     */
    private List<StaticPayBuildRes.ItemBuild> builds;
    private StaticBuildAdapter buildAdapter;
    private ExpandUnitPayAdapter expandUnitPayAdapter;

    private String type;
    private String searchTime;
    /**
     * success and failed clear and refill this one list instance, which is the one passed to
     * ExpandUnitPayAdapter in initView.
     */
    List<MultiItemEntity> itemUnits = new ArrayList<>();

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_static_category);
        ButterKnife.bind(this);
        String titleText = "";
        Intent intent = getIntent();
        // requestData reads this list at the adapter's selected index, so it needs at least one
        // entry.
        builds = (List<StaticPayBuildRes.ItemBuild>) intent.getSerializableExtra("builds");
        type = intent.getStringExtra("type");
        queryType = intent.getStringExtra("queryType");
        searchTime = intent.getStringExtra("searchTime");
        // Type "1" gives the arrears title and any other type the payment title; a queryType
        // outside the three labels leaves the title empty.
        if (type.equals("1")) {
            switch (queryType) {
                case "水费":
                    titleText = "水费欠费";
                    break;
                case "电费":
                    titleText = "电费欠费";
                    break;
                case "物业费":
                    titleText = "物业费欠费";
                    break;
            }
        } else {
            switch (queryType) {
                case "水费":
                    titleText = "水费缴费";
                    break;
                case "电费":
                    titleText = "电费缴费";
                    break;
                case "物业费":
                    titleText = "物业费缴费";
                    break;
            }

        }
        commonTitleTv.setText(titleText);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        rvBuild.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBuild.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(0), 0xfff0f0f0));
        buildAdapter = new StaticBuildAdapter(R.layout.item_build, builds);
        rvBuild.setAdapter(buildAdapter);
        // The first load uses the build adapter's initial selection.
        requestData();
        buildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mark the tapped building and redraw so the highlight moves, then reload units
                // for it.
                buildAdapter.setSelectItem(position);
                buildAdapter.notifyDataSetChanged();
                requestData();
            }
        });
        rvUnit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUnit.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xffffff));
        // The unit adapter also gets type, and expandAll runs here while the list is still empty.
        expandUnitPayAdapter = new ExpandUnitPayAdapter(itemUnits, type);
        expandUnitPayAdapter.expandAll();
        rvUnit.setAdapter(expandUnitPayAdapter);
    }

    @Override
    protected void requestData() {
        // Only the building currently selected in the build adapter is queried.
        StaticPayBuildRes.ItemBuild itemBuild = builds.get(buildAdapter.getSelectItem());
        // Request code 1 routes the reply to case 1 in success and failed.
        statisticsCategoryPresenter.getCommunityFinanceInfo(1, itemBuild.getBuildId(), type, queryType, searchTime);
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_tv:
                break;
        }
    }


    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // Clearing first makes each reply replace the previous building's units instead of
                // adding to them.
                itemUnits.clear();
                List<ItemUnit> units = (List<ItemUnit>) o;
                // A null or empty reply leaves the list empty; a unit with no pay rows is still
                // added, as a group with no children. Example: units A with 2 pays and B with none
                // give itemUnits = [A, B], A holding 2 sub-items.
                if (units != null && units.size() > 0) {
                    for (ItemUnit itemUnit : units) {
                        List<ItemPay> itemPays = itemUnit.getUnitDatas();
                        if (itemPays != null && itemPays.size() > 0) {
                            for (ItemPay itemPay : itemPays) {
                                itemUnit.addSubItem(itemPay);
                            }
                        }
                        itemUnits.add(itemUnit);
                    }
                }
                // Expand again so the newly added groups show their pay rows open.
                expandUnitPayAdapter.expandAll();
                expandUnitPayAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // On failure the list is emptied so rows from the previously selected building are
                // not left on screen.
                itemUnits.clear();
                expandUnitPayAdapter.notifyDataSetChanged();
                break;
        }
    }
}
