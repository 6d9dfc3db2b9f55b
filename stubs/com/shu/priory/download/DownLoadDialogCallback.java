// Stands in for the iFLY ad SDK (com.shu.priory): the answer to the download dialog of an app ad.
package com.shu.priory.download;

public interface DownLoadDialogCallback {
}
