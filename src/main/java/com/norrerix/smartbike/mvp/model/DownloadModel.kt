/*
 * Shares one download per URL among any number of subscribers, each receiving progress as Int
 * values. The first subscription for a URL starts Downloader and keeps its Cancelable. Later
 * subscriptions only add their emitter to that URL's list. Downloader callbacks fan out to every
 * undisposed emitter of the URL, and success or failure clears the URL's entries. When the last
 * subscriber disposes, the download is cancelled.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.download.DownloadCallback
import com.norrerix.smartbike.download.Downloader
import com.norrerix.smartbike.download.IDownloadChecker
import com.norrerix.smartbike.functions.Cancelable
import com.norrerix.smartbike.utils.ContextUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

object DownloadModel : DownloadCallback {

    /**
     * The object passes itself as the DownloadCallback, so every Downloader event arrives in the
     * overrides below.
     */
    private val downloader by lazy { Downloader(ContextUtil.getContext(), this) }
    private val downloadChecker by lazy { ExistsDownloadChecker() }

    /**
     * Keyed by URL; a present key means a download for that URL is running or starting.
     */
    private val emitters = linkedMapOf<String, MutableList<ObservableEmitter<Int>>>()
    private val cancelables = linkedMapOf<String, Cancelable>()

    fun download(downloadRequest: DownloadRequest)
            = Observable.create(DownloadOnSubscribe(downloadRequest)).subscribeOn(AndroidSchedulers.mainThread())

    private class DownloadOnSubscribe(val downloadRequest: DownloadRequest) : ObservableOnSubscribe<Int> {

        override fun subscribe(e: ObservableEmitter<Int>) {
            // Emptiness must be checked before adding e; getOrPut creates an empty list the first
            // time, so only the first subscriber starts a download.
            val hasEmitters = getEmitters(downloadRequest).isNotEmpty()
            val emitters = getEmitters(downloadRequest)
            emitters.add(e)
            e.setCancellable { onCancel(e) }
            if (!hasEmitters) cancelables[downloadRequest.url] = downloadImpl(downloadRequest)
        }

        private fun getEmitters(downloadRequest: DownloadRequest) = emitters.getOrPut(downloadRequest.url) { mutableListOf() }

        private fun onCancel(e: ObservableEmitter<Int>) {
            // Returns early when success or failure already removed the URL, which also covers the
            // dispose that follows onComplete or onError.
            val downloadingEmitters = emitters[downloadRequest.url] ?: return
            downloadingEmitters.remove(e)
            if (downloadingEmitters.isEmpty()) {
                emitters.remove(downloadRequest.url)
                // The download is cancelled only when no subscriber for the URL remains.
                cancelables.remove(downloadRequest.url)?.cancel()
            }
        }
    }


    private fun downloadImpl(downloadRequest: DownloadRequest)
            = downloader.download(downloadRequest.url, downloadRequest.title, downloadRequest.desc,
            downloadRequest.path, downloadChecker)

    class DownloadRequest(val url: String, val title: String, val desc: String, val path: String)

    override fun onDownloadStart(url: String) {
        val downloadingEmitters = emitters[url] ?: return
        downloadingEmitters.forEach {
            // 0 is emitted at the start so subscribers see progress begin before the first update.
            if (it.isDisposed.not()) it.onNext(0)
        }
    }

    override fun onDownloadProgressChange(url: String, progress: Int) {
        val downloadingEmitters = emitters[url] ?: return
        downloadingEmitters.forEach {
            if (it.isDisposed.not()) it.onNext(progress)
        }
    }

    override fun onDownloadSuccess(url: String, path: String) {
        // Removing the URL first lets a later subscription for it start a fresh download.
        val downloadingEmitters = emitters.remove(url) ?: return
        downloadingEmitters.forEach {
            if (it.isDisposed.not()) it.onComplete()
        }
        // The Cancelable is dropped without calling cancel, since the download has already ended.
        cancelables.remove(url)
    }

    override fun onDownloadFailed(url: String, throwable: Throwable) {
        val downloadingEmitters = emitters.remove(url) ?: return
        downloadingEmitters.forEach {
            if (it.isDisposed.not()) it.onError(throwable)
        }
        cancelables.remove(url)
    }

    internal class ExistsDownloadChecker : IDownloadChecker {
        /**
         * Any existing file at the path counts as downloaded, whatever its size or content.
         */
        override fun isDownloaded(path: String) = File(path).exists()
    }
}
