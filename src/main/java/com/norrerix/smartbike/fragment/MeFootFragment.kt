/*
 * Drives the lower half of a profile screen: each row starts an activity, opens a mini-program
 * page through UniMpManager with the current token, or opens a titled page in WebActivity. Logout
 * and account cancellation each go through a confirmation dialog, and both end in
 * OnePassLoginModel.onePassLogin(). The cancellation request is an Rx stream passed to
 * addToComposite with compositeDisposable, which onDestroy clears. The view binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.norrerix.smartbike.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.AboutActivity
import com.norrerix.smartbike.activity.FeedbackActivity
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentMeFootBinding
import com.norrerix.smartbike.mvp.model.FeedbackModel
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.mvp.model.OnePassLoginModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.uniMP.UniMpManager
import com.norrerix.smartbike.utils.addToComposite
import com.norrerix.smartbike.utils.UrlUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class MeFootFragment : BaseFragment() {

    private var _binding: FragmentMeFootBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Built on the first logout tap and reused for later taps.
     */
    private var logoutDialog: AlertDialog? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeFootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, no longer holds the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.apply {

            llAbout.setOnClickListener {
                requireActivity().startActivity<AboutActivity>()
            }

            llLogout.setOnClickListener { showLogoutDialog(view.context) }

            llSettings.setOnClickListener {
                // linkedMapOf keeps insertion order, so the page receives the keys in the order
                // they are put here.
                val param = linkedMapOf<String, Any?>()
                param["token"] = Glob.token
                // Both flags are read at tap time, so a change in FunSettingModel shows up the
                // next time the page is opened.
                param["saddleLock"] = FunSettingModel.isFunEnable("SADDLELOCK")
                param["induction"] = FunSettingModel.isFunEnable("INDUCTION")

                UniMpManager.open(
                    "pages/setting/setting",
                    param
                )
            }

            llTransactionDetail.setOnClickListener {
                val param = linkedMapOf<String, Any?>()
                param["token"] = Glob.token
                UniMpManager.open("pages/billDetails/billDetails", param)
            }

            llShop.setOnClickListener {
                openUrl(getString(R.string.shop), getString(R.string.shop_url))
            }

            llUserAgreement.setOnClickListener {
                openUrl(getString(R.string.user_agreement), UrlUtil.getUserAgreementUrl(view.context))
            }

            llPrivacyPolicy.setOnClickListener {
                openUrl(getString(R.string.privacy_policy), UrlUtil.getPrivacyPolicyUrl(view.context))
            }

            llFeedback.setOnClickListener {
                requireActivity().startActivity<FeedbackActivity>()
            }

            llAccountCancellation.setOnClickListener {
                showAccountCancelDialog(view.context)
            }
        }
    }

    /** 展示检查注销弹窗 */
    private fun showAccountCancelDialog(context: Context) {
        // A new dialog is built on each tap, unlike the cached logout dialog; the empty negative
        // handler only lets the button close it.
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(R.string.dialog_tip)
            .setPositiveButton(R.string.ok) { _, _ -> cancelAccount() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setMessage(R.string.account_cancellation_hint)
            .show()
    }

    /** 注销账号 */
    private fun cancelAccount() {
        // The loading dialog is dismissed on both the error path and the completion path below.
        loadingDialogHelper?.show(false)
        // On failure, ErrHandler turns the throwable into the toast text; on success the user is
        // told and is sent to the one-pass login flow.
        FeedbackModel.cancelAccount().addToComposite(compositeDisposable).subscribeBy(
            onError = {
                loadingDialogHelper?.dismiss()
                val errMsg = ErrHandler.getErrMsg(it)
                activity?.toast(errMsg)
            },
            onComplete = {
                loadingDialogHelper?.dismiss()
                val msg = getString(R.string.str_logoff_success)
                activity?.toast(msg)
                OnePassLoginModel.onePassLogin()
            }
        )
    }

    /**
     * The title and URL are passed as extras under WebActivity's own keys.
     */
    private fun openUrl(title: String, url: String) {
        requireActivity().startActivity<WebActivity>(
            WebActivity.TITLE to title,
            WebActivity.URL to url
        )
    }

    private fun showLogoutDialog(context: Context) {
        // The dialog keeps the context from the first call, and later calls reuse it and ignore
        // their own context.
        if (logoutDialog == null) {
            logoutDialog = AlertDialog.Builder(context, R.style.MyDialog)
                .setTitle(R.string.sign_out_title)
                .setPositiveButton(getString(R.string.ok)) { _, _ -> logout(context) }
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setMessage(getString(R.string.check_sign_out))
                .create()
        }
        // Not null here, because the branch above assigns it whenever it is missing.
        logoutDialog!!.show()
    }

    private fun logout(context: Context) {
        OnePassLoginModel.onePassLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes a pending cancellation request, so its toasts and login call do not
        // run after the fragment is destroyed.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }
}
