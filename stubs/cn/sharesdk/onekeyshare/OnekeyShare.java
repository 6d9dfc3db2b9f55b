// Stands in for ShareSDK's one-key share (cn.sharesdk): there is no WeChat to share to, so show()
// records what was shared in `shared`, where a run reads it.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    public static final List<OnekeyShare> shared = new ArrayList<>();

    public String title, titleUrl, text, imagePath, imageUrl, url, platform;
    public Bitmap imageData;

    public void setTitle(String title) { this.title = title; }

    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void setText(String text) { this.text = text; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setUrl(String url) { this.url = url; }

    public void setImageData(Bitmap imageData) { this.imageData = imageData; }

    public void setPlatform(String platform) { this.platform = platform; }

    public void show(Context context) {
        shared.add(this);
    }
}
