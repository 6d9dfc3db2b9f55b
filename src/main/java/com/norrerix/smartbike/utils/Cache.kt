/*
 * A single-entry cache that stores one value together with up to 8 keys. A keyed get returns the
 * value only when every key it is given equals the stored key in the same slot. Each put replaces
 * the value and writes the leading key slots, growing the key array when needed. clean empties
 * both the keys and the value.
 */
package com.norrerix.smartbike.utils

import kotlin.math.max
import kotlin.math.min

/**
 * 有多个key的key-value缓存  key最多8个
 */
class Cache<Value>(keySize: Int = 8) {

    /**
     * Only one value is held, and each put overwrites it.
     */
    private var value: Value? = null
    /**
     * The length is the number of key slots. It grows only through ensureKeysCapacity and never
     * shrinks.
     */
    private var keys: Array<Any?>

    init {
        // Clamped to the range 0..8. For example, 12 becomes 8 and -3 becomes 0.
        val safeSize = max(0, min(keySize, 8))
        keys = Array(safeSize) { null }
    }

    /**
     * Only slot 0 is written, and later slots keep their earlier keys. For example, put(a, b, v1)
     * followed by put(c, v2) leaves the keys as [c, b], so get(c, b) returns v2.
     */
    fun put(key0: Any?, value: Value): Value? {
        ensureKeysCapacity(1)
        val old = this.value
        keys[0] = key0
        this.value = value
        // Returns the value that was replaced, whatever its keys were.
        return old
    }

    fun put(key0: Any?, key1: Any?, value: Value): Value? {
        ensureKeysCapacity(2)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        this.value = value
        return old
    }

    fun put(key0: Any?, key1: Any?, key2: Any?, value: Value): Value? {
        ensureKeysCapacity(3)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        this.value = value
        return old
    }

    fun put(key0: Any?, key1: Any?, key2: Any?, key3: Any?, value: Value): Value? {
        ensureKeysCapacity(4)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        keys[3] = key3
        this.value = value
        return old
    }

    fun put(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, value: Value): Value? {
        ensureKeysCapacity(5)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        keys[3] = key3
        keys[4] = key4
        this.value = value
        return old
    }

    fun put(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?, value: Value): Value? {
        ensureKeysCapacity(6)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        keys[3] = key3
        keys[4] = key4
        keys[5] = key5
        this.value = value
        return old
    }

    fun put(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?, key6: Any?, value: Value): Value? {
        ensureKeysCapacity(7)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        keys[3] = key3
        keys[4] = key4
        keys[5] = key5
        keys[6] = key6
        this.value = value
        return old
    }

    /**
     * Eight keys is the maximum, and no overload takes more.
     */
    fun put(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?, key6: Any?, key7: Any?, value: Value): Value? {
        ensureKeysCapacity(8)
        val old = this.value
        keys[0] = key0
        keys[1] = key1
        keys[2] = key2
        keys[3] = key3
        keys[4] = key4
        keys[5] = key5
        keys[6] = key6
        keys[7] = key7
        this.value = value
        return old
    }

    /**
     * Ignores the keys and returns whatever was stored last, or null.
     */
    fun get(): Value? {
        return value
    }

    operator fun get(key0: Any?): Value? {
        return when {
            // The size can be below 1 only when the cache was built with keySize 0 and nothing has
            // been put yet.
            keys.size < 1 -> null
            keys[0] != key0 -> null
            else -> value
        }
    }

    /**
     * Checks only the first two slots, and further slots are ignored. For example, after put(a, b,
     * c, v), get(a, b) returns v.
     */
    fun get(key0: Any?, key1: Any?): Value? {
        return when {
            keys.size < 2 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?): Value? {
        return when {
            keys.size < 3 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?, key3: Any?): Value? {
        return when {
            keys.size < 4 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            keys[3] != key3 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?): Value? {
        return when {
            keys.size < 5 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            keys[3] != key3 -> null
            keys[4] != key4 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?): Value? {
        return when {
            keys.size < 6 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            keys[3] != key3 -> null
            keys[4] != key4 -> null
            keys[5] != key5 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?, key6: Any?): Value? {
        return when {
            keys.size < 7 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            keys[3] != key3 -> null
            keys[4] != key4 -> null
            keys[5] != key5 -> null
            keys[6] != key6 -> null
            else -> value
        }
    }

    fun get(key0: Any?, key1: Any?, key2: Any?, key3: Any?, key4: Any?, key5: Any?, key6: Any?, key7: Any?): Value? {
        return when {
            // After any 8-key put the array always has 8 slots.
            keys.size < 8 -> null
            keys[0] != key0 -> null
            keys[1] != key1 -> null
            keys[2] != key2 -> null
            keys[3] != key3 -> null
            keys[4] != key4 -> null
            keys[5] != key5 -> null
            keys[6] != key6 -> null
            keys[7] != key7 -> null
            else -> value
        }
    }

    fun clean() {
        // The array length is kept. With value null, every get returns null until the next put.
        keys.fill(null)
        value = null
    }

    private fun ensureKeysCapacity(minCapacity: Int) {
        // Only grows. For example, with 2 slots and minCapacity 5, a new array of length 5 is made
        // and the first 2 keys are copied over.
        if (keys.size >= minCapacity) return
        val newCapacity = min(minCapacity, 8)

        val oldKeys = keys

        val newKeys = Array<Any?>(newCapacity) { null }

        // Copying keeps the existing keys in their slots, so the untouched trailing slots still
        // match earlier puts.
        System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.size)

        keys = newKeys
    }
}
