/*
 * Runs the app's update flow as the view side of UpdatePresenter, and has no visible UI of its
 * own. A caller starts it with checkVersion. When the presenter reports a result through
 * onGetUpdateDesc, the Update is stored and a dialog is shown. Tapping update there starts either
 * a wgt package download or an APK download through the presenter. The presenter's start,
 * progress, success and failure callbacks then drive one shared progress dialog. On success, the
 * stored Update decides whether the package is released to its run path or the APK is installed.
 */
package com.norrerix.smartbike.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.Update
import com.norrerix.smartbike.bean.UpdateDesc
import com.norrerix.smartbike.config.Constant
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.dialog.UpdateInfoDialogFragment
import com.norrerix.smartbike.mvp.contract.UpdateContract
import com.norrerix.smartbike.mvp.presenter.UpdatePresenter
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.AppUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.concurrent.TimeUnit

class UpdateFragment : BaseFragment(), UpdateContract.View {

    private val presenter = UpdatePresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bare TextView meets the non-null View return, since this fragment only hosts dialogs
        // and callbacks.
        return TextView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here means the presenter gets lifecycle events only once this fragment's
        // view exists.
        lifecycle.addObserver(presenter)
    }

    /**
     * The optional callback goes to the presenter unchanged.
     */
    fun checkVersion(onIsLatestVersion: (() -> Unit)? = null) {
        presenter.checkVersion(onIsLatestVersion)
    }

    /**
     * onDownloadSuccess only gets a url and path, so this field tells it which kind of download
     * finished; while it is null, success takes the APK branch.
     */
    private var update: Update? = null

    override fun onGetUpdateDesc(update: Update, url: String, updateDesc: UpdateDesc) {
        this.update = update
        showUpdateDialog(update, url, updateDesc)
    }

    private fun showUpdateDialog(update: Update, url: String, updateDesc: UpdateDesc) {
        UpdateInfoDialogFragment().also {
            it.versionName = update.getVersionName()
            it.updateContent = updateDesc.getMessage() ?: listOf()
            // Only the flag that matches the update kind counts: a uni update with forceUpdate_uni
            // true gives showClose false, whatever forceUpdate holds.
            it.showClose =
                if (update.isUniUpdate()) !update.forceUpdate_uni
                else !update.forceUpdate
            it.showUniTips = update.isUniUpdate()
            it.onUpdateClickListener = {
                if (update.isUniUpdate()) {
                    Log.d("dd", "=======下载name=__UNI__EDBADB2.wgt")
                    // Each uni download goes to the same fixed file name under Constant.DIR.UNI.
                    val path = File(Constant.DIR.UNI, "__UNI__EDBADB2.wgt").absolutePath
                    downloadUni(url, path)
                } else {
                    // The file is named by version code, for example version 12 becomes v_12.apk
                    // in Constant.DIR.UPDATE.
                    val path = File(Constant.DIR.UPDATE, "v_${update.version}.apk").absolutePath
                    downloadApk(url, path, update.version)
                }
            }
        }.run { lifecycleDialogHelper.show(this) }
    }

    /**
     * A missing name turns into an empty string, so the dialog never gets null.
     */
    private fun Update.getVersionName(): String = if (this.isUniUpdate())
        (this.versionName_uni ?: "")
    else (this.versionName ?: "")

    /**
     * Picks the entry whose language matches the service language, ignoring case, then "en", then
     * the first entry; the result is null when desc is null or empty, and the caller swaps that
     * for an empty list.
     */
    private fun UpdateDesc.getMessage(): List<String>? {
        return desc?.let {
            it.find { desc -> desc.language.equals(FlavorConfig.Local.serviceLanguage, true) }
                ?: it.find { desc -> desc.language.equals("en", true) }
                ?: it.firstOrNull()
        }?.desc
    }

    @Suppress("SameParameterValue")
    private fun downloadApk(url: String, path: String, versionCode: Int) {
        // When the fragment is detached, context is null and no download starts.
        context?.run {
            val appTitle = getString(R.string.app_name)
            val newVersion = getString(R.string.new_version)
            presenter.downloadApk(this, url, appTitle, newVersion, path, versionCode)
        }
    }

    private fun downloadUni(url: String, path: String) {
        context?.run {
            val appTitle = getString(R.string.app_name)
            val newVersion = getString(R.string.new_version)
            presenter.downloadUni(this, url, appTitle, newVersion, path)
        }
    }

    /**
     * The dialog is built on first access, which needs an attached context, and it can't be
     * cancelled, so only the success or failure paths dismiss it.
     */
    private val updateProgressDialog: ProgressDialog by lazy {
        ProgressDialog(context).also {
            it.setMessage(getString(R.string.download_downloading))
            it.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            it.setCancelable(false)
        }
    }

    override fun onDownloadStart(url: String) {
        // Reset for each download so progress values show against a fixed maximum of 100.
        updateProgressDialog.progress = 0
        updateProgressDialog.max = 100
        updateProgressDialog.show()
    }

    override fun onDownloadProgressChange(url: String, progress: Int) {
        updateProgressDialog.progress = progress
    }

    override fun onDownloadSuccess(url: String, path: String) {
        if (update?.isUniUpdate() == true) {
            // The dialog stays up until the release callback arrives, then waits one second on the
            // main thread before it is dismissed and the message is shown.
            UniMpManager.releaseWgtToRunPath(path) { msg ->
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        updateProgressDialog.dismiss()
                        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
                    })
            }
        } else {
            updateProgressDialog.dismiss()
            // The APK branch dismisses the dialog at once and gives the path to AppUtil.install
            // with this provider authority.
            AppUtil.install(path, "com.norrerix.znddc.android_common.fileProvider")
        }
    }

    override fun onDownloadFailed(url: String, throwable: Throwable) {
        // Goes through showErrMsg so that a failure also dismisses the progress dialog.
        showErrMsg(getString(R.string.download_fail))
    }

    override fun showErrMsg(message: String) {
        updateProgressDialog.dismiss()
        // The toast is skipped when the fragment no longer has an activity.
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
