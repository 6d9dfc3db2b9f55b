/*
 * Stores string, boolean and int values by key in the app's default SharedPreferences, behind one
 * lazily created instance. Each method fetches the default preferences through the application
 * context, and every write goes through apply(), so it is queued asynchronously instead of
 * blocking the caller. getInstance takes its Context from ContextUtil when the instance is first
 * built, and later calls reuse that instance.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.preference.PreferenceManager

class SpUtil private constructor(val ctx: Context) {

    fun saveOrUpdate(key: String, json: String) {
        PreferenceManager.getDefaultSharedPreferences(
                ctx.applicationContext
        ).edit().putString(
                key, json
        ).apply()
    }

    fun find(key: String): String? {
        return PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).getString(key, null)
    }

    fun findBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).getBoolean(key, defaultValue)
    }

    fun findInt(key: String, defaultValue: Int = 0): Int {
        return PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).getInt(key, defaultValue)
    }

    /**
     * @param value 数据类型：[String]， [Boolean]， [Int]
     */
    fun <T : Any?> saveCustom(key: String, value: T) {
        val editor = PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).edit()
        // Values of any other type, null included, match no branch, so an empty edit is applied
        // and the key keeps its old value.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
        }
        editor.apply()
    }

    fun delete(key: String) {
        PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).edit().remove(key).apply()
    }

    fun clearAll() {
        PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext).edit().clear().apply()
    }

    fun copyAndDelete(from: String, to: String) {
        // Does nothing when the source key holds no string; otherwise the value is written under
        // the destination key before the source is removed.
        find(from)?.let {
            saveOrUpdate(to, it)
            delete(from)
        }
    }

    companion object {

        @Volatile
        private var instance: SpUtil? = null

        fun getInstance(): SpUtil {
            val ctx = ContextUtil.getContext()

            if (instance == null) {
                // The @Volatile field lets the unlocked check see a published instance, and the
                // second check inside the lock stops two threads from both constructing one.
                synchronized(SpUtil::class) {
                    if (instance == null) {
                        instance = SpUtil(ctx)
                    }
                }
            }

            return instance!!
        }

    }


}
