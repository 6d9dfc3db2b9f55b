/*
 * Stores a value in SpUtil under key as JSON, using the given reflect Type so gson can rebuild
 * generic types.
 */
package com.norrerix.smartbike.utils

import java.lang.reflect.Type

class SpDelegate<U, T>(private val key: String,private val type: Type) : BaseLocalDelegate<U, T>() {

    override fun getValueFormLocal(): T? {
        // A missing key reads as null.
        val string = SpUtil.getInstance().find(key) ?: return null
        return gson.fromJson(string, type)
    }

    override fun saveToLocal(value: T) {
        // Saving null deletes the key instead of storing JSON.
        value?.let { SpUtil.getInstance().saveOrUpdate(key, gson.toJson(it)) }
                ?: SpUtil.getInstance().delete(key)

    }

}
