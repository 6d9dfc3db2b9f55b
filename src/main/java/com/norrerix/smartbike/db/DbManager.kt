/*
 * Forwards cache and upload-record operations, unchanged, to one shared CacheDao and one
 * UploadDao. Both DAOs are built once, when the object is first used. Results for missing keys,
 * duplicates or failures are whatever those DAOs return.
 */
package com.norrerix.smartbike.db

import com.norrerix.smartbike.bean.UploadData

object DbManager {
    private val cacheDao = CacheDao()
    private val uploadDao = UploadDao()

    fun insertCache(type: Int, key: String, value: String?) {
        cacheDao.insert(type, key, value)
    }

    fun updateCache(type: Int, key: String, value: String?) {
        cacheDao.update(type, key, value)
    }

    fun deleteCache(type: Int, key: String): Long {
        return cacheDao.delete(type, key)
    }

    fun queryCache(type: Int, key: String): String? {
        return cacheDao.query(type, key)
    }

    fun containsCache(type: Int, key: String): Boolean {
        return cacheDao.contains(type, key)
    }

    fun insertUploadDate(type: Int, key: String, value: String?) {
        uploadDao.insert(type, key, value)
    }

    fun deleteUploadDate(id: Int): Long {
        return uploadDao.delete(id)
    }

    /**
     * Passes the id straight to UploadDao.ceiling and returns null whenever the DAO does.
     */
    fun ceilingUploadDate(id: Int): UploadData? {
        return uploadDao.ceiling(id)
    }
}
