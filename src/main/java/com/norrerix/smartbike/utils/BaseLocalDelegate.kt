/*
 * A property delegate that loads a value from local storage once and caches it in an
 * AtomicReference. Subclasses supply the load and the save. Reads load lazily, and writes save
 * first and then update the cache.
 */
package com.norrerix.smartbike.utils

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseLocalDelegate<U, T : Any?> : ReadWriteProperty<U, T> {

    /**
     * The sentinel marks "not loaded yet", which keeps it distinct from a stored null.
     */
    private val atomicValue = AtomicReference<Any?>(UNINITIALIZED_VALUE)

    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: U, property: KProperty<*>): T {
        if (atomicValue.get() == UNINITIALIZED_VALUE) {
            // Two threads may both load, but compareAndSet keeps only the first result.
            atomicValue.compareAndSet(UNINITIALIZED_VALUE, getValueFormLocal())
        }
        return atomicValue.get() as T
    }

    override operator fun setValue(thisRef: U, property: KProperty<*>, value: T) {
        val oldValue = atomicValue.get()
        // An equal value, compared with equals, skips the save.
        if (oldValue == value) {
            return
        }
        saveToLocal(value)
        // If another thread changed the cache since oldValue was read, the cache is reloaded from
        // storage instead of being overwritten.
        if (!atomicValue.compareAndSet(oldValue, value)) {
            atomicValue.set(getValueFormLocal())
        }
    }

    /**
     * Reads the value from local storage
     */
    protected abstract fun getValueFormLocal(): T?

    /**
     * Saves the value to local storage
     */
    protected abstract fun saveToLocal(value: T)
}
