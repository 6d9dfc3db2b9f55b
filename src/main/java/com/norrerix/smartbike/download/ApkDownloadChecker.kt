/*
 * Decides whether an APK already at the given path can be reused. The file counts only if the
 * package manager can parse it and its version code equals newVersionCode. A parseable file with
 * any other version code is deleted so it can be downloaded again.
 */
package com.norrerix.smartbike.download

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.io.File

/**
 * apk下载校验
 */
class ApkDownloadChecker(val context: Context, val newVersionCode: Int): IDownloadChecker {
    override fun isDownloaded(path: String): Boolean {
        val file = File(path)
        if(file.exists()){
            val packageArchiveInfo =
                    context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            // An archive that cannot be parsed is left in place, but the result is still false.
            packageArchiveInfo?.let {
                val versionCode= it.versionCode.toString()
                Log.i("ddd", "checkHasBeenDownloaded: versioncode = $versionCode")
                if(newVersionCode.toString() ==  versionCode){
                    return true
                }else{
                    file.delete()
                }
            }
        }
        return false
    }

}
