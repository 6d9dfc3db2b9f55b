/*
 * Supplies one property delegate that stores a value as JSON under key through SpDelegate and
 * wraps it in ObservableDelegate, so onChange fires when the value changes.
 */
package com.norrerix.smartbike.utils

import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LocalLoader<U, T>(private val key: String, private val type: Type,
                        private val onChange: ((property: KProperty<*>, oldValue: T, newValue: T) -> Unit)? = null) {
    /**
     * Built on the first provideDelegate call and then reused for every property bound to this
     * loader.
     */
    private val delegate by lazy { ObservableDelegate<U, T>(SpDelegate(key, type), onChange) }

    operator fun provideDelegate(thisRef: U, prop: KProperty<*>): ReadWriteProperty<U, T> {
        return delegate
    }
}
