/*
 * Banner image loader that fetches each path through Glide, crops the image to fill the ImageView
 * and rounds its corners, with placeholder and error images from mipmap resources.
 */
package com.obbetro.znwg.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载：Glide加载，居中裁剪并切圆角
 */
public class GlideImageLoaderRoundcorner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The 8 dp radius is converted to pixels for the device density, because RoundedCorners
        // takes pixels.
        int radius = DensityUtil.dip2px(context, 8);
        GlideApp.with(context)
                .load(path)
                .transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.mipmap.moren_jiazaizhong_d)
                .error(R.mipmap.moren_tupiandiushi_d)
                .into(imageView);
    }
}
