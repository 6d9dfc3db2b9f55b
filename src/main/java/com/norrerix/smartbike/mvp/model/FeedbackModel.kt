/*
 * Wraps the feedback, feedback-image upload and account cancellation requests on the shared
 * Retrofit client. Each request passes the current Glob.token, runs through RxUtil.requestNetwork,
 * and is composed with RxUtil.applySchedulers. When feedback is given image paths, it first runs
 * uploadImage for every path and collects the returned imageId values. Only after that does it
 * send the feedback request itself.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.UploadImageResponse
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

internal object FeedbackModel {
    /**
     * 上传反馈图片
     */
    fun uploadImage(image: File): Observable<UploadImageResponse> {
        // Sends two multipart parts: the token as a text/plain body, and the image file under the
        // form field "profile" with the file's own name.
        return RxUtil.requestNetwork(
            RetrofitClient.client.uploadFeedbackImage(
                MediaType.parse("text/plain").let {
                    // A null token is sent as an empty string, so the request is still built.
                    RequestBody.create(it, Glob.token ?: "")
                },
                MediaType.parse(MultipartBody.FORM.toString()).let {
                    RequestBody.create(it, image)
                }.let {
                    MultipartBody.Part.createFormData("profile", image.name, it)
                }
            )
        ).compose(RxUtil.applySchedulers())
    }

    /**
     * 提交反馈，有图片时先逐张上传，再以逗号拼接图片id提交
     */
    fun feedback(
        category: String?,
        content: String,
        images: List<String>?
    ): Observable<Unit> {
        // With a null or empty list, no uploads happen and the image id argument is sent as null.
        return if (images.isNullOrEmpty()) {
            RxUtil.requestNetwork(
                RetrofitClient.client.feedback(
                    Glob.token,
                    category,
                    content,
                    null
                )
            ).compose(RxUtil.applySchedulers())
        } else {
            // flatMap merges the uploads, so the ids follow the order the responses arrive, which
            // need not match images. toList waits for every upload, and one failed upload errors
            // the whole chain, so the feedback call is never made.
            Observable.fromIterable(images)
                .flatMap { uploadImage(File(it)) }
                .toList()
                .toObservable()
                .flatMap {
                    // Joins the collected ids with commas. For example, uploads returning ids 3
                    // and 7 send "3,7".
                    RxUtil.requestNetwork(
                        RetrofitClient.client.feedback(
                            Glob.token,
                            category,
                            content,
                            it.map { response -> response.imageId }.joinToString(",")
                        )
                    ).compose(RxUtil.applySchedulers())
                }
        }
    }

    /**
     * 申请注销账号
     */
    fun cancelAccount(): Observable<Unit> {
        return RxUtil.requestNetwork(
            RetrofitClient.client.cancelAccount(
                Glob.token
            )
        ).compose(RxUtil.applySchedulers())
    }

}
