/*
 * Listener for one download's lifecycle: start, integer progress, success with the local path, or
 * failure.
 */
package com.norrerix.smartbike.download

interface DownloadCallback {
    fun onDownloadStart(url: String)
    fun onDownloadProgressChange(url: String, progress: Int)
    fun onDownloadSuccess(url: String, path: String)
    fun onDownloadFailed(url: String, throwable: Throwable)
}
