/*
 * Shares one Gson instance; parseJson's reified TypeToken keeps generic arguments such as
 * List<Item>.
 */
package com.norrerix.smartbike.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()

inline fun <reified T> String.parseJson(): T {
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

fun Any.toJson(): String = gson.toJson(this)
