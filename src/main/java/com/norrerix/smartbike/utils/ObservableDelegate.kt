/*
 * Decorates another read-write delegate, passing reads straight through and calling onChange only
 * after a write that changed the value.
 */
package com.norrerix.smartbike.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableDelegate<U, T>(private val readWriteProperty: ReadWriteProperty<U, T>,
                               private val onChange: ((property: KProperty<*>, oldValue: T, newValue: T) -> Unit)?)
    : ReadWriteProperty<U, T> {

    override fun getValue(thisRef: U, property: KProperty<*>): T {
        return readWriteProperty.getValue(thisRef, property)
    }

    override fun setValue(thisRef: U, property: KProperty<*>, value: T) {
        val oldValue = readWriteProperty.getValue(thisRef, property)
        readWriteProperty.setValue(thisRef, property, value)
        // The old value is read before the write and compared with equals, so storing 5 over a
        // stored 5 triggers no callback.
        if (oldValue != value) onChange?.invoke(property, oldValue, value)
    }

}
