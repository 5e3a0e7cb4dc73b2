/*
 * Hosts the app's main screen: bottom tabs that swap fragments inside one container, a chat unread
 * badge, and startup work. initView requests runtime permissions, builds the tab-to-fragment list
 * from the stored account type, shows the home fragment, connects the RongIM chat client when a
 * token is stored, and asks the update presenter for version data under request code 3. Presenter
 * replies come back through success or failed, keyed by request code: 1 and 2 refresh the chat
 * user and group caches, and 3 drives the update prompt and then any push-notification navigation.
 * The RongIM providers installed in connect start the lookups whose answers land in success.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.model.SearchGroupInfo;
import com.obbetro.znwg.model.SearchUserInfo;
import com.obbetro.znwg.model.UpdateInfo;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;
import com.obbetro.znwg.ui.fragment.FinanceFragment;
import com.obbetro.znwg.ui.fragment.HomeFragment;
import com.obbetro.znwg.ui.fragment.MessageFragment;
import com.obbetro.znwg.ui.fragment.MineFragment;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.FitStateUI;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ThreadUtil;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UpdateUtils;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives single-option popup selections and forwards them to the fragment that opened the
 * popup.
 */
public class MainActivity extends BaseActivity implements OnSingleOptionSelectListener {

    @BindView(R.id.main_home_btn)
    TextView mainHomeBtn;
    @BindView(R.id.main_message_btn)
    TextView mainMessageBtn;
    @BindView(R.id.main_statistics_btn)
    TextView mainStatisticsBtn;
    @BindView(R.id.main_address_book)
    TextView mainAddressBook;
    @BindView(R.id.main_finance_btn)
    TextView mainFinanceBtn;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;
    @BindView(R.id.msg_all_num_tv)
    TextView msg_all_num_tv;
    /**
     * Each fragment is created once with the activity and reused across tab switches;
     * changeFragment adds one to the container only the first time it is shown.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private MessageFragment messageFragment = new MessageFragment();
    private StaticsBossFragment statisticsBossFragment = new StaticsBossFragment();
    private StatisticsFragment statisticsFragment = new StatisticsFragment();
    private FinanceFragment financeFragment = new FinanceFragment();
    private AddressBookFragment addressBookFragment = new AddressBookFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * Indexes match the fragments list: in changeFragment, tab i shows fragments.get(i).
     */
    private TextView[] mTabs;
    /**
     * Starts at 0 because initView shows the home fragment first, which matches tab 0.
     */
    private int currentTabIndex;
    // 点击的fragment的index
    private int clickIndex;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Used for the whole permission batch in requestCameraPermission, not only for the camera.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;//请求相机权限码

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On API 23 and above, one missing permission from the checked set is enough to request
        // the whole batch again; below 23, permissions are granted at install and nothing is
        // asked.
        if (Build.VERSION.SDK_INT >= 23 && (
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        )) {
            requestCameraPermission();//请求相机权限
        }
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because ButterKnife looks up the bound ids in the
        // inflated layout, and the tabs array below reads those fields.
        ButterKnife.bind(this);

        // Account type defaults to "2" when unset. Type "1" puts the boss statistics fragment at
        // index 2 and type "2" the regular statistics fragment; the other four slots are the same.
        if ("1".equals(SPUtils.getString(this, "accountType", "2"))) {
            fragments.add(homeFragment);
            fragments.add(messageFragment);
            fragments.add(statisticsBossFragment);
            fragments.add(addressBookFragment);
            fragments.add(mineFragment);
        } else if ("2".equals(SPUtils.getString(this, "accountType", "2"))) {
            fragments.add(homeFragment);
            fragments.add(messageFragment);
            fragments.add(statisticsFragment);
            fragments.add(addressBookFragment);
            fragments.add(mineFragment);
        }
        mTabs = new TextView[5];
        mTabs[0] = mainHomeBtn;
        mTabs[1] = mainMessageBtn;
        mTabs[2] = mainStatisticsBtn;
        mTabs[3] = mainAddressBook;
        mTabs[4] = mainFinanceBtn;
        //选中第一个
        mTabs[0].setSelected(true);
        FragmentTransaction startTrx = getSupportFragmentManager().beginTransaction();
        // After a process restore, the fragment manager re-creates the old fragments while the
        // fields above hold new instances. Removing the restored ones in the same transaction
        // keeps them from overlapping the new home fragment.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    startTrx.remove(restored);
                }
            }
        }
        // Only home is added at start; other tabs are added lazily on their first click.
        startTrx.add(R.id.fragment_container, homeFragment)
                .show(homeFragment).commit();
        // The chat connection is attempted only when a token is stored in prefs.
        if (!StringUtils.isEmpty(SPUtils.getString(MainActivity.this,"rtoken",""))){
            connect(SPUtils.getString(MainActivity.this,"rtoken",""));
        }
        //检查版本更新
        updatePresenter.getUpdateData(3,"easy_wuguan");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE && grantResults.length > 0) {
            /*如果请求被取消，则结果数组为空*/
            ArrayList<String> permission = new ArrayList<>();//用于存储已拒绝的权限  不能存放已同意的权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 存储已拒绝的权限
                    permission.add(permissions[i]);
                }
            }
            // Example: if CAMERA and RECORD_AUDIO come back denied, both are collected. If the
            // system would show no rationale for at least one of them, the missing-permission
            // dialog appears; otherwise a short toast says some permissions were not granted.
            if (permission.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ArrayList<String> noAsk = new ArrayList<>();
                    for (int i = 0; i < permission.size(); i++) {
                        String per = permission.get(i);
                        if (!shouldShowRequestPermissionRationale(per)) {
                            noAsk.add(per);
                        }
                    }
                    if (noAsk.size() > 0) {
                        DialogUtils.showMissingPermissionDialog(this);
                    }else{
                        ToastUtil.showToast("部分权限没有授权");
                    }
                }
            }
        }
    }

    // 申请所需权限
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Results arrive in onRequestPermissionsResult under REQUEST_PERMISSION_CAMERA_CODE.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.CHANGE_WIFI_STATE,Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread total is fetched again on every resume, so the badge picks up messages read
        // in other screens. A total of zero or an error hides the badge.
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Log.d(TAG, "onSuccess: " + integer);
                if (integer > 0) {
                    msg_all_num_tv.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the Integer into text, since
                    // setText with an int would be taken as a string resource id.
                    msg_all_num_tv.setText("" + integer);
                } else {
                    msg_all_num_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d(TAG, "onError: " + errorCode.getMessage());
                msg_all_num_tv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void requestData() {

    }


    /**
     * Maps each bottom button to its slot in fragments and mTabs, then switches.
     */
    @OnClick({R.id.main_home_btn, R.id.main_message_btn, R.id.main_statistics_btn, R.id.main_address_book, R.id.main_finance_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_home_btn:
                clickIndex = 0;
                break;
            case R.id.main_message_btn:
                clickIndex = 1;
                break;
            case R.id.main_statistics_btn:
                clickIndex = 2;
                break;
            case R.id.main_address_book:
                clickIndex = 3;
                break;
            case R.id.main_finance_btn:
                clickIndex = 4;
                break;
        }
        changeFragment();
    }

    public void changeFragment() {
        // Clicking the tab already shown does nothing. Example: going from home (0) to messages
        // (1) hides the held fragments, adds messageFragment on first use, shows it, deselects tab
        // 0, selects tab 1 and records 1 as current.
        if (currentTabIndex != clickIndex) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            hideFragments(trx);
            if (!fragments.get(clickIndex).isAdded()) {
                trx.add(R.id.fragment_container, fragments.get(clickIndex));
            }
            trx.show(fragments.get(clickIndex)).commit();
            mTabs[currentTabIndex].setSelected(false);
            // 把当前tab设为选中状态
            mTabs[clickIndex].setSelected(true);
            currentTabIndex = clickIndex;
        }
    }

    /**
     * Hides the home, message, both statistics, mine and address-book fragments in the given
     * transaction before the caller shows one.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (statisticsFragment != null) {
            transaction.hide(statisticsFragment);
        }
        if (statisticsBossFragment != null) {
            transaction.hide(statisticsBossFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

        if (addressBookFragment != null) {
            transaction.hide(addressBookFragment);
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            long currentTime = System.currentTimeMillis();
            // Double-back exit. Example: a press at 10000 ms with exitTime 0 gives a difference of
            // 10000, so the toast shows and exitTime becomes 10000. A second press at 11500 gives
            // 1500, which is below 2000, so the activity finishes.
            if ((currentTime - exitTime) >= 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = currentTime;
            } else {
                finish();
            }
            return true;
        }
        // Other keys return false without calling super, so they are reported as unhandled.
        return false;
    }

    @Override
    public void success(int requestCode, Object object) {
        if (requestCode == 1) {
            SearchUserInfo searchUserInfo = (SearchUserInfo) object;
            // A photo URL that does not contain "http" is treated as a relative path and prefixed
            // with the server's picture base.
            // The reply names the id it answers, so overlapping lookups are each cached under their own.
            UserInfo userInfo;
            if (searchUserInfo.getData().getPhotoUrl().contains("http")){
                userInfo = new UserInfo(searchUserInfo.getData().getRid(), searchUserInfo.getData().getAccName(), Uri.parse(searchUserInfo.getData().getPhotoUrl()));
            }else{
                userInfo = new UserInfo(searchUserInfo.getData().getRid(), searchUserInfo.getData().getAccName(), Uri.parse("http://app-server.example/pic/"+searchUserInfo.getData().getPhotoUrl()));
            }
            // Stores the answer in the chat library's user cache, completing the lookup the
            // provider started.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else if (requestCode == 2) {
            SearchGroupInfo searchGroupBean = (SearchGroupInfo) object;
            Group group = new Group(searchGroupBean.getData().getGroupId(), searchGroupBean.getData().getGroupName(),
                    Uri.parse("http://app-server.example/pic/" + searchGroupBean.getData().getGroupHeardImg()));
            RongIM.getInstance().refreshGroupInfoCache(group);

        }else if (requestCode == 3){
            final UpdateInfo response=(UpdateInfo) object;
            // A reply missing its data or version code skips both the update prompt and push
            // navigation.
            if (response==null||response.getData()==null||StringUtils.isEmpty(response.getData().getVersion_code())){
                return;
            }
            int serverVersionCode=Integer.parseInt(response.getData().getVersion_code());
            final String  serverVersionName=response.getData().getVersion_name();
            final String downloadUrl=response.getData().getInstall_url();
            final String updateLog=response.getData().getUpdate_verion_explain();//新的内容说明
            boolean isMustUpdate=response.getData().isMustUpdate();
            // Server version codes of 16 or lower count as up to date, so is_new is stored true
            // and pending push navigation runs. Example: a server code of 17 stores false and
            // shows a popup, and toMessageActivity is not called on this path.
            if (serverVersionCode <= 16) {
                Log.d(TAG, "success: 你已经是最新版本");
                SPUtils.saveBoolean(this,"is_new",true);
                toMessageActivity();
            } else {
                SPUtils.saveBoolean(this,"is_new",false);
                // Forced and optional updates differ only in the popup shown. Both are posted
                // through ThreadUtil with a 500 argument, and any exception from posting is
                // ignored.
                if (isMustUpdate){//强制更新
                    try{
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateUtils.showMustUpdatePoup(MainActivity.this,serverVersionName,updateLog,downloadUrl);
                            }
                     }, 500);
                    }catch (Exception e){
                    }
                }else {//提示更新
                    try{
                        ThreadUtil.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                UpdateUtils.showUpdatePoup(MainActivity.this,serverVersionName,updateLog,downloadUrl);
                            }
                        }, 500);
                    }catch (Exception e){
                    }
                }
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // A failed version check still runs push navigation, so opening the app from a
        // notification still reaches its screen. Failures for codes 1 and 2 are ignored.
        if (requestCode==3){
            toMessageActivity();
        }
    }

    private void connect(String token) {
        // Connects only in the process whose name equals the package name, which is the app's main
        // process.
        if (getApplicationInfo().packageName.equals(StringUtils.getCurProcessName(getApplicationContext()))) {
            Log.d(TAG, "connect: 融云开始连接");
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.d(TAG, "onTokenIncorrect: token失效");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d(TAG, "--onSuccess" + userid);
                    Log.d(TAG, "getUserInfo: rid==" + SPUtils.getString(MainActivity.this, "rid", ""));
                    Log.d(TAG, "getUserInfo: name==" + SPUtils.getString(MainActivity.this, "name", ""));
                    Log.d(TAG, "getUserInfo: headImage==" + SPUtils.getString(MainActivity.this, "headImage", ""));
                    // The provider must answer synchronously. The current user is built from
                    // stored prefs. Any other id starts an asynchronous lookup and returns null;
                    // the entry arrives later through refreshUserInfoCache in success().
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            Log.d("132", "getUserInfo: 我进来获取融云信息");

                            if (userId.equals(SPUtils.getString(MainActivity.this, "rid", ""))) {
                                return new UserInfo(
                                        SPUtils.getString(MainActivity.this, "rid", ""),
                                        SPUtils.getString(MainActivity.this, "name", ""),
                                        Uri.parse(SPUtils.getString(MainActivity.this, "headImage", ""))
                                );
                            }
                            groupMessagePresenter.searchUserInfo(1, userId);
                            return null;
                        }
                    }, true);
                    // Groups work the same way: the call returns null, and success() later
                    // refreshes the cache for the group the reply names.
                    RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                        @Override
                        public Group getGroupInfo(String groupId) {
                            // Request code 2 routes the reply to the group branch of success().
                            groupMessagePresenter.searchGroupInfo(2, groupId);
                            return null;
                        }
                    }, true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: 融云连接失败：" + errorCode);
                }
            });
        }
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // Selections from a popup tagged "AddressBookFragment" go to the address book; any other
        // popup type goes to the mine fragment.
        if (popupType.equals("AddressBookFragment")){
            addressBookFragment.onInSurveyOptionSelect(popupType, haveSelectOptions);
        }else{
            mineFragment.onInSurveyOptionSelect(popupType, haveSelectOptions);
        }
    }

    /**
     * Reads the "get_message" bundle from the launching intent and opens the screen for its type.
     * Without the bundle nothing happens, and an unmatched type starts no activity.
     */
    private void toMessageActivity() {
        //判断extras
        Bundle bundle = getIntent().getBundleExtra("get_message");
        if (bundle != null) {
            String type=bundle.getString("type");
            String repairId=bundle.getString("repairId");
            Log.d(TAG, "toMessageActivity: "+repairId);
            Intent intent1 = new Intent();
            // Only the work-order and cancel types pass repairId on; the dispatch list gets type
            // "1" and the complaint tabs get a title.
            if (type.equals("PUSH_WORKORDER")){
                intent1.setClass(this, RepairDetaiActivity.class);
                intent1.putExtra("repairId",repairId);
                startActivity(intent1);
            }else if (type.equals("PUSH_WORKCHANGECAUCLE")){
                //待处理
                intent1.setClass(this,RepairToDealActivity.class);
                startActivity(intent1);
            }else if (type.equals("PUSH_TOUSU")){
                //投诉
                Intent intentNotices = new Intent(this, TablayoutSelectActivity.class);
                intentNotices.putExtra("title", "投诉建议");
                startActivity(intentNotices);
            }else if (type.equals("PUSH_GEREN")||type.equals("PUSH_GONGQU")){
                //跳转管理员个人和公区 报修列表
                intent1.setClass(this, RepairToDispatchActivity.class);
                intent1.putExtra("type","1");
                startActivity(intent1);
            }else if (type.equals("PUSH_RENZHENG")){
                //实名认证
                intent1.setClass(this, HouseBindActivity.class);
                startActivity(intent1);
            }else if (type.equals("PUSH_GEREN_WEIXIU")||type.equals("PUSH_GONGQU_WEIXIU")){
                //待处理
                intent1.setClass(this, RepairToDealActivity.class);
                startActivity(intent1);
            }else if(type.equals("PUSH_REPAIR_CANCEL")){
                //app跳转到 撤单
                intent1.setClass(this, RepairCancelActivity.class);
                intent1.putExtra("repairId",repairId);
                startActivity(intent1);
            }
            Log.i(TAG, "launchParam exists, redirect to DetailActivity");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so share flows started here receive their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API state tied to this activity.
        UMShareAPI.get(this).release();

        MyApplication.removeActivity(this);
    }
}
