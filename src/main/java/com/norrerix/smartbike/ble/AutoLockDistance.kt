/*
 * Stores a distance Level per machine number in an LRU cache of up to 10 entries, backed by SpUtil
 * under a key built from the machine number. Reads check the cache first, then storage. A null
 * machine number, or an id that is missing or matches no level, falls back to MEDIUM.
 */
package com.norrerix.smartbike.ble

import android.util.LruCache
import com.norrerix.smartbike.utils.SpUtil

object AutoLockDistance {

    /**
     * In every level, lockLimit is 15 below unlockLimit.
     */
    enum class Level(val id: Int, val unlockLimit: Int, val lockLimit: Int) {
        FAR_AWAY(0, -90, -105),
        FARTHER(1, -80, -95),
        MEDIUM(2, -70, -85),
        CLOSER(3, -60, -75),
        VERY_CLOSE(4, -50, -65)
    }

    private val lruCache = LruCache<String, Level>(10)

    fun setLevel(machineNo: String?, level: Level) {
        machineNo ?:return
        lruCache.put(machineNo, level)
        // Writes both the cache and storage, so a cache eviction does not lose the setting.
        setLevelId(machineNo, level.id)
    }

    fun getLevel(machineNo: String?) : Level {
        machineNo ?:return Level.MEDIUM
        val level = lruCache.get(machineNo)
        if (level != null) {
            return level
        }else{
            val levelId = getLevelId(machineNo)
            val find = Level.values().find {
                it.id == levelId
            }?:Level.MEDIUM
            // A fallback MEDIUM is cached but not written to storage.
            lruCache.put(machineNo, find)
            return find
        }
    }

    private fun getLevelId(machineNo : String) : Int? {
        val key = createKey(machineNo)
        val find = SpUtil.getInstance().find(key)
        return find?.toIntOrNull()
    }
    private fun setLevelId(machineNo : String , levelId : Int){
        val key = createKey(machineNo)
        SpUtil.getInstance().saveOrUpdate(key, levelId.toString())
    }
    private fun createKey(machineNo: String): String {
        return "AUTO_LOCK_DISTANCE_LEVEL-$machineNo"
    }
}
