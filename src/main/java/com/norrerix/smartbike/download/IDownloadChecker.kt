/*
 * Decides whether the file at a path can be used without downloading it again.
 */
package com.norrerix.smartbike.download

interface IDownloadChecker {
    fun isDownloaded(path:String): Boolean
}
