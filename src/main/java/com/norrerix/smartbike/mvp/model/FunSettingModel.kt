/*
 * Keeps two per-user boolean feature switches, "INDUCTION" and "SADDLELOCK", each stored through a
 * DefaultLocalLoader that defaults to true. funMap builds the loaders on demand, keyed by user id
 * or, failing that, by account, and caches only one user's map. setFunEnable and isFunEnable read
 * and write through that map by delegation. notifySettingUpdate emits an Apollo event so listeners
 * can react after a change.
 */
package com.norrerix.smartbike.mvp.model

import androidx.collection.LruCache
import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.utils.DefaultLocalLoader
import com.norrerix.smartbike.utils.SpUtil

/**
 * 控制界面中用户可以客制化隐藏的功能开关
 */
object FunSettingModel {

    /**
     * 获取用户id
     */
    private val userId: String?
        get() = Glob.accountHelper?.userId

    /**
     * 获取用户账号
     */
    private val account: String?
        get() = Glob.accountHelper?.account

    /**
     * Capacity 1 holds only the latest user's map, so a different cacheKey rebuilds it.
     */
    private val funMapCache = LruCache<String, Map<String, DefaultLocalLoader<Any?, Boolean>>>(1)

    /**
     * 针对不同用户，获取功能开关列表，在用户变更时会更新loader存储位置
     */
    private val funMap: Map<String, DefaultLocalLoader<Any?, Boolean>>
        get() {
            // With no account, the map is empty: isFunEnable then returns true and setFunEnable
            // does nothing.
            val key = account ?: return emptyMap()
            val cacheKey = userId ?: key
            val cacheResult = funMapCache.get(cacheKey)
            if (cacheResult != null) {
                return cacheResult
            }
            // Moves values saved under the account suffix to the userId suffix. For example, with
            // account "a" and userId "42", FUN_AUTO_LOCK_a goes to FUN_AUTO_LOCK_42. This runs
            // only on a cache miss.
            if (cacheKey == userId) {
                SpUtil.getInstance().copyAndDelete("FUN_AUTO_LOCK_$key", "FUN_AUTO_LOCK_${cacheKey}")
                SpUtil.getInstance().copyAndDelete("FUN_SADDLE_LOCK_$key", "FUN_SADDLE_LOCK_${cacheKey}")
            }
            val result = mapOf(
                "INDUCTION" to DefaultLocalLoader<Any?, Boolean>(
                    key = "FUN_AUTO_LOCK_$cacheKey",
                    defaultValue = true,
                    type = Boolean::class.java
                ),
                "SADDLELOCK" to DefaultLocalLoader<Any?, Boolean>(
                    key = "FUN_SADDLE_LOCK_$cacheKey",
                    defaultValue = true,
                    type = Boolean::class.java
                )
            )
            funMapCache.put(cacheKey, result)

            return result
        }

    /**
     * 设置指定功能的开启状态
     */
    fun setFunEnable(funCode: String, enable: Boolean) {
        val k = funMap[funCode] ?: return
        // Delegates to the loader, so the assignment below stores the value under the loader's
        // key.
        var isEnable by k
        isEnable = enable
    }

    /**
     * 读取指定功能的开启状态
     */
    fun isFunEnable(funCode: String): Boolean {
        // Unknown feature codes count as enabled.
        val k = funMap[funCode] ?: return true
        var isEnable by k
        return isEnable
    }

    /**
     * 通知功能开关设置已更新
     */
    fun notifySettingUpdate() {
        Apollo.emit("FUN_SETTING_UPDATE")
    }

}
