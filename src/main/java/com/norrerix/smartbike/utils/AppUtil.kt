/*
 * Package-manager helpers: the app label, whether a package is installed, and handing an apk to
 * the system installer.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

object AppUtil {
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun isInstallApp(context: Context, packageName: String): Boolean = try {
        // The returned info is unused; only whether getPackageInfo throws NameNotFoundException
        // matters.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Hands the apk at path to the system installer through the FileProvider of authority.
     */
    fun install(path: String, authority: String) {
        val context = ContextUtil.getContext()
        // FileProvider throws IllegalArgumentException if path is not under a root configured for
        // authority.
        val uri = FileProvider.getUriForFile(context, authority, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
