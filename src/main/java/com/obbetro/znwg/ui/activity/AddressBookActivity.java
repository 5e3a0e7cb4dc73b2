/*
 * Shows an organisation's address book as a drill-down list of departments and people, with a
 * horizontal bar of breadcrumb tabs above it. Opening a department appends a tab, pushes its id
 * onto idList and reloads the list for that id. Clicking an earlier tab removes the tabs after it,
 * pops the matching ids and reloads that level, so tab k maps to idList entry k, with the user's
 * uid at index 0. Each load clears mData before the presenter call, and success fills it with
 * departments before people. Person rows open a detail page, the dialer or a private chat.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

/**
 * 通讯录
 */
public class AddressBookActivity extends BaseActivity {
    private static final String TAG = "AddressBookActivity";

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_address_book)
    RecyclerView rvAddressBook;
    @BindView(R.id.ll_titile_holder)
    LinearLayout llTitileHolder;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollview;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    /**
     * Read from SPUtils in initView; uid becomes the root department id, and communityId is sent
     * with every bookDetail request.
     */
    private String uid;
    private String communityId;

    /**
     * Counter used as the tag of the next breadcrumb tab; addView increments it and
     * setPreTitleColor resets it to the tab count.
     */
    public int Tag = 0;

    /**
     * Rows shown by the list, a mix of department and person beans told apart by view types 5 and
     * 6; requestData clears it and success refills it before notifying the adapter.
     */
    List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * Department ids in the same order as the breadcrumb tabs: entry 0 is uid, and each drill-down
     * appends the opened department's id.
     */
    List<String> idList = new ArrayList<>();

    private String organizationTitle;
    private AddressBookAdapter adapter;
    private String searchContent;
    /**
     * Department the next request loads; it is set to uid in initView before the first request.
     */
    String departmentId = "";
    // "1": 初始组织层级, "0": 进入下级部门
    String type = "1";



    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        // The stored organization title names both the page and the first breadcrumb tab, which
        // addView gives tag 0.
        organizationTitle = SPUtils.getString(AddressBookActivity.this, "organizationTitle", "");
        commonTitleTv.setText(organizationTitle);
        addView(organizationTitle, UIUtils.getColor(R.color.blackText));

        rvAddressBook.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddressBook.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xFFF0F0F0));

        uid = SPUtils.getString(this, "uid", "");
        communityId = SPUtils.getString(this, "communityId", "");
        // The root level is requested with the user's uid as departmentId, and that uid becomes
        // idList entry 0 so the first tab can reload it later.
        departmentId = uid;
        idList.add(departmentId);
        requestData();
        // The adapter is built on mData, which requestData and success change in place before
        // calling notifyDataSetChanged.
        adapter = new AddressBookAdapter(mData, this);
        rvAddressBook.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 5 marks a department row and 6 a person row, so the cast of
                // mData.get(position) follows from the type.
                switch (adapter.getItemViewType(position)) {
                    case 5:
                        // Drilling down appends a tab and pushes its id so tabs and idList stay
                        // aligned, then type switches to the sub-department mode.
                        addView(((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentName(), UIUtils.getColor(R.color.blackText));
                        idList.add(((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentId());
                        departmentId = ((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentId();
                        type = "0";
                        // Runs after addView so the tab count includes the new tab, and the tab
                        // before it is the one that gets highlighted.
                        setPreTitleColor();
                        requestData();
                        // mData was just cleared by requestData, so the list shows empty until
                        // success refills it.
                        adapter.notifyDataSetChanged();

                        break;

                    case 6:
                        DepartmentRes.AddressItem.PersonArrayBean personItem = (DepartmentRes.AddressItem.PersonArrayBean) mData.get(position);

                        // Opens the person's detail page, keyed by personId.
                        Intent intent = new Intent(AddressBookActivity.this, EmployeeDetailActivity.class);
                        intent.putExtra("personId", personItem.getPersonId());
                        startActivity(intent);
                        break;
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 第二个列表item的点击事件
                 */

                switch (adapter.getItemViewType(position)) {
                    // Only person rows have child buttons handled here; child clicks on other row
                    // types fall through.
                    case 6:
                        DepartmentRes.AddressItem.PersonArrayBean personItem = (DepartmentRes.AddressItem.PersonArrayBean) mData.get(position);
                        switch (view.getId()) {
                            //                        拨打电话
                            case R.id.iv_call:
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // only after the user confirms; cancel does nothing.
                                DialogUtils.sureDialog(AddressBookActivity.this, "确定拨打电话吗", "提示", new SureDialogCallback() {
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
                            //                        发送信息
                            case R.id.iv_send_message:
                                // Starts a RongIM private chat with getPersonRid as the target and
                                // the person's name as the title.
                                String RId = personItem.getPersonRid();
                                String RName = personItem.getPersonName();
                                RongIM.getInstance().startPrivateChat(AddressBookActivity.this, RId, RName);
                                break;
                        }
                        break;
                }

            }
        });


//        软键盘监听
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the Enter key-down, so the matching key-up does not launch the
                // search a second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    searchContent = etSearch.getText().toString().trim();

                    // A non-empty trimmed keyword opens SearchContactActivity under the extra key
                    // "keyworld"; blank or whitespace-only input shows a toast instead.
                    if (!TextUtils.isEmpty(searchContent)) {
                        Intent intent = new Intent(AddressBookActivity.this, SearchContactActivity.class);
                        intent.putExtra("keyworld", searchContent);
                        startActivity(intent);

                        Log.e(TAG, "AddressBookActivity.onKey:------------------" + "启动");

                    } else {
                        ToastUtil.showToast("请输入搜索关键字");
                    }
                    // Returning false leaves the event unconsumed, so the EditText still handles
                    // Enter itself.
                    return false;
                }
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
                // The clear button is shown only while the trimmed text is non-empty.
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            // Request code 1 is the department result asked for by requestData; departments are
            // added before people, so they sit at the top of the list.
            case 1:

                DepartmentRes.AddressItem addressItem = (DepartmentRes.AddressItem) o;

                // Tag is 0 only until addView first runs, since addView increments it and
                // setPreTitleColor sets it to the tab count.
                if (Tag == 0) {
                    addressItem.setOrganizationTitle(SPUtils.getString(this, "organizationTitle", ""));
                }

                mData.addAll(addressItem.getDepartmentArray());
                mData.addAll(addressItem.getPersonArray());
                adapter.notifyDataSetChanged();

                break;
            // Request code 2 replaces the whole list with a flat list of people.
            case 2:
                List<DepartmentRes.AddressItem.PersonArrayBean> personList = (List<DepartmentRes.AddressItem.PersonArrayBean>) o;
                mData.clear();
                mData.addAll(personList);
                adapter.notifyDataSetChanged();

                break;
        }

    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void requestData() {
        // Clearing first makes each success result replace the previous level instead of adding to
        // it.
        mData.clear();
        addressBookPresenter.bookDetail(1, departmentId, type, communityId);
    }

    @Override
    protected void initInjector() {
    }


    @OnClick({R.id.common_title_back_iv, R.id.iv_clear, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the field fires afterTextChanged, which hides the clear button again.
                etSearch.setText("");
                break;
        }
    }

    public void addView(String titile, int textcolor) {
        // Builds one breadcrumb tab: a horizontal LinearLayout with the title TextView and a
        // hidden arrow, tagged with the current Tag before it is incremented; in initView the root
        // tab gets tag 0 and Tag becomes 1.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(mlp);
        linearLayout.setTag(Tag++);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(this);
        textView.setLayoutParams(mlp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textcolor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setText(titile);
        // setPadding takes raw pixels, so the 15 here is not scaled by screen density.
        textView.setPadding(15, 0, 15, 0);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(mlp);
        imageView.setImageResource(R.mipmap.next_img);
        // INVISIBLE keeps the arrow's space; setPreTitleColor shows it on the tab before the
        // newest one.
        imageView.setVisibility(View.INVISIBLE);

        linearLayout.addView(textView);
        linearLayout.addView(imageView);

        llTitileHolder.addView(linearLayout);
        // All tabs share mClickListener, which finds a tab by its position in llTitileHolder
        // rather than by its tag.
        linearLayout.setOnClickListener(mClickListener);

        int childCount = llTitileHolder.getChildCount();
        Log.e(TAG, "AddressBookActivity.addView:childCount-----------" + childCount + "--------" + "Tag-----" + Tag);
    }

    Handler mHandler = new Handler();
    /**
     * Handles a click on a breadcrumb tab: clicking the last tab does nothing, while clicking an
     * earlier one drops the tabs and ids after it and reloads that level.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        private int index;

        @Override
        public void onClick(View v) {
            // childAt is the clicked tab's index in llTitileHolder; index repeats it for the
            // last-tab check.
            int childAt = ((ViewGroup) v.getParent()).indexOfChild(v);
//            点击当前项的索引

            int childCount = llTitileHolder.getChildCount();
//            总共有几个tab
            index = ((ViewGroup) v.getParent()).indexOfChild(v);
//            判断点击的是否是最后一个View
            if (index != childCount - 1) {

                Log.e(TAG, "AddressBookActivity.onClick:----" + "childAt:" + childAt + "---Tag---" + childCount);
                // Removes tabs from the end backwards so the indices still to visit don't shift;
                // with tabs 0 to 3 and tab 1 clicked, tabs 3 and 2 go and 0 and 1 stay.
                for (int i = childCount; i > childAt; i--) {
                    View child = llTitileHolder.getChildAt(i);
                    llTitileHolder.removeView(child);
                    Log.e(TAG, "AddressBookActivity.onClick:" + "i-----------" + i);
                }

                // The clicked tab is now the last one, so it goes back to the plain colour with
                // its arrow hidden.
                LinearLayout current = (LinearLayout) llTitileHolder.getChildAt(childAt);
                ((TextView) current.getChildAt(0)).setTextColor(UIUtils.getColor(R.color.blackText));
                current.getChildAt(1).setVisibility(View.INVISIBLE);

                // Only the first tab is the root level, requested with type "1" and the uid.
                if (childAt == 0) {
                    type = "1";
                } else {
                    type = "0";
                }

                // remove(int) drops by index, keeping idList aligned with the tabs; with idList
                // [uid, a, b, c] and tab 1 clicked, entries 3 and 2 go and departmentId becomes a.
                for (int i = childCount - 1; i > childAt; i--) {
                    idList.remove(i);
                }
                departmentId = idList.get(childAt);
                requestData();
            }
        }
    };


    /**
     * 设置上一个tab标题颜色
     */
    public void setPreTitleColor() {
        // Tag is resynced to the tab count here, which also covers tabs removed by mClickListener;
        // the loop runs once, for i = Tag - 2, so with 3 tabs it gives tab 1 the theme colour and
        // shows its arrow.
        Tag = llTitileHolder.getChildCount();
        if (Tag >= 2) {
            for (int i = Tag - 2; i < Tag - 1; i++) {
                ((TextView) ((LinearLayout) llTitileHolder.getChildAt(i)).getChildAt(0)).setTextColor(UIUtils.getColor(R.color.themeColor));
                ((LinearLayout) llTitileHolder.getChildAt(i)).getChildAt(1).setVisibility(View.VISIBLE);
            }

            // Keeps the newest tab in view once the bar is wider than the scroll view.
            scrollToBottom(scrollview, llTitileHolder);
        }

    }


    /**
     * 将标题栏滚动到最右侧
     *
     * @param scroll 父布局父容器
     * @param inner  子布局容器
     */
    public void scrollToBottom(final View scroll, final View inner) {
        // Posting defers the scroll to a later message so it runs after the new tab is laid out;
        // fullScroll(FOCUS_RIGHT) moves to the right end of the bar.
        mHandler.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(scrollview.FOCUS_RIGHT);
            }
        });
    }

}
