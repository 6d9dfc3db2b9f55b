/*
 * Base for the app's dialogs. It attaches the shared lifecycle observers, offers toast helpers and
 * a dismiss callback, and makes `show`/`showNow` tolerant of repeated showing. The dialog helper
 * uses `childFragmentManager`. The loading helper needs an attached activity.
 */
package com.norrerix.smartbike.base

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norrerix.smartbike.R
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.LifecycleDialogHelper
import com.norrerix.smartbike.utils.LoadingDialogHelper

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Runs after each dismissal; the default does nothing.
     */
    var onDismiss: () -> Unit = { }

    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(apolloLifecycleObserver)
        lifecycle.addObserver(lifecycleDialogHelper)
    }

    protected val lifecycleDialogHelper by lazy {
        LifecycleDialogHelper(
            childFragmentManager
        )
    }

    protected val loadingDialogHelper by lazy {
        // Null if first read while detached from an activity, and the lazy value keeps that null
        // afterwards.
        activity?.run { LoadingDialogHelper(this, getString(R.string.please_wait)) }
    }

    /**
     * These extensions apply to any Fragment only within this class. They return null without
     * showing anything when the fragment has no activity.
     */
    fun Fragment.toast(@StringRes textResource: Int): Toast? {
        return activity?.let {
            Toast.makeText(it, textResource, Toast.LENGTH_SHORT).apply {
                show()
            }
        }
    }

    fun Fragment.toast(text: CharSequence): Toast? {
        return activity?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    fun Fragment.longToast(@StringRes textResource: Int): Toast? {
        return activity?.let {
            Toast.makeText(it, textResource, Toast.LENGTH_LONG).apply {
                show()
            }
        }
    }

    fun Fragment.longToast(text: CharSequence): Toast? {
        return activity?.let {
            Toast.makeText(it, text, Toast.LENGTH_LONG).apply { show() }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Remove this fragment first so showing it again does not fail
        try {
            // Any exception from the removal or the show, such as committing after the state was
            // saved, is printed and swallowed, so the dialog just does not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            // Same remove-then-show pattern as `show`, with failures swallowed in the same way.
            manager.beginTransaction().remove(this).commit()
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This calls the `onDismiss` property, not this method, so it cannot recurse.
        onDismiss.invoke()
    }
}
