/*
 * Confirmation page for a login started by scanning a computer's QR code. It receives the scanned
 * code's data through the "data" intent extra. The confirm and cancel buttons each call codeLogin
 * with the stored account and that codeId, under request codes 1 and 2 with "1" and "2" as the
 * last argument. A success on either code closes the page, while a failure shows the same toast
 * and leaves the page open for another attempt.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.QRLoginData;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;

/*扫码登录确认页面*/
public class ScanQRLoginActivity extends BaseActivity {

    @BindView(R.id.common_title_left_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Set from the launching intent; it must be non-null before confirm or cancel is tapped, since
     * both read its codeId.
     */
    private QRLoginData.DataBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_qrlogin);
        ButterKnife.bind(this);
        data = (QRLoginData.DataBean) getIntent().getSerializableExtra("data");
        commonTitleLeftTv.setVisibility(View.VISIBLE);
        commonTitleLeftTv.setText("关闭");
        commonTitleTv.setText("电脑登录");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Both the confirm request (code 1) and a successful cancel (code 2) close the page.
        switch (requestCode) {
            case 1:
                finish();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                ToastUtil.showToast("提交失败");
                break;
            case 2:
                ToastUtil.showToast("提交失败");
                break;
        }
    }


    @OnClick({R.id.common_title_left_tv, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing from the title bar sends nothing to the server.
            case R.id.common_title_left_tv:
                finish();
                break;
            case R.id.tv_confirm:
                // The account falls back to an empty string when none is stored in preferences.
                scanQRLoginPresenter.codeLogin(1, SPUtils.getString(this, "account", ""), data.getCodeId(), "1");
                break;
            case R.id.tv_cancel:
                scanQRLoginPresenter.codeLogin(2, SPUtils.getString(this, "account", ""), data.getCodeId(), "2");
                break;
        }
    }

}
