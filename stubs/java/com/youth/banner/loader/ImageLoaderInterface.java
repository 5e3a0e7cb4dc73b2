// Stand-in for Banner's ImageLoaderInterface: only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Creates the view of one banner page and shows an image (whatever was put in the list given to
 * Banner.setImages) in it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
