/*
 * Screen for a released dynamic's details; it only sets the capture-detail layout and fills none
 * of its views.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obbetro.znwg.R;

/**
 * 发布动态详情页
 */
public class DynamicReleaseDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_capture_detail);
    }
}
