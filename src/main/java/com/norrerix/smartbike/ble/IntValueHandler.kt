/*
 * Keeps a sliding window of the last antiShake integers and reports their integer average only
 * once the window is full.
 */
package com.norrerix.smartbike.ble

/**
 * 整数值防抖
 *
 * @param antiShake 防抖数
 */
class IntValueHandler(antiShake:Int){
    private val values = ArrayList<Int>()
    private val cacheNum = antiShake
    private val validLimit = antiShake

    /**
     * 新的值
     */
    fun newValue(v:Int){
        values.add(v)

        if(values.size > cacheNum){
            values.removeAt(0)
        }
    }

    /**
     * 获取处理值
     */
    fun getHandleValue(): Int? {
        if(values.size < validLimit){
            return null
        }

        // Truncating division: for example, -61 and -70 give -131 / 2 = -65.
        return values.sum() / values.size
    }

    fun reset(){
        values.clear()
    }
}
