/*
 * Wraps one ProgressDialog, built with the MyDialog style on the first call to show or dismiss.
 * Every show call resets the title, text and cancelability, then shows the dialog only if it is
 * not already visible, so repeated calls update it in place. The overloads without text reuse the
 * constructor message with an empty title.
 */
package com.norrerix.smartbike.utils

import android.app.ProgressDialog
import android.content.Context
import com.norrerix.smartbike.R
import com.norrerix.smartbike.log.Logger

class LoadingDialogHelper(context: Context, private val message: String) {
    private val dialog: ProgressDialog by lazy {
        ProgressDialog(context, R.style.MyDialog).apply {
            message?.let {
                setMessage(message)
            }
            create()
        }
    }

    /**
     * 显示
     */
    fun show(text: String, title: String, cancelable: Boolean) {
        dialog.setTitle(title)
        dialog.setMessage(text)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun show() {
        show(message, "", false)
        Logger.i("ddd", "show")
    }

    fun show(cancelable: Boolean) {
        show(message, "", cancelable)
        Logger.i("ddd", "show")
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
