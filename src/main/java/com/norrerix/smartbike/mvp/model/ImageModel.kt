/*
 * Builds tokenized image URLs for users, bikes and wheels, uploads user and bike images as
 * multipart requests, and keeps one cached splash image per machine on disk. The URL builders read
 * the session token from Glob. Uploads and the wheel lookup go through RxUtil.requestNetwork and
 * applySchedulers. For the splash image, downloadSplashImage fetches the image info on the io
 * scheduler. It then either deletes the cached file or downloads the image through Glide, copies
 * it to a temp file and renames that onto the name getSplashImageFile returns.
 */
package com.norrerix.smartbike.mvp.model

import com.bumptech.glide.Glide
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.ImageInfo
import com.norrerix.smartbike.config.Constant
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ImageModel {

    /**
     * Returns null for a null or empty imageId, or when no token is set, so callers never get a
     * URL with a missing parameter.
     */
    fun getUserImageUrl(imageId: String?): String? {
        if (imageId == null || imageId.isEmpty()) {
            return null
        }
        val token = Glob.token ?: return null
        return "http://api.rideservice.example/user/getProfiles.do?imageId=$imageId&token=$token"
    }

    /**
     * Follows the same null rules as getUserImageUrl and also returns null for a null machineNo;
     * an empty machineNo still yields a URL.
     */
    fun getBikeImageUrl(machineNo: String?, imageId: String?): String? {
        if (imageId == null || imageId.isEmpty()) {
            return null
        }
        if (machineNo == null) {
            return null
        }
        val token = Glob.token ?: return null
        return "http://api.rideservice.example/machineImage/getImage.do?imageId=$imageId&machineNo=$machineNo&token=$token"
    }

    fun setUserImage(image: File): Observable<Unit> {
        // The token and the image go as separate multipart parts, and the image is sent under the
        // form field name "profile".
        val token = RequestBody.create(MediaType.parse("text/plain"), Glob.token)
        val requestFile = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), image)
        val imagePart = MultipartBody.Part.createFormData("profile", image.name, requestFile)
        return RxUtil.requestNetwork(RetrofitClient.client.updateUser(token, null, imagePart))
            .compose(RxUtil.applySchedulers())
    }

    fun setBikeImage(machineNo: String?, image: File): Observable<Unit> {
        val token = RequestBody.create(MediaType.parse("text/plain"), Glob.token)
        // This shadows the parameter with its text/plain request body, so the raw String is no
        // longer reachable below.
        val machineNo = RequestBody.create(MediaType.parse("text/plain"), machineNo)
        val requestFile = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), image)
        val imagePart = MultipartBody.Part.createFormData("profile", image.name, requestFile)
        return RxUtil.requestNetwork(RetrofitClient.client.setBikeImage(token, machineNo, imagePart))
            .compose(RxUtil.applySchedulers())
    }

    /**
     * Each ImageInfo becomes one content URL built from its imageIds, in the same order; two infos
     * give a two-element list. This URL carries no token, unlike the other builders.
     */
    fun getWheelImageUrl(machineNo: String?): Observable<List<String>> {
        val token = Glob.token
        return RxUtil.requestNetwork(RetrofitClient.client.getWheelImage(token, machineNo))
            .map {
                val result = ArrayList<String>(it.size)
                it.forEach { imageInfo ->
                    result.add("http://api.rideservice.example/image/getImageContent.do?imageId=${imageInfo.imageIds}")
                }
                result
            }.compose(RxUtil.applySchedulers())
    }

    fun downloadSplashImage(machineNo: String) {
        // The subscription is not kept, and errors are only printed.
        getSplashImageInfo(machineNo)
            .map { imageInfo ->
                val imageId = imageInfo.imageIds
                // No splash image configured: remove the cached one
                if (imageId.isNullOrEmpty()) {
                    getSplashImageFile(machineNo).delete()
                } else {
                    downloadImage(imageId, machineNo)
                }
            }.subscribeBy(onError = { it.printStackTrace() })
    }

    /**
     * Blocks on future.get until Glide finishes, so it must run off the main thread; here it runs
     * inside the map, on the io thread. It returns Glide's downloaded file, not the splash copy.
     */
    private fun downloadImage(imageId: String, machineNo: String): File {
        val url = "http://api.rideservice.example/image/getImageContent.do?imageId=$imageId"
        val future =
            Glide.with(ContextUtil.getContext())
                .download(url)
                .submit()
        val file = future.get()
        // Copy to a temp file first so a partial copy never replaces the current splash image
        val tempFile = file.copyTo(getTempSplashImageFile(machineNo), true)
        tempFile.renameTo(getSplashImageFile(machineNo))
        return file
    }

    fun getSplashImageFile(machineNo: String): File {
        // The name is keyed by machineNo, so machine "A1" maps to SplashImage-A1.png in
        // Constant.DIR.IMAGE, the same directory the temp file uses.
        return File(Constant.DIR.IMAGE, "SplashImage-$machineNo.png")
    }

    private fun getTempSplashImageFile(machineNo: String): File {
        return File(Constant.DIR.IMAGE, "SplashImage-$machineNo.temp")
    }

    /**
     * Only subscribeOn is applied, so the downstream map in downloadSplashImage also runs on an io
     * thread.
     */
    private fun getSplashImageInfo(machineNo: String): Observable<ImageInfo> {
        val token = Glob.token
        return RxUtil.requestNetwork(RetrofitClient.client.getSplashImage(token, machineNo))
            .subscribeOn(Schedulers.io())
    }
}
