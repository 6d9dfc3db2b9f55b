// Stands in for the iFLY ad SDK (com.shu.priory): the events of a splash request.
package com.shu.priory.listener;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.download.DownLoadDialogCallback;

public interface IFLYSplashListener {
    void onAdFailed(AdError error);

    void onAdLoaded(SplashDataRef ad);

    void onAdClick(boolean jumped);

    void onAdExposure();

    void onAdSkip();

    void onAdTimeOver();

    boolean onShowDownloadDialog(DownloadDialogInfo info, DownLoadDialogCallback callback);

    void onCancel();

    void onConfirm();

    void onDownloading();
}
