package com.norrerix.smartbike.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Shows dialogs on the owner's fragment manager; a dialog asked for while the state is saved is
 * shown when the owner resumes, and none is kept after the owner is destroyed.
 */
class LifecycleDialogHelper(private val fragmentManager: FragmentManager) : LifecycleObserver {
    private val pending = mutableListOf<DialogFragment>()

    fun show(dialog: DialogFragment) {
        if (fragmentManager.isStateSaved) {
            pending.add(dialog)
        } else {
            dialog.show(fragmentManager, dialog.javaClass.simpleName)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val dialogs = pending.toList()
        pending.clear()
        dialogs.forEach { show(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        pending.clear()
    }
}
