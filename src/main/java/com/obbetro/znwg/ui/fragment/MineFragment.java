/*
 * Shows the user's profile page. It loads user info on every resume, lets the user pick a work
 * state from a popup, opens the related screens and handles logout. onCreate injects the
 * presenter, and onCreateView inflates the layout and binds the views. Presenter replies arrive in
 * success or failed with a request code: 1 is user info, 2 is the list of work states, 3 means a
 * chosen state was saved, and 4 means logout. workStateId and workStateContent are parallel lists
 * built together from a code-2 reply. The popup choice then indexes both of them in
 * onInSurveyOptionSelect, which sends request 3.
 */
package com.obbetro.znwg.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.component.fragment.DaggerMineFragmentComponent;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.model.UserInfoStateBean;
import com.obbetro.znwg.model.WorkStateBean;
import com.obbetro.znwg.module.fragment.MineFragmentModule;
import com.obbetro.znwg.presenter.fragment.MineFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.AboutUsActivity;
import com.obbetro.znwg.ui.activity.BannerDetailActivity;
import com.obbetro.znwg.ui.activity.DynamicCommentActivity;
import com.obbetro.znwg.ui.activity.FaqActivity;
import com.obbetro.znwg.ui.activity.FeedbackActivity;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.ui.activity.ModifyMyInfoActivity;
import com.obbetro.znwg.ui.activity.MyDynamicActivity;
import com.obbetro.znwg.ui.activity.SettingActivity;
import com.obbetro.znwg.ui.activity.SwitchCommunityctivity;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MineFragment extends Fragment implements IView {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null until the first code-1 success, so the avatar tap checks it before use.
     */
    private UserInfoStateBean userInfoStateBean;
    /**
     * Parallel to workStateContent: index i of both lists comes from the same entry of a code-2
     * reply. Both stay null until such a reply has data.
     */
    private List<String> workStateId;
    private List<String> workStateContent;
    /**
     * The current state text, passed to the popup as its preselected value. It stays empty until a
     * code-1 reply carries a state or the user picks one.
     */
    private String selectWorkState = "";
    /**
     * Tag given to the popup and compared in onInSurveyOptionSelect, so only a choice made in this
     * popup is handled there.
     */
    private String WORK_SELECT = "work_select";
    @BindView(R.id.tv_work_state_content)
    TextView tvWorkStateContent;
    @BindView(R.id.mine_background_height)
    RelativeLayout mineBackgroundHeight;
    @BindView(R.id.mine_setting_img)
    ImageView mineSettingImg;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_name_info_ll)
    LinearLayout userNameInfoLl;
    @BindView(R.id.ll_my_community)
    LinearLayout llMycommunity;
    @BindView(R.id.user_community_name)
    TextView userCommunityName;
    @BindView(R.id.my_dynamic_ll)
    LinearLayout myDynamicLl;
    @BindView(R.id.my_message_ll)
    LinearLayout myMessageLl;
    @BindView(R.id.ll_five_star)
    LinearLayout llFiveStar;
    @BindView(R.id.ll_faq)
    LinearLayout llFaq;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    /**
     * Filled by the Dagger component in onCreate, which must happen before onResume uses it.
     */
    @Inject
    MineFragmentPresenter mineFragmentPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component with a module that holds this fragment, then injects
        // mineFragmentPresenter.
        DaggerMineFragmentComponent.builder()
                .mineFragmentModule(new MineFragmentModule(this))
                .build()
                .in(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_ attributes are not applied against the
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);
        // Fills every @BindView field, wires the @OnClick handler and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refetches user info as request
        // 1. If no community is stored, the stored communityId defaults to an empty string.
        mineFragmentPresenter.getUserInfo(1, SPUtils.getString(getActivity(), "communityId", ""));
        // The community name comes from preferences, so a name saved while another screen was open
        // shows up here on resume.
        userCommunityName.setText(SPUtils.getString(getActivity(), "communityName", ""));

    }

    @Override
    public void success(int requestCode, Object o) {
        if (requestCode == 1) {
            userInfoStateBean = ((UserInfoStateBean) o);
            // With no stored state the label shows a prompt, and selectWorkState keeps whatever
            // value it had before.
            if (StringUtils.isEmpty(userInfoStateBean.getData().getUserState())) {
                tvWorkStateContent.setText("添加工作状态");
            } else {
                selectWorkState= userInfoStateBean.getData().getUserState();
                tvWorkStateContent.setText(userInfoStateBean.getData().getUserState());
            }
            // The same default image is used both while loading and on a load error.
            GlideApp.with(getActivity()).load(userInfoStateBean.getData().getPhotoUrl()).placeholder(R.mipmap.morentouxinag_f).error(R.mipmap.morentouxinag_f).into(userImg);
            // The name comes from preferences, not from the reply bean.
            userNameTv.setText(SPUtils.getString(getActivity(), "name", ""));
        } else if (requestCode == 2) {
            WorkStateBean workStateBean = (WorkStateBean) o;
            // A null or empty list shows no popup and leaves the previous lists unchanged.
            if (workStateBean.getDatas() != null && workStateBean.getDatas().size() > 0) {
                // Fresh lists replace the old ones, so indices always match the latest reply. For
                // example, two states A and B give workStateId [idA, idB] and workStateContent [A,
                // B].
                workStateId = new ArrayList<>();
                workStateContent = new ArrayList<>();
                for (int i = 0; i < workStateBean.getDatas().size(); i++) {
                    workStateId.add(workStateBean.getDatas().get(i).getStateId());
                    workStateContent.add(workStateBean.getDatas().get(i).getStateName());
                }
                // The popup is anchored to the settings icon, tagged WORK_SELECT and preselects
                // selectWorkState.
                DialogUtils.inSingleSelectShowPopup((BaseActivity) getActivity(), mineSettingImg, WORK_SELECT, workStateContent,selectWorkState);
            }
        } else if (requestCode == 3) {
            ToastUtil.showToast("添加成功");
        } else if (requestCode == 4) {
            ToastUtil.showToast("注销成功");
            // Preferences are cleared first. The loop then finishes every recorded activity, from
            // the last index down to 0.
            SPUtils.clearAll(getActivity());
            for (int i = MyApplication.activityList.size() - 1; i >= 0; i--) {
                MyApplication.activityList.get(i).finish();
            }
            // A stored gesture password is cleared and switched off, so the next login does not
            // ask for it.
            if (LockUtil.getPwdStatus(getActivity())) {
                LockUtil.clearPwd(getActivity());
                LockUtil.setPwdStatus(getActivity(), false);
            }
            // The login screen starts after the activity list has been walked.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    @Override
    public void failed(int requestCode, String msg) {
        // Failures for every request code only show the message and change no state, so a failed
        // request 2 opens no popup.
        ToastUtil.showToast(msg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.user_img, R.id.mine_setting_img, R.id.ll_my_community, R.id.my_dynamic_ll, R.id.my_message_ll, R.id.ll_five_star, R.id.ll_faq, R.id.ll_feedback, R.id.ll_about_us, R.id.tv_work_state_content,R.id.yinshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yinshi:
                Intent intent1=new Intent(getActivity(), BannerDetailActivity.class);
                intent1.putExtra("title","隐私政策");
                intent1.putExtra("url","https://company.example/file/privacy_policy/privacy_policy.html");
                startActivity(intent1);
                break;
            // Opens the profile editor with request code 1; onActivityResult refreshes the avatar
            // and name when it returns RESULT_OK.
            case R.id.user_img:
                // userInfoStateBean is set only by a request-1 success, so this tap does nothing
                // until that response has arrived.
                if (userInfoStateBean == null) {
                    break;
                }
                Intent intent=new Intent(getActivity(), ModifyMyInfoActivity.class);
                intent.putExtra("photoUrl",userInfoStateBean.getData().getPhotoUrl());
                startActivityForResult(intent,1);
                break;
            case R.id.ll_my_community:
                startActivity(new Intent(getActivity(), SwitchCommunityctivity.class));
                break;
            case R.id.my_dynamic_ll:
                startActivity(new Intent(getActivity(), MyDynamicActivity.class));
                break;
            case R.id.my_message_ll:
                startActivity(new Intent(getActivity(), DynamicCommentActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.ll_faq:
                startActivity(new Intent(getActivity(), FaqActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_work_state_content:
                // A tap asks for all states as request 2, and the popup opens from the code-2
                // success.
                mineFragmentPresenter.getSearchAllState(2);
                break;
            case R.id.ll_five_star:
                try {
                    // If no app handles the market URI, startActivity throws, and the catch below
                    // shows a toast instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent getMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Opens the store in its own task.
                    getMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(getMarket);
                } catch (Exception e) {
                    ToastUtil.showToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.mine_setting_img:
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;
        }

    }

    /**
     * Single选,选择标签后回调
     *
     * @param popupType         标签,方便使用多个时互相区分
     * @param haveSelectOptions 选中的维度
     */
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // haveSelectOptions is an index into both parallel lists. For example, picking index 1
        // from [A, B] shows B, stores B as selectWorkState and sends request 3 with
        // workStateId.get(1) and B. This requires a code-2 reply with data to have arrived,
        // because that reply is what builds the lists.
        if (WORK_SELECT.equals(popupType)) {
            tvWorkStateContent.setText(workStateContent.get(haveSelectOptions));
            selectWorkState=workStateContent.get(haveSelectOptions);
            mineFragmentPresenter.editPeoState(3, workStateId.get(haveSelectOptions), workStateContent.get(haveSelectOptions));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the profile-editor result with RESULT_OK refreshes. The new avatar URL and name are
        // read from preferences, not from data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Log.e("onActivityResult", "MineFragment.onActivityResult:------刷新头像" );
            GlideApp.with(getActivity()).load(SPUtils.getString(getActivity(), "headImage", "")).placeholder(R.mipmap.morentouxinag_f).error(R.mipmap.morentouxinag_f).into(userImg);
            String name = SPUtils.getString(getActivity(), "name", "");
            userNameTv.setText(name);
        }
    }
}
