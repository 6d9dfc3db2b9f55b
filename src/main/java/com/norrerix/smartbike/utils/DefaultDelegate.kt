/*
 * Wraps a nullable property delegate so that reads never yield null: a null from the inner
 * delegate becomes defaultValue, so an inner null with a default of 0 reads as 0, while writes
 * pass straight through.
 */
package com.norrerix.smartbike.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DefaultDelegate<U, T>(private val readWriteProperty: ReadWriteProperty<U, T?>, private val defaultValue: T) : ReadWriteProperty<U, T> {
    override fun getValue(thisRef: U, property: KProperty<*>) = readWriteProperty.getValue(thisRef, property) ?: defaultValue

    override fun setValue(thisRef: U, property: KProperty<*>, value: T) {
        readWriteProperty.setValue(thisRef, property, value)
    }
}
