/*
 * Reads a read-only property by key from a Fragment's arguments or an Activity's intent extras,
 * testing the androidx Fragment first, then the platform Fragment, and otherwise casting to
 * Activity.
 */
package com.norrerix.smartbike.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IntentDelegate<U, T>(private val key: String) : ReadOnlyProperty<U, T> {

    override fun getValue(thisRef: U, property: KProperty<*>): T {
        return if (thisRef is Fragment) {
            // Missing arguments or a missing key give null, cast unchecked to T.
            thisRef.arguments?.get(key) as T
        } else if (thisRef is android.app.Fragment) {
            thisRef.arguments?.get(key) as T
        } else {
            (thisRef as Activity).intent?.extras?.get(key) as T
        }
    }
}
