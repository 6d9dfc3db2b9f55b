package com.norrerix.smartbike.utils

import com.norrerix.smartbike.db.DbManager
import java.lang.reflect.Type

/**
 * Stores the value as JSON in the database cache row identified by cacheType and key. type is
 * what the JSON is read back as.
 */
class CacheDbDelegate<U, T>(private val cacheType: Int, private val key: String, private val type: Type) :
    BaseLocalDelegate<U, T>() {
    override fun getValueFormLocal(): T {
        val string = DbManager.queryCache(cacheType, key)
        // A missing row reads back as null.
        return if (string != null) gson.fromJson<T>(string, type) else null as T
    }

    override fun saveToLocal(value: T) {
        // Queries first to choose between insert and update. A null value is stored as a null
        // string.
        val string = DbManager.queryCache(cacheType, key)
        if (string == null) {
            DbManager.insertCache(
                cacheType,
                key,
                if (value != null) gson.toJson(value) else null
            )
        } else {
            DbManager.updateCache(
                cacheType,
                key,
                if (value != null) gson.toJson(value) else null
            )
        }
    }
}
