package com.norrerix.smartbike.bike

import android.app.DownloadManager
import android.database.Cursor
import android.database.CursorWrapper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File

/** The system's download service, which Robolectric only queues: fetches each queued request from its host. */
object Downloads {
    /** Fetches the queued requests into their destinations and marks them done; gives their urls. */
    fun finish(): List<String> {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        return (0L..64L).mapNotNull { manager.getRequest(it) }.map { shadowOf(it) }
                .filter { it.status != DownloadManager.STATUS_SUCCESSFUL }.map { request ->
                    val body = OkHttpClient().newCall(Request.Builder().url(request.uri.toString()).build()).execute().body()!!.bytes()
                    File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(body)
                    request.totalSize = body.size.toLong()
                    request.bytesSoFar = body.size.toLong()
                    request.status = DownloadManager.STATUS_SUCCESSFUL
                    request.uri.toString()
                }
    }
}

/** Robolectric's download rows answer the byte counts only as longs; the service's rows answer them as ints too. */
@Implements(DownloadManager::class)
class DownloadService : ShadowDownloadManager() {
    @Implementation
    public override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
        override fun getInt(columnIndex: Int) =
            if (columnIndex == getColumnIndex(DownloadManager.COLUMN_STATUS)) super.getInt(columnIndex) else getLong(columnIndex).toInt()
    }
}
