// Stands in for the maker's image preview library (com.norrerix.preview): how a picture is put on a view.
package com.norrerix.preview;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void onDisplayImage(Context context, ImageView imageView, String url);
}
