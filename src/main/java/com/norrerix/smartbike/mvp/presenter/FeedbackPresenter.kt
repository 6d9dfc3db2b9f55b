/*
 * Submits a feedback entry (optional category, text, optional image list) through FeedbackModel
 * and reports completion or an ErrHandler message to the view; each request is chained through
 * addToComposite with compositeDisposable, which onDestroy disposes.
 */
package com.norrerix.smartbike.mvp.presenter

import com.norrerix.smartbike.mvp.contract.FeedbackContract
import com.norrerix.smartbike.mvp.model.FeedbackModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class FeedbackPresenter(override val view: FeedbackContract.View) : FeedbackContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {

    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // dispose, unlike clear, leaves the composite permanently disposed, so anything added
            // to it after onDestroy is disposed at once.
            compositeDisposable.dispose()
        }
    }

    /**
     * 建议反馈
     */
    override fun feedback(category: String?, content: String, images: List<String>?) {
        FeedbackModel.feedback(category, content, images)
                .addToComposite(compositeDisposable)
                .subscribeBy(
                        onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
                        onComplete = { view.onFeedbackSuccess() })
    }
}
