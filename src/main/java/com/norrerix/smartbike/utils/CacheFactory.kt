package com.norrerix.smartbike.utils

import android.util.LruCache

/**
 * 缓存
 *
 * @param PARAM 构造参数
 * @param CREATE 对象类型
 * @property limit Int
 * @property factory Function1<PARAM, CREATE>
 */
class CacheFactory<PARAM, CREATE>(private val limit: Int, private val factory: (param: PARAM) -> CREATE) {
    private val lruCache = LruCache<PARAM, CREATE>(limit)

    fun create(param: PARAM): CREATE {
        // LruCache rejects null keys and values, so a factory returning null throws here on put.
        return lruCache.get(param) ?: factory(param).also { lruCache.put(param, it) }
    }

    fun remove(param: PARAM) {
        lruCache.remove(param)
    }

    fun clean() {
        // Trimming to zero evicts every entry rather than shrinking the limit.
        lruCache.trimToSize(0)
    }
}
