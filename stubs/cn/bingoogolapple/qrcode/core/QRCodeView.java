// Stands in for BGAQRCode (cn.bingoogolapple.qrcode): the camera scanner view. There is no camera here;
// a run hands the scanner the text it "sees" through scan(), which reaches the delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void stopCamera() {
        spotting = false;
    }

    /** No torch here. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * The camera read a code: delivered once while spotting, after which spotting waits for the
     * next startSpotAndShowRect().
     *
     * @return whether the delegate got it
     */
    public boolean scan(String result) {
        if (!spotting || delegate == null) return false;
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }
}
