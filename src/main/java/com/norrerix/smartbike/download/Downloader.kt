/*
 * Downloads a file through the system DownloadManager and reports its lifecycle to a
 * DownloadCallback. download() first asks an IDownloadChecker whether the target path is already
 * usable, and if so reports success straight away. Otherwise it builds a request aimed at that
 * path, enqueues it, and starts polling by download id. Each poll reads the manager's row and
 * turns it into a percentage, delivered on the main thread. Polling stops at 100 or on the first
 * error. The returned Cancelable removes the enqueued download, which makes the next poll fail.
 */
package com.norrerix.smartbike.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import com.norrerix.smartbike.functions.Cancelable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.concurrent.TimeUnit

class Downloader(val context: Context, private val downloadCallback: DownloadCallback) {

	private val _downloader = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

	/**
	 * When no download is needed, the returned Cancelable does nothing and returns false.
	 * Otherwise cancel() returns true only if the manager removed at least one entry.
	 */
	fun download(url: String, title: String, desc: String, path: String, downloadChecker: IDownloadChecker):Cancelable {
		if (downloadChecker.isDownloaded(path)){
			downloadCallback.onDownloadSuccess(url, path)
			return object: Cancelable{
				override fun cancel(): Boolean {
					return false
				}
			}
		}
		val file = File(path)
		val downloadPath = file.parent
		val downloadName = file.name
		// The path is split so createUri can make sure the parent directory exists. Unmounted
		// storage, or a directory that can't be created, throws IllegalStateException out of
		// download() before anything is enqueued.
		val recurRequest = createRequest(url, title, desc, downloadPath, downloadName)
		val downloadId = _downloader.enqueue(recurRequest)
		monitorDownload(downloadId, url, path)
		return object: Cancelable{
			override fun cancel(): Boolean {
				return _downloader.remove(downloadId) != 0
			}
		}
	}

	private fun createRequest(url: String, title: String, desc: String,
							  path: String, name: String): DownloadManager.Request {
		val downLoadRequest = DownloadManager.Request(Uri.parse(url))
		//设置下载标题
		downLoadRequest.setTitle(title)

		// 设置描述
		downLoadRequest.setDescription(desc)

		// 在系统下载列表中显示
		downLoadRequest.setVisibleInDownloadsUi(true)
		downLoadRequest.setMimeType("application/vnd.android.package-archive")
		// For .wgt files the notification is shown only while the download runs. For other names
		// it also stays after completion.
		downLoadRequest.setNotificationVisibility(if (name.endsWith(".wgt")) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
		// Without mounted external storage the file cannot be placed at path, so download()
		// throws before anything is enqueued.
		if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
			downLoadRequest.setDestinationUri(createUri(path, name))
		} else {
			throw IllegalStateException("External storage is not mounted: " + Environment.getExternalStorageState())
		}
		return downLoadRequest

	}

	private fun createUri(path: String, name: String): Uri {
		// 确保下载目录存在
		val downloadPath = File(path)
		if (downloadPath.exists()) {
			if (!downloadPath.isDirectory()) {
				throw IllegalStateException(downloadPath.absolutePath+" already exists and is not a directory")
			}
		} else {
			if (!downloadPath.mkdirs()) {
				throw IllegalStateException("Unable to create directory: ".plus(downloadPath.absolutePath))
			}
		}
		return  Uri.withAppendedPath(Uri.fromFile(downloadPath), name)
	}

	@SuppressLint("CheckResult")
	private fun monitorDownload(id: Long, url: String, path: String) {
		downloadCallback.onDownloadStart(url)
		// The subscription is not kept and ends on its own. Progress reaching 100 completes it,
		// which is reported as success. An exception from getProgress (failed status, missing row)
		// is reported as failure.
		getProgressObservable(id, path)
				.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					downloadCallback.onDownloadFailed(url, it)
				},
				onComplete = {
					downloadCallback.onDownloadSuccess(url,path)
				},
				onNext = {
					downloadCallback.onDownloadProgressChange(url, it)
				}
			)
	}

	private fun getProgressObservable(id: Long, path: String): Observable<Int> {
		// wgt 文件轮询间隔更短
		val interval = if(path.endsWith(".wgt")) 200L else 2000L
		// interval emits its first tick after one full period, so the first progress value arrives
		// 200 ms or 2 s after enqueueing.
		return Observable.interval(interval, TimeUnit.MILLISECONDS)
                .map {
                    getProgress(id)
                }
                .takeUntil {
                    it >= 100
                }
	}

	private fun getProgress(downloadId: Long): Int {
		var cursor: Cursor? = null
		try {
			val query = DownloadManager.Query().setFilterById(downloadId)
			cursor = _downloader.query(query)
			// No row for the id, for example after cancel() removed it, throws and ends polling
			// through onError.
			if (cursor?.moveToFirst() != true) {
				throw IllegalStateException("can not get download progress, is it canceled?")
			}
			val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
			// Only STATUS_FAILED is treated as an error; any other status falls through to the
			// byte counts.
			if (status == DownloadManager.STATUS_FAILED) {
				throw IllegalStateException("download failed")
			}
			val downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
			val total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
			// Float division avoids integer truncation. For example, 512 of 2048 bytes gives 0.25
			// × 100 = 25.
			return ((downloaded * 1f / total) * 100).toInt()
		} finally {
			cursor?.close()
		}
	}
}
