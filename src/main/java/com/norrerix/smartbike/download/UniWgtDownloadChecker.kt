package com.norrerix.smartbike.download

import java.io.File

/**
 * uniMP wgt下载校验: a wgt carries no version to compare, so an old file is deleted and the wgt
 * is always downloaded again.
 */
class UniWgtDownloadChecker : IDownloadChecker {
    override fun isDownloaded(path: String): Boolean {
        File(path).takeIf { it.exists() }?.delete()
        return false
    }
}
