/*
 * Shows contacts matching a keyword and lets the user search again, dial a contact or open a
 * private chat. initView reads the keyword from the intent, fills the search box and title, and
 * calls addressBookPresenter.searchBookList under request code 1. Pressing Enter in the box
 * repeats that call with the typed text. success replaces the contents of mData, which the adapter
 * holds as its list, and then notifies the adapter. Child clicks on entries of view type 6 read
 * the PersonArrayBean at that position, then either dial after confirmation or start a chat
 * through RongIM.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.AddressBookAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/*通讯录搜索结果页面*/
public class SearchContactActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * Bound to the title's right-hand text, which is labelled as cancel and closes the page when
     * tapped.
     */
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    /**
     * Keyword from the launching intent, used for the title, the search box and the first search.
     */
    private String keyworld;
    private AddressBookAdapter adapter;
    private View emptyView;
    private String communityId;
    /**
     * Last text submitted with Enter, trimmed.
     */
    private String searchContent;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_contact);
        ButterKnife.bind(this);
        keyworld = getIntent().getStringExtra("keyworld");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleLeftTv.setVisibility(View.VISIBLE);
        commonTitleLeftTv.setText("取消");
        commonTitleTv.setText(keyworld);
        communityId = SPUtils.getString(this, "communityId", "");
        etSearch.setText(keyworld);
        // Puts the cursor after the keyword; this needs the "keyworld" extra to be present,
        // because a null keyword would throw here.
        etSearch.setSelection(keyworld.length());
        /*搜索列表*/
        rvContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContacts.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                UIUtils.dip2Px(5), 0xfff0f0f0));
        // The adapter is given mData itself, so success can update the list in place. mData is set
        // by its field initializer, so it already exists when initView runs.
        adapter = new AddressBookAdapter(mData, this);
        rvContacts.setAdapter(adapter);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvContacts.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无相关联系人");
        // The library shows this empty view whenever the list holds no entries, for example after
        // a search that finds no people.
        adapter.setEmptyView(emptyView);
        addressBookPresenter.searchBookList(1, communityId, keyworld);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                baseQuickAdapter.getItemViewType(i);
            }
        });
        /*联系人条目的拨打电话和发消息*/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemType = adapter.getItemViewType(position);
                switch (itemType) {
                    // Only type-6 entries are cast to PersonArrayBean; child clicks on other types
                    // fall through and do nothing.
                    case 6:
                        final DepartmentRes.AddressItem.PersonArrayBean personItem = (DepartmentRes.AddressItem.PersonArrayBean) mData.get(position);
                        switch (view.getId()) {
                            case R.id.iv_call:
                                // Dialing waits for the user to confirm in the dialog; ACTION_DIAL
                                // opens the dialer with the number filled in and does not place
                                // the call itself.
                                DialogUtils.sureDialog(SearchContactActivity.this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                                    @Override
                                    public void sureDoSomething() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + personItem.getPersonTelephone());
                                        intent.setData(data);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }, true);
                                break;
                            case R.id.iv_send_message:
                                // The contact's Rid is passed to RongIM as the chat target, and
                                // the name is used as the chat title.
                                String RId = personItem.getPersonRid();
                                Log.e(TAG, "SearchContactActivity.onItemChildClick:RId----------" + RId);
                                String RName = personItem.getPersonName();
                                RongIM.getInstance().startPrivateChat(SearchContactActivity.this, RId, RName);
                                break;
                        }
                        break;
                }


            }
        });

        /*搜索组织架构通讯录*/
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of the press, so one Enter press sends one
                // search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchContent = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input is rejected with a toast instead of sending a
                    // search.
                    if (!TextUtils.isEmpty(searchContent)) {
                        addressBookPresenter.searchBookList(1, communityId, searchContent);
                    } else {
                        ToastUtil.showToast("请输入搜索关键字");
                    }
                }
                // Returning false leaves the key event to the EditText's default handling.
                return false;
            }
        });
        /*文本输入框发生变化时 1.如果有内容x图标显示  2.如果无内容显示为隐藏*/
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the check, so a box holding only spaces keeps the
                // clear icon hidden.
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);

                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    List<MultiItemEntity> mData = new ArrayList<>();

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                List<DepartmentRes.AddressItem.PersonArrayBean> personList = (List<DepartmentRes.AddressItem.PersonArrayBean>)
                        o;
                // Clearing before addAll on the shared list replaces the earlier results; a search
                // returning 5 people followed by one returning 2 leaves exactly 2 rows.
                mData.clear();
                mData.addAll(personList);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void failed(int requestCode, String msg) {

    }

    @OnClick({R.id.common_title_back_iv, R.id.iv_clear, R.id.search_ll, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                finish();
                break;
            //输入框清除内容
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon; the list
                // keeps its last results.
                etSearch.setText("");
                break;
        }
    }
}
