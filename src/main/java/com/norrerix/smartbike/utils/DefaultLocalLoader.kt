/*
 * Builds a property delegate for key: SpDelegate is wrapped by DefaultDelegate, which turns null
 * into defaultValue, and then by ObservableDelegate with onChange. provideDelegate hands out that
 * one chain, created lazily once per loader.
 */
package com.norrerix.smartbike.utils

import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DefaultLocalLoader<U, T>(private val key: String, private val defaultValue: T, private val type: Type, private val onChange: ((property: KProperty<*>, oldValue: T, newValue: T) -> Unit)? = null) {
    private val delegate by lazy {
        ObservableDelegate<U, T>(DefaultDelegate(SpDelegate<U, T?>(key, type), defaultValue), onChange)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun provideDelegate(thisRef: U, prop: KProperty<*>): ReadWriteProperty<U, T> = delegate
}
