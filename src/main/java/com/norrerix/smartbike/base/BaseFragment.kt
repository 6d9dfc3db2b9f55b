/*
 * Abstract fragment base: onCreate registers an ApolloLifecycleObserver and a dialog helper built
 * on the child fragment manager as lifecycle observers, onDestroy dismisses the lazy loading
 * dialog, and the extensions show short or long toasts.
 */
package com.norrerix.smartbike.base

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norrerix.smartbike.R
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.LifecycleDialogHelper
import com.norrerix.smartbike.utils.LoadingDialogHelper

abstract class BaseFragment:Fragment() {
    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)

    protected val lifecycleDialogHelper by lazy {
        LifecycleDialogHelper(childFragmentManager)
    }
    /**
     * Yields null if first read while no activity is attached, and lazy keeps that null for every
     * later read.
     */
    val loadingDialogHelper by lazy {
        LoadingDialogHelper(activity?:return@lazy null, getString(R.string.please_wait))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(apolloLifecycleObserver)
        lifecycle.addObserver(lifecycleDialogHelper)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy here builds the helper if it was never used, then dismisses it.
        loadingDialogHelper?.dismiss()
    }

    /**
     * Each toast helper shows and returns the Toast, or returns null and shows nothing when
     * activity is null.
     */
    fun Fragment.toast(textResource: Int) = activity?.let {
        Toast.makeText(it, textResource, Toast.LENGTH_SHORT).apply { show() }
    }


    fun Fragment.toast(text: CharSequence) = activity?.let {
        Toast.makeText(it, text, Toast.LENGTH_SHORT).apply { show() }
    }

    fun Fragment.longToast(textResource: Int) = activity?.let {
        Toast.makeText(it, textResource, Toast.LENGTH_LONG).apply { show() }
    }


    fun Fragment.longToast(text: CharSequence) = activity?.let {
        Toast.makeText(it, text, Toast.LENGTH_LONG).apply { show() }
    }
}
