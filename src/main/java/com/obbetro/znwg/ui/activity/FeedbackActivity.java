/*
 * Lets the user submit feedback by ticking predefined options, typing text, or both. initView
 * requests the options under code 1. When they arrive, success stores them in list and installs
 * FeedBackAdapter, whose rows toggle entries in map. Submitting joins the ticked option numbers
 * with semicolons and sends them with the uid and the text under code 2. A response code of 100
 * closes the screen; any other code shows the message that ErrorInfo.INFO maps it to. The title's
 * right label opens the history list.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.PropertyComplainBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.utils.ErrorInfo;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    @BindView(R.id.comfirm_commit)
    TextView tvCommit;

    /**
     * Starts empty and is replaced wholesale by the list that arrives for code 1. The adapter
     * reads this field directly, not a copy.
     */
    private List<PropertyComplainBean.PropertyComplaintItem> list =new ArrayList<>();
    private FeedBackAdapter adapter;
    private String uid;
    /**
     * The key is the row position and the value is that row's option number. A key being present
     * is what marks a row as ticked.
     */
    private Map<Integer,String> map =new HashMap<>();
    private String myContent;
    private String type;
    @BindView(R.id.property_complaint_et)
    EditText propertyComplaintEt;
    @BindView(R.id.property_complaint_lv)
    ListView propertyComplaintLv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pan mode shifts the window so the focused text field stays visible above the keyboard,
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_property_complaint);
        ButterKnife.bind(this);
        uid = SPUtils.getString(this,"uid","");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("记录");
        // Code 1 is handled in success by building the option list.
        feedbackPresnter.feedbackOptions(1);
        commonTitleTv.setText("意见反馈");
        propertyComplaintEt.setHint("请输入反馈意见");
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }
    private void submitRequest() {
        StringBuilder optionNums = new StringBuilder();
        myContent = propertyComplaintEt.getText().toString().trim();
        // Submission is blocked only when options exist, none is ticked and the text is empty. For
        // example, 3 options with none ticked and no text shows the prompt, but 0 options with no
        // text still submits.
        if (list.size()>0&&map.size()<=0&&StringUtils.isEmpty(myContent)){
                ToastUtil.showToast("请选择相应条目或输入您的个人意见");
        }else {
            // HashMap iteration order is not row order, so the numbers may be sent in any order.
            Set<Integer> integers = map.keySet();
            for (Integer integer : integers) {
                // Each number is followed by a semicolon, so ticking options numbered 4 and 7
                // yields "4;7;".
                optionNums.append(map.get(integer)+";");
            }
            // The text and the joined numbers go out together under code 2, which success treats
            // as the submit result.
            feedbackPresnter.feedbackSubmit(2,uid,myContent,optionNums.toString());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                startActivity(new Intent(this, FeedbackHistoryActivity.class));
                break;
            case R.id.comfirm_commit:
                submitRequest();
                break;

        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                // This is an unchecked cast. Later clicks and getCount read this new list through
                // the field.
                list = (List<PropertyComplainBean.PropertyComplaintItem>) o;
                // With zero options no adapter is set, so the list stays blank and only free text
                // can be submitted.
                if (list.size() == 0) {
                } else {
                    adapter = new FeedBackAdapter();
                    propertyComplaintLv.setAdapter(adapter);
                }
                break;
            case 2:
                ResponseCode o1 = (ResponseCode) o;

                // Only code 100 counts as accepted. The screen then closes right after the toast.
                if (100==o1.getCode()){
                    ToastUtil.showToast("提交完成");
                    finish();
                }else {
                    // The toast text is whatever ErrorInfo.INFO holds for that code.
                    ToastUtil.showToast(ErrorInfo.INFO.get(o1.getCode()));

                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode){
            case 1:
                ToastUtil.showToast("请求失败");
                break;
            case 2:
                ToastUtil.showToast("提交失败");
                break;
        }
    }

    /**
     * Reads the outer list and map directly, so any change to either shows on the next redraw.
     * getItem returns null; callers work with positions instead.
     */
    private class FeedBackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // every row is inflated anew; recycled views are not reused
            if (true){
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_feedback, null);
                holder = new ViewHolder();
                holder.feedback_item_img = convertView.findViewById(R.id.feedback_item_img);
                holder.feedback_item_tv = convertView.findViewById(R.id.feedback_item_tv);
                holder.feedback_item_ll = convertView.findViewById(R.id.feedback_item_ll);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The ticked state is redrawn from map on every call. This is why a row scrolled away
            // and back keeps its selection.
            holder.feedback_item_tv.setText(list.get(position).getOptional());
            holder.feedback_item_img.setSelected(map.containsKey(position));
            // The anonymous listener below needs a final reference to this row's holder.
            final ViewHolder finalHolder = holder;
            View.OnClickListener listener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The button's selected state decides the toggle. map is updated in step so
                    // that redraws and submitRequest agree with what is shown.
                    if(finalHolder.feedback_item_img.isSelected()){
                        map.remove(position);
                        finalHolder.feedback_item_img.setSelected(false);
                    }else{
                        finalHolder.feedback_item_img.setSelected(true);
                        map.put(position,list.get(position).getOptionalNum());
                    }
                }
            };

            // Both the whole row and the image button share the listener, so tapping either one
            // toggles the option.
            holder.feedback_item_ll.setOnClickListener(listener);
            holder.feedback_item_img.setOnClickListener(listener);
            return convertView;
        }

        class ViewHolder{
            ImageButton feedback_item_img;
            TextView feedback_item_tv;
            LinearLayout feedback_item_ll;
        }
    }
}
