// Stands in for the maker's image preview library (com.norrerix.preview): the image loader the app sets.
package com.norrerix.preview;

public class ImageConfig {
    private static ImageLoader imageLoader = new GlideImageLoader();

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
