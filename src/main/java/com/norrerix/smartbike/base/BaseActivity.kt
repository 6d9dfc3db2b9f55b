/*
 * Base for the app's activities. It wires shared lifecycle observers and loading and dialog
 * helpers into each screen. It hooks view inflation so matching TextViews get a capitalising
 * transformation. Analytics and the bind-info, location and auto-lock observers are attached only
 * when `Glob.agreePrivacy` is true at creation time, so later consent has no effect on an activity
 * that already exists.
 */
package com.norrerix.smartbike.base

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.AutoLockHelper
import com.norrerix.smartbike.utils.CapTransformationMethod
import com.norrerix.smartbike.utils.LifecycleDialogHelper
import com.norrerix.smartbike.utils.LoadingDialogHelper
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity : AppCompatActivity() {

    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run before `super.onCreate`: an inflater accepts only one factory, and AppCompat
        // installs its own during `onCreate` if none is set.
        installViewFactory()
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(apolloLifecycleObserver)
        // Reading the lazy property here creates the helper with this activity's fragment manager.
        lifecycle.addObserver(lifecycleDialogHelper)
        if (Glob.agreePrivacy) {
            lifecycle.addObserver(BindInfoModel)
            lifecycle.addObserver(LocationModel)
        }
        addLifecycleObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the loading helper was never used, reading it here creates one just so it can be
        // dismissed.
        loadingDialogHelper.dismiss()
    }

    /**
     * Subclasses can override this to change which observers are added; they must call super to
     * keep auto-lock.
     */
    protected open fun addLifecycleObserver() {
        if (Glob.agreePrivacy) {
            lifecycle.addObserver(AutoLockHelper)
        }
    }

    override fun onResume() {
        super.onResume()
        if (Glob.agreePrivacy) {
            MobclickAgent.onResume(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (Glob.agreePrivacy) {
            MobclickAgent.onPause(this)
        }
    }

    protected val lifecycleDialogHelper: LifecycleDialogHelper by lazy {
        LifecycleDialogHelper(supportFragmentManager)
    }

    protected val loadingDialogHelper: LoadingDialogHelper by lazy {
        LoadingDialogHelper(
            this,
            getString(R.string.please_wait)
        )
    }

    private fun installViewFactory() {
        LayoutInflaterCompat.setFactory2(
            layoutInflater,
            object : LayoutInflater.Factory2 {
                override fun onCreateView(
                    parent: View?,
                    name: String,
                    context: Context,
                    attrs: AttributeSet
                ): View? {
                    // Inflation still goes through AppCompat's delegate, so AppCompat widget
                    // substitution is kept; the result is only inspected afterwards.
                    val view = delegate.createView(parent, name, context, attrs)
                    onViewCreate(view)
                    return view
                }

                override fun onCreateView(
                    name: String,
                    context: Context,
                    attrs: AttributeSet
                ): View? {
                    // The factory call without a parent is forwarded with a null parent, so both
                    // inflater paths share the same logic.
                    return onCreateView(null, name, context, attrs)
                }
            })
    }

    private fun onViewCreate(view: View?) {
        // A null view, which the delegate returns for tags it does not handle, is skipped.
        if (view is TextView) {
            if (CapTransformationMethod.needTransformation(view)) {
                view.transformationMethod = CapTransformationMethod()
            }
        }
    }
}
