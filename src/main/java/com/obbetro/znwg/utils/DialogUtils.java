/*
 * Builds the app's modal pickers and confirmation dialogs on a BaseActivity and reports choices
 * back through listener interfaces that the calling activity must implement, because each method
 * casts the activity to one. The three popup methods follow one sequence: inflate a layout into a
 * 300dp-wide PopupWindow, measure the first row to cap the list at half the screen height, show
 * the popup centered over parent, dim the activity window to alpha 0.7, and set alpha back to 1 in
 * a dismiss listener. Single-choice results go through the shared static listener field.
 * Multi-choice results go to the activity's OnPopupMoreOptionSelectListener as the caller's own
 * list, edited in place.
 */
package com.obbetro.znwg.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.PopupMoreOptionSelectAdapter;
import com.obbetro.znwg.adapter.SingleSelectedListviewAdapter;
import com.obbetro.znwg.adapter.popupInSurveyOptionSelectAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnDialogOptionSelectCancelListener;
import com.obbetro.znwg.callback.OnDialogOptionSelectListener;
import com.obbetro.znwg.callback.OnPopupMoreOptionSelectListener;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.callback.SureDialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogUtils {
    private static final String TAG = "DialogUtils";
    /**
     * Callback target shared by inSingleSelectShowPopup and inSingleConfirm; each of those calls
     * overwrites it with its own activity, so a click is reported to the activity of the most
     * recent call.
     */
    private static OnSingleOptionSelectListener optionSelectListener;

    /**
     * 带有多项选项，单选的popupwindow
     *
     * @param context          上下文
     * @param parent
     * @param popup_type       popupWindow类型（区分发生在哪里）
     * @param list             list（选项内容）
     * @param haveSelectOPtion （已经选择的选项值）
     */
    public static void inSingleSelectShowPopup(final BaseActivity context, View parent, final String popup_type, final List<String> list, String haveSelectOPtion) {
        // The cast throws ClassCastException if the activity does not implement
        // OnSingleOptionSelectListener.
        optionSelectListener = (OnSingleOptionSelectListener) context;
        // The adapter gets the preselected value as a one-element list, or as an empty list when
        // nothing is preselected.
        List<String> haveSelectOptionList = new ArrayList<>();
        if (!StringUtils.isEmpty(haveSelectOPtion)) {
            haveSelectOptionList.add(haveSelectOPtion);
        }

        View view = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        // Width is 300dp converted to pixels; height starts as WRAP_CONTENT and may be capped
        // below.
        final PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) view.findViewById(R.id.popup_in_survey_option_select_list_view);

        //每项内容点击事件

        OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                // Reports the tapped position, an index into list, tagged with popup_type so one
                // activity can tell its popups apart, then closes the popup, which also runs the
                // alpha restore.
                optionSelectListener.onInSurveyOptionSelect(popup_type, position);
                popupWindow.dismiss();
            }
        };

        popupInSurveyOptionSelectAdapter adapter = new popupInSurveyOptionSelectAdapter(context, onDialogOptionSelectListener, list, 0, haveSelectOptionList);
        // Row 0 is built without a recycled view and measured with an unspecified spec (measure(0,
        // 0)); its height stands in for every row, so the list is taken to have at least one row
        // of uniform height.
        View listItem = adapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int relheight = listItem.getMeasuredHeight();

        int scrheight = DensityUtil.getScreenHeight(context) / 2;
        // Example: 12 options of 120px give 1440px, which is over half of a 1920px screen (960px),
        // so the popup height becomes 960 and the list scrolls; 5 options (600px) keep
        // WRAP_CONTENT.
        if (list.size() * relheight > scrheight) {
            popupWindow.setHeight(scrheight);
            Log.e("DialogUtils", "AddAreaInfoActivity.scrheight:" + scrheight + "   relheight * strs.size()----------" + (list.size() * relheight));
        }
        listView.setAdapter(adapter);

//        根据选中的值，初始化选中的radio项
        if (!StringUtils.isEmpty(haveSelectOPtion)) {
            // Position 0 is the fallback when no option equals the preselected value exactly (no
            // trimming here), and setSelection then brings that row into view so a long list opens
            // at the current choice.
            int selectPosi = 0;
            for (int i = 0; i < list.size(); i++) {
                if (haveSelectOPtion.equals(list.get(i))) {
                    selectPosi = i;
                    break;
                }
            }
            listView.setSelection(selectPosi);
        }

        // Focusable, so the popup takes key input such as Back; the zero-color drawable gives it a
        // transparent background.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.AnimationFromIn);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Dims the whole activity window while the popup is open; because the restore sits in the
        // dismiss listener, every way of closing the popup brings alpha back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        //关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * 带有两个按钮的通用dialog
     *
     * @param activity
     * @param hintMsg  提示的主内容文字
     * @param title    对话框列表名字
     * @param callback 回调函数，分确定取消
     */
    public static void sureDialog(Activity activity, String hintMsg, String title, final SureDialogCallback callback, Boolean touchCancle) {
        // setContentView is called after show(), so the dialog_entrust layout replaces the content
        // that show() installed, and the findViewById calls below search that layout.
        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        // touchCancle controls both outside-touch and Back cancellation; it is unboxed here, so
        // passing null throws NullPointerException.
        builder.setCanceledOnTouchOutside(touchCancle);
        builder.setCancelable(touchCancle);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tvTitle = (TextView) builder.findViewById(R.id.tv_name);
        TextView msg = (TextView) builder.findViewById(R.id.tv_msg);
        Button cancle = (Button) builder.findViewById(R.id.btn_cancle);
        Button sure = (Button) builder.findViewById(R.id.btn_sure);

        // If the layout lacks the message view or either button, the dialog still appears, but
        // without its text and with no button listeners.
        if (msg != null && cancle != null && sure != null) {
            //正文信息
            msg.setText(hintMsg);
            //设置标题
            tvTitle.setText(title);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button dismisses first and then calls back; closing by outside touch or
                    // Back, possible only when touchCancle is true, calls neither callback method.
                    builder.dismiss();
                    callback.cancel();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                    callback.sureDoSomething();
                }
            });
        }
    }


    /**
     * 带有多项选项，有多选的popupwindow
     *
     * @param context          上下文
     * @param parent
     * @param title            popupWindow标题
     * @param list             list（选项内容）
     * @param popup_type       popupWindow类型（区分发生在哪里）
     * @param haveSelectOPtion （已经选择的选项值）
     */
    public static void moreSelectShowPopup(final BaseActivity context, View parent, String title, final List<String> list,
                                           final String popup_type, final List<String> haveSelectOPtion) {


        // The cast throws ClassCastException if the activity does not implement
        // OnPopupMoreOptionSelectListener.
        final OnPopupMoreOptionSelectListener onPopupMoreOptionSelectListener = (OnPopupMoreOptionSelectListener) context;
        // Not a copy: this is the caller's list object, so every tap edits the caller's list at
        // once, whether or not the sure button is pressed later; it must be non-null and
        // modifiable, or add throws.
        final List<String> muchSelectOptionList = haveSelectOPtion;

        View view = View.inflate(context, R.layout.popup_more_select_option, null);
        final PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) view.findViewById(R.id.popup_more_option_select_list_view);
        TextView moreSelectTitle = (TextView) view.findViewById(R.id.more_select_title);
        TextView sure_tv = (TextView) view.findViewById(R.id.popup_more_option_select_sure_tv);
        moreSelectTitle.setText(title);

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then hands the edited list to the activity along with popup_type;
                // it is the same object the caller passed in.
                popupWindow.dismiss();
                onPopupMoreOptionSelectListener.onPopupMoreOptionSelect(popup_type, muchSelectOptionList);
            }
        });
        //        让popup成为焦点，点击其他地方会关闭
        popupWindow.setFocusable(true);
        OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                // Stores the trimmed option text plus one trailing space, so the option " Red " is
                // stored as "Red "; removal trims every entry, so that space does not block a
                // match.
                String content = list.get(position).trim();
                muchSelectOptionList.add(content + " ");
            }
        };
//        取消选择时的回调(删去对应的选择)
        OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener = new OnDialogOptionSelectCancelListener() {
            @Override
            public void OnDialogOptionSelectCancel(int cancel_position) {
                // The option text is trimmed here too, so an option with its own surrounding
                // spaces matches its trimmed entry. Every matching entry is removed, not just
                // the first.
                String cancel_content = list.get(cancel_position).trim();
                if (muchSelectOptionList != null && muchSelectOptionList.size() > 0) {
                    Iterator<String> it = muchSelectOptionList.iterator();
                    while (it.hasNext()) {
                        String content = it.next().toString().trim();
                        if (content.equals(cancel_content)) {
                            it.remove();
                        }
                    }
                }
            }
        };

        // haveSelectOPtion reaches the adapter as the same list object the two callbacks edit.
        PopupMoreOptionSelectAdapter adapter = new PopupMoreOptionSelectAdapter(context, list, onDialogOptionSelectListener, onDialogOptionSelectCancelListener, haveSelectOPtion);
        // Same half-screen cap as the single-choice popup, computed from the first row's measured
        // height times the option count.
        View listItem = adapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int relheight = listItem.getMeasuredHeight();

        int scrheight = DensityUtil.getScreenHeight(context) / 2;
        if (list.size() * relheight > scrheight) {
            popupWindow.setHeight(scrheight);
            Log.e("DialogUtils", "AddAreaInfoActivity.scrheight:" + scrheight + "   relheight * strs.size()----------" + (list.size() * relheight));
        }

        listView.setAdapter(adapter);
        /**
         * 对比选择，选择已有的选项（修改）
         */
        Log.d(TAG, "moreSelectShowPopup: " + haveSelectOPtion.size());
        // Only the first existing choice positions the list, and both sides are trimmed before
        // comparing, so a stored "Red " matches the option "Red"; with no match the list shows
        // position 0. A null haveSelectOPtion throws NullPointerException at the size() calls.
        if (haveSelectOPtion.size() > 0) {
            String selectOption0 = haveSelectOPtion.get(0);
            Log.d(TAG, "moreSelectShowPopup: " + selectOption0);
            if (!StringUtils.isEmpty(selectOption0)) {
                int selectPosi = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (selectOption0.trim().equals(list.get(i).trim())) {
                        selectPosi = i;
                        break;
                    }
                }
                listView.setSelection(selectPosi);
            }
        }
        // No animation style is set here, so this popup opens with PopupWindow's default rather
        // than AnimationFromIn.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Dims the activity window; the dismiss listener restores alpha 1 whether the popup closes
        // through the sure button or another way.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        //关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 显示缺失权限提示
     */
    public static void showMissingPermissionDialog(final BaseActivity context) {
        // Uses the framework AlertDialog, not the support-library one used by sureDialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("提示");

        builder.setMessage("当前应用权限没有授权。\n\n可点击\"设置\"-\"权限\"-打开所需权限。\n\n最后点击两次后退按钮，即可返回。");

        // 仅关闭对话框
        builder.setNegativeButton("知道了",
                null);

        // Opens this app's system settings page so the user can grant permissions there; either
        // button also closes the dialog.
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                });

        // Not cancelable, so Back cannot close it; the user must press one of the two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     *
     */
    public static void startAppSettings(BaseActivity context) {
        // A package: URI built from the running app's package name opens the settings screen on
        // this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * 单选listview的popup
     *
     * @param context       上下文
     * @param parent
     * @param popup_type    popupWindow类型（区分发生在哪里）
     * @param list          list（选项内容）
     * @param haveSelectOPtion （已经选择的选项位置）
     */
    public static void inSingleConfirm(final BaseActivity context, View parent, final String popup_type, final List<String> list, int haveSelectOPtion) {
        // Builds one checked-state entry per option, true only at haveSelectOPtion; e.g. 3 options
        // with haveSelectOPtion 1 give {0=false, 1=true, 2=false}, and an index outside 0..size-1,
        // such as -1, leaves every entry false.
        Map<Integer, Boolean> states = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
//        默认选中传入位置的项
            if( i==haveSelectOPtion){
                states.put(i, true);
            }else {
                states.put(i, false);
            }
        }
        // Overwrites the shared listener field, so the positive button reports to this call's
        // activity.
        optionSelectListener = (OnSingleOptionSelectListener) context;
        List<String> haveSelectOptionList = new ArrayList<>();
        View view = View.inflate(context, R.layout.single_selecte_listview, null);
        final PopupWindow popupWindow = new PopupWindow(view, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) view.findViewById(R.id.popup_in_survey_option_select_list_view);
        TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        //每项内容点击事件
        OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
            // Row taps report nothing; the chosen position is read from the adapter only when the
            // positive button is pressed.
            @Override
            public void onDialogOptionSelect(int position) {
            }
        };

        final SingleSelectedListviewAdapter adapter = new SingleSelectedListviewAdapter(context, onDialogOptionSelectListener
                , list, 0, states,haveSelectOPtion);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button closes the popup without reporting any choice.
                popupWindow.dismiss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position from adapter.getSelecte() is reported with popup_type, then the
                // popup closes, which restores the window alpha.
                optionSelectListener.onInSurveyOptionSelect(popup_type, adapter.getSelecte());
                popupWindow.dismiss();
            }
        });
        // Measures row 0 as the other popups do, but caps the ListView's own layout height instead
        // of the popup's, so only the list shrinks and scrolls while the rest of the layout keeps
        // its size.
        View listItem = adapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int relheight = listItem.getMeasuredHeight();

        int scrheight = DensityUtil.getScreenHeight(context) / 2;
        if (list.size() * relheight > scrheight) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = scrheight;
            listView.setLayoutParams(params);
            Log.e("DialogUtils", "AddAreaInfoActivity.scrheight:" + scrheight + "   relheight * strs.size()----------" + (list.size() * relheight));
        }
        listView.setAdapter(adapter);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.AnimationFromIn);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        // Same dimming as the other popups, undone by the dismiss listener below.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        //关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }
}
