package com.obbetro.znwg.base;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 用来配置项目中Glide图片加载框架的全局选项参数
 */
public final class MyAppGlideModule extends AppGlideModule {
}
