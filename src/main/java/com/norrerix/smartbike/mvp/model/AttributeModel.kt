/*
 * Holds server-supplied Attribute entries for lookup by key. The in-memory list is filled once,
 * from the persisted copy in CacheModel or, when that is null or empty, from a built-in one-item
 * JSON list. A network refresh persists its result and then replaces the in-memory list, so later
 * reads see it.
 */
package com.norrerix.smartbike.mvp.model

import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.bean.Attribute
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.gson
import io.reactivex.Observable

object AttributeModel {


    private var cache: List<Attribute>? = null


    fun getAttribute(key: String): Attribute? {

        return getAttributes().firstOrNull { it.key == key }

    }

    fun getAttributes(): List<Attribute> {

        // After the first call this returns the held list, so later CacheModel changes only show
        // up through getAllAttributeFromNet.
        cache?.let { return it }

        return (CacheModel.getAttributes().takeIf { !it.isNullOrEmpty() } ?: getDefaultAttribute())
            .also { cache = it }
    }

    fun getAllAttributeFromNet(): Observable<List<Attribute>> {

        return RxUtil.requestNetwork(RetrofitClient.client.getAttributes("2"))
            .doOnNext { CacheModel.saveAttributes(it) }
            .compose(RxUtil.applySchedulers())
            .doOnNext {
                cache = it
            }
    }

    /**
     * 兜底的配置，正常都是从接口获取
     */
    private fun getDefaultAttribute(): List<Attribute> {

        //正则带有\只能这样写
        val defaultJson = """[{
    "attributeId": 1,
    "attrkey": "SMS_REX",
    "attrvalue": "^[a-z0-9A-Z]+[- | a-z0-9A-Z . _]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$",
    "updateTime": "2019-11-29 15:00:05.0"
}]"""

        // A null parse result becomes an empty list, so callers always get a non-null list.
        return gson.fromJson<List<Attribute>>(
            defaultJson,
            object : TypeToken<List<Attribute>>() {}.type
        ) ?: emptyList()
    }

}
