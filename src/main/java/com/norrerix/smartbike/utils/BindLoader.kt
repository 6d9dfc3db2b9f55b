/*
 * provideDelegate gives each property its own IntentDelegate bound to the fixed key.
 */
package com.norrerix.smartbike.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindLoader<U, T>(private val key: String) {
    operator fun provideDelegate(
        thisRef: U,
        prop: KProperty<*>
    ): ReadOnlyProperty<U, T> {
        return IntentDelegate(key)
    }

}
