// Part of the stand-in for the BGAPhotoPicker library (cn.bingoogolapple.photopicker): the one place
// where its activities and layouts load a photo (a local path or a URL) into an ImageView, here
// through the served Glide. The app itself does not call it.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class BGAImage {

    private BGAImage() {
    }

    public static void display(ImageView imageView, String path) {
        Glide.with(imageView)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(0xffeeeeee))
                        .error(new ColorDrawable(0xffdddddd)))
                .into(imageView);
    }
}
