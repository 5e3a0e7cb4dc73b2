/*
 * Shows an address book that drills down through departments, with a breadcrumb of titles in
 * llTitileHolder and a RecyclerView listing the departments and people of the current level.
 * idList is kept parallel to the breadcrumb: entry i holds the id requested when title i is
 * clicked. Clicking a department row appends a title and an id and requests that level, while
 * clicking an earlier title trims both back to it and requests again. The presenter answers
 * through success: code 1 for a book level, 2 for a person list, 3 for the community list behind
 * the title picker. Picking a community or a "switch" EventBus event resets the breadcrumb to one
 * top title and reloads.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.AddressBookAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.component.fragment.DaggerAddressBookFragmentComponent;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.module.fragment.AddressBookFragmentModule;
import com.obbetro.znwg.presenter.fragment.AddressBookFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.SearchContactActivity;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookFragment extends Fragment implements IView, OnSingleOptionSelectListener {


    @Inject
    AddressBookFragmentPresenter addressBookFragmentPresenter;
    Unbinder unbinder;
    @BindView(R.id.boss_statistic_status_bar_tv)
    TextView bossStatisticStatusBarTv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    /**
     * Counts breadcrumb views made by addView, which also uses it as each view's tag;
     * setPreTitleColor resets it to the breadcrumb's child count. In requestData a value of 1
     * sends uid instead of departmentId, and in success a value of 0 sets the organization title.
     */
    public int Tag = 0;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;


    /**
     * The adapter is built over this same list, so it is changed in place with clear and addAll
     * rather than reassigned, and notifyDataSetChanged must follow each change.
     */
    List<MultiItemEntity> mData = new ArrayList<>();//地址本数组
    List<DepartmentRes.AddressItem.PersonArrayBean> mLinkManData = new ArrayList<>();//联系人数组
    /**
     * Index 0 always holds uid for the top title; each department click appends that department's
     * id.
     */
    List<String> idList = new ArrayList<>();//标题对应的id数组
    /**
     * departmentId is the id requestData sends when Tag is not 1; organizationTitle is the text of
     * the first breadcrumb, read from SPUtils.
     */
    String departmentId = "", organizationTitle;
    /**
     * Sent with each book request: "1" for the top level, "0" for any department below it.
     */
    String type = "1";
    private AddressBookAdapter adapter;
    @BindView(R.id.rv_address_book)
    RecyclerView rvAddressBook;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_titile_holder)
    LinearLayout llTitileHolder;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollview;
    private String searchContent;
    /**
     * Filled from the code-3 result in the same order as itemCommunities, so one picker index
     * selects the matching entry in both.
     */
    List<String> communityNames = new ArrayList<>();
    /**
     * Lets scrollToBottom defer its scroll to a later message, after the breadcrumb change has
     * been made.
     */
    Handler mHandler = new Handler();
    /**
     * 顶部菜单栏点击监听
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        // Overwritten on every click with the clicked title's position among its siblings.
        private int index;//点击的第几个布局(第一个布局为0，依次累加)

        @Override
        public void onClick(View v) {
            // Position of the clicked title in llTitileHolder; title 0 is the top level.
            int childAt = ((ViewGroup) v.getParent()).indexOfChild(v);
            int childCount = llTitileHolder.getChildCount();//获取llTitileHolder的子布局的个数
            index = ((ViewGroup) v.getParent()).indexOfChild(v);
            // The last title is the level already shown, so clicking it neither trims nor reloads.
            if (index != (childCount - 1)) {//如果点击的已经是最后一个布局，则不移除
                //移除当前以及以后所有布局
                Log.e("umengsocial", "AddressBookActivity.onClick:----childAt:" + childAt + "---Tag---" + childCount);
                // Walks backwards from the end so removing a child does not shift the positions
                // still to be visited; with 4 titles and childAt 1, titles 3 and 2 go and 0 and 1
                // stay.
                for (int i = childCount; i > childAt; i--) {
                    View child = llTitileHolder.getChildAt(i);
                    llTitileHolder.removeView(child);
                    Log.e("umengsocial", "AddressBookActivity.onClick:i-----------" + i);
                }
                // Only the first title is the top level, so only it requests with type "1".
                if (childAt == 0) {
                    type = "1";
                } else {
                    type = "0";
                }
                //删除指定位置以及后面的数据
                for (int i = childCount - 1; i > childAt; i--) {
                    idList.remove(i);
                }

                // The clicked title's id becomes the level that requestData fetches.
                departmentId = idList.get(childAt);
                requestData();
                // Marks the remaining last title as the current one: black text with its arrow
                // hidden.
                setLastTitleColor();
            }
        }
    };
    /**
     * Sent with every bookDetail request; replaced by a picker choice or a "switch" event.
     */
    private String communityId;
    private String communityName;
    /**
     * The code-3 result, indexed by the picker choice in onInSurveyOptionSelect.
     */
    private List<MyCommunityRes.ItemCommunity> itemCommunities;
    private MyCommunityRes.ItemCommunity itemCommunity;
    /**
     * Read from SPUtils in onCreateView and used as the top-level id when the book is reset.
     */
    private String uid;
    /**
     * Set from each code-1 result; added to the rows only on the paths checked in success.
     */
    private List<DepartmentRes.AddressItem.PersonArrayBean> frequentPersonArray;
    /**
     * When 1, the next request uses the uid and appends frequent contacts, and success resets it
     * to -1. The community-switch event no longer sets it: it starts the book again at its top
     * title, where the frequent contacts are appended anyway.
     */
    private int typeReq = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here, since onCreateView calls the presenter straight away.
        DaggerAddressBookFragmentComponent
                .builder()
                .addressBookFragmentModule(new AddressBookFragmentModule(this))
                .build()
                .in(this);
        // onDestroyView unregisters, so onCreateView registers again when the view is rebuilt;
        // isRegistered there avoids a second registration.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root params are not applied from a
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address_book, null);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The community, its name and the top title come from SPUtils, where they were stored
        // before this screen opened.
        organizationTitle = SPUtils.getString(getActivity(), "organizationTitle", "");
        communityId = SPUtils.getString(getActivity(), "communityId", "");
        communityName = SPUtils.getString(getActivity(), "communityName", "");
        commonTitleTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText(communityName);
        // Sizes the status-bar spacer to the device's status bar height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(getContext()));
        bossStatisticStatusBarTv.setLayoutParams(layoutParams);
        // First breadcrumb for the top level; Tag goes from 0 to 1 here.
        addView(organizationTitle, UIUtils.getColor(R.color.blackText));
        rvAddressBook.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAddressBook.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Loads the community list (code 3) that feeds the title picker.
        addressBookFragmentPresenter.myCommunityList(3);
        uid = SPUtils.getString(getActivity(), "uid", "");
        // Top level: departmentId and idList[0] are both uid, so idList and the breadcrumb each
        // have one entry.
        departmentId = uid;
        idList.add(uid);
        // Runs before the adapter exists, which is why requestData checks adapter for null.
        requestData();
        adapter = new AddressBookAdapter(mData, getActivity());
        rvAddressBook.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 5 is a department row; other types do nothing on a row click.
                switch (adapter.getItemViewType(position)) {
                    case 5://部门的Item
                        // Drills down: the title and the id are appended together to keep the two
                        // lists parallel, type becomes "0", and the new level is requested.
                        addView(((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentName(), UIUtils.getColor(R.color.blackText));
                        idList.add(((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentId());
                        departmentId = ((DepartmentRes.AddressItem.DepartmentArrayBean) mData.get(position)).getDepartmentId();
                        type = "0";
                        // Recolors the title before the new one and resets Tag to the breadcrumb
                        // size.
                        setPreTitleColor();
                        requestData();
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (adapter.getItemViewType(position)) {//获取item类型
                    // View type 6 is a person row; its child buttons dial or message.
                    case 6://联系人
                        DepartmentRes.AddressItem.PersonArrayBean personItem = (DepartmentRes.AddressItem.PersonArrayBean) mData.get(position);
                        switch (view.getId()) {
                            case R.id.iv_call://拨打电话
                                // Dials only after confirmation; ACTION_DIAL opens the dialer with
                                // the number filled in rather than placing the call.
                                DialogUtils.sureDialog(getActivity(), "确定拨打电话吗", "提示", new SureDialogCallback() {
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
                            case R.id.iv_send_message://发消息
                                String RId = personItem.getPersonRid();
                                String RName = personItem.getPersonName();
                                // A chat needs both the RongIM id and a name; otherwise a toast is
                                // shown and nothing is reported.
                                if (!StringUtils.isEmpty(RId) && !StringUtils.isEmpty(RName)) {
                                    RongIM.getInstance().startPrivateChat(getActivity(), RId, RName);
                                    // Reported with code 4; success has no case 4, so the answer
                                    // does not change the list.
                                    addressBookFragmentPresenter.subEmployeeInfo(4, personItem.getPersonId(), communityId);
                                } else {
                                    ToastUtil.showToast("该账号信息不完整,请联系管理员");
                                }
                                break;
                        }
                        break;
                }
            }
        });


        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key down, so one Enter press opens the search screen once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchContent = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        Intent intent = new Intent(getActivity(), SearchContactActivity.class);
                        intent.putExtra("keyworld", searchContent);
                        startActivity(intent);
                        Log.e("umengsocial", "AddressBookActivity.onKey:------------------启动");
                    } else {
                        ToastUtil.showToast("请输入搜索关键字");
                    }
                }
                // Returning false lets the EditText handle the key as well.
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
                // The clear button shows only while the trimmed text is non-empty; whitespace
                // alone hides it.
                if (etSearch.getText().toString().trim().length() > 0) {

                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void success(int reqesutCode, Object data) {
        // Request codes: 1 a book level, 2 a person list, 3 the community list.
        switch (reqesutCode) {
            case 1:
                DepartmentRes.AddressItem addressItem = (DepartmentRes.AddressItem) data;
                //判断是否为初始加载，如果是，则设置初始页面的标题
                if (Tag == 0) {
                    addressItem.setOrganizationTitle(SPUtils.getString(getActivity(), "organizationTitle", ""));
                }
                // Departments are listed first, then people. mData is cleared here as well, so
                // these are appended to an empty list.
                mData.clear();
                mData.addAll(addressItem.getDepartmentArray());
                mData.addAll(addressItem.getPersonArray());
                // Frequent contacts, when present, go after the departments and people.
                frequentPersonArray = addressItem.getFrequentPersonArray();
                // When typeReq is 1 they are appended and typeReq is reset to -1, so the next
                // check below does not run for this answer.
                if (typeReq == 1 && frequentPersonArray != null) {
                    typeReq = -1;
                    frequentPersonArray = addressItem.getFrequentPersonArray();
                    mData.addAll(frequentPersonArray);
                }
                if (typeReq != 1)
                if (llTitileHolder.getChildCount() == 1) {
                    if (frequentPersonArray != null) {
                        frequentPersonArray = addressItem.getFrequentPersonArray();
                        mData.addAll(frequentPersonArray);
                    }
                }
                // One refresh after all rows are in, so the list does not redraw per addAll.
                adapter.notifyDataSetChanged();
                break;
            case 2:
                List<DepartmentRes.AddressItem.PersonArrayBean> personList = (List<DepartmentRes.AddressItem.PersonArrayBean>) data;
                // A person list replaces the whole list, with departments dropped.
                mData.clear();
                mData.addAll(personList);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                itemCommunities = (List<MyCommunityRes.ItemCommunity>) data;
                // Rebuilt from scratch on each answer; an empty or null list leaves it empty,
                // which disables the picker.
                communityNames.clear();
                if (itemCommunities != null && itemCommunities.size() > 0) {
                    for (MyCommunityRes.ItemCommunity itemCommunity : itemCommunities) {
                        communityNames.add(itemCommunity.getCommunityName());
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int reqeustCode, String msg) {

    }


    @OnClick({R.id.common_title_tv, R.id.iv_clear, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_tv:
                // The picker opens only once community names have loaded; the choice comes back
                // through onInSurveyOptionSelect with the popup type "AddressBookFragment".
                if (communityNames != null && communityNames.size() > 0) {
                    DialogUtils.inSingleSelectShowPopup((BaseActivity) getActivity(), commonTitleTv, "AddressBookFragment", communityNames, communityName);
                }
                break;
            case R.id.iv_clear:
                // Emptying the text also hides this button through the TextWatcher.
                etSearch.setText("");
                break;
        }
    }

    /**
     * 请求数据
     */
    protected void requestData() {
        // Clears at once so the previous level's rows are not shown while the new request is
        // pending.
        mData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String uid = SPUtils.getString(getActivity(), "uid", "");
        Log.e("umengsocial", "AddressBookFragment.requestData-----:" + uid);
        // When typeReq is 1 or Tag is 1 the request is keyed by uid; otherwise by departmentId.
        if (typeReq == 1) {
            addressBookFragmentPresenter.bookDetail(1, uid, type, communityId);
        } else {
            if (Tag == 1) {
                addressBookFragmentPresenter.bookDetail(1, uid, type, communityId);
            } else {
                addressBookFragmentPresenter.bookDetail(1, departmentId, type, communityId);
            }
        }
    }

    /**
     * 创建布局
     *
     * @param titile
     */
    public void addView(String titile, int textcolor) {
        // Builds one breadcrumb: a horizontal container holding the title text and an arrow, with
        // one params object shared by all three views.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);
        // Tags the view with Tag and then increments Tag, so the first breadcrumb gets tag 0.
        linearLayout.setTag(Tag++);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textcolor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(titile);
        // Padding is in pixels, not dp.
        textView.setPadding(15, 0, 15, 0);

        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.mipmap.next_img);
        imageView.setVisibility(View.VISIBLE);

        linearLayout.addView(textView);
        linearLayout.addView(imageView);

        llTitileHolder.addView(linearLayout);

        // Every breadcrumb shares mClickListener, which finds the clicked one by its position.
        linearLayout.setOnClickListener(mClickListener);
        int childCount = llTitileHolder.getChildCount();
        Log.e("umengsocial", "AddressBookActivity.addView:childCount-----------" + childCount + "--------Tag-----" + Tag);
    }

    /**
     * 第一次点击标题时前一个标题的颜色
     */

    public void setPreTitleColor() {
        // Only the second-to-last title is changed: the loop runs once for index Tag - 2, so with
        // 3 titles title 1 turns theme-colored with its arrow shown.
        Tag = llTitileHolder.getChildCount();
        if (Tag >= 2) {
            for (int i = Tag - 2; i < Tag - 1; i++) {
                ((TextView) ((LinearLayout) llTitileHolder.getChildAt(i)).getChildAt(0)).setTextColor(UIUtils.getColor(R.color.themeColor));
                ((LinearLayout) llTitileHolder.getChildAt(i)).getChildAt(1).setVisibility(View.VISIBLE);
            }
            scrollToBottom(scrollview,llTitileHolder);
        }
    }

    /**
     * 第一次点击标题时最后标题的颜色
     */

    public void setLastTitleColor() {
        // Assumes at least one title; with none, getChildAt(-1) returns null and the cast call
        // fails.
        int tem = llTitileHolder.getChildCount();
        ((TextView) ((LinearLayout) llTitileHolder.getChildAt(tem - 1)).getChildAt(0)).setTextColor(UIUtils.getColor(R.color.blackText));
        ((LinearLayout) llTitileHolder.getChildAt(tem - 1)).getChildAt(1).setVisibility(View.INVISIBLE);
        scrollToBottom(scrollview,llTitileHolder);
    }

    public void scrollToBottom(final View scroll, final View inner) {

        // Posting lets the scroll run after the new breadcrumb has been laid out, so the far right
        // includes it.
        mHandler.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and stops events; onCreateView re-registers if the view is created
        // again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        switch (popupType) {
            case "AddressBookFragment":
                // haveSelectOptions indexes itemCommunities, which is in the same order as the
                // names shown.
                itemCommunity = itemCommunities.get(haveSelectOptions);
                communityId = itemCommunity.getCommunityId();
                communityName = itemCommunity.getCommunityName();
                commonTitleTv.setText(communityName);
                // Drops every breadcrumb and starts over with the chosen community's top title.
                llTitileHolder.removeAllViews();
                addView(itemCommunity.getOrganizationTitle(), UIUtils.getColor(R.color.blackText));
                // The picked community's book starts at its top.
                idList.clear();
                idList.add(uid);
                departmentId = uid;
                type = "1";
                requestData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNoticeData(String requestType) {
        // Only the "switch" event reloads the list; other String events (e.g. "PointStateUpdate")
        // are for other screens.
        if (!requestType.equals("switch")) {
            return;
        }
        Log.e("umengsocial", "Addressbook.requestNoticeData:------------切换了小区-------------");
        // The new community is read from SPUtils, so it must be stored there before the event is
        // posted. The book starts again at the top of that community.
        communityId = SPUtils.getString(getActivity(), "communityId", "");
        communityName = SPUtils.getString(getActivity(), "communityName", "");
        commonTitleTv.setText(communityName);
        llTitileHolder.removeAllViews();
        addView(SPUtils.getString(getActivity(), "organizationTitle", ""), UIUtils.getColor(R.color.blackText));
        idList.clear();
        idList.add(uid);
        departmentId = uid;
        type = "1";
        requestData();
    }
}
