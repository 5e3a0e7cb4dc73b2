/*
 * Keeps a button enabled only while every given edit text holds non-blank text. SetMonitorEditText
 * stores the button and fields, attaches one shared watcher to each field and runs update once.
 * Each later text change reruns update over all the fields.
 */
package com.obbetro.znwg.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 监听多个输入框：全部有内容时按钮可点，否则不可点
 */
public class SomeMonitorEditText {

    private TextView button;
    private EditText[] editTexts;

    public void SetMonitorEditText(TextView button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // Sets the starting state before any typing. With no fields passed, the button is enabled.
        update();
    }

    private void update() {
        boolean allFilled = true;
        for (EditText editText : editTexts) {
            // Trimming means a field of only spaces counts as empty, and the loop stops at the
            // first empty field.
            if (editText.getText().toString().trim().length() == 0) {
                allFilled = false;
                break;
            }
        }
        button.setEnabled(allFilled);
    }
}
