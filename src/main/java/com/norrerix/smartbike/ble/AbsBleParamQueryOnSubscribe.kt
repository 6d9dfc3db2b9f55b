/*
 * Sends an ASCII parameter query (command 4, key -3) and turns the reply into a QueryParamResult
 * for subclasses. A subclass supplies the query text through stringValue and maps the parsed
 * result to T in onGetValue. The inherited subscribe sends the command and passes the first
 * received packet to packetConvert. That packet's first data value is read as ASCII and split at
 * the "Y:" and "N:" markers: the Y section becomes key=value pairs and the N section becomes a
 * list of upper-cased keys.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.Packet
import java.nio.charset.Charset

abstract class AbsBleParamQueryOnSubscribe<T> : BleCommonQueryOnSubscribe<T>(){

    override val commandId: Byte = 4
    override val key: Byte = -3
    private val charset = Charset.forName("ascii")
    // 1. 将字符串转为ASCII字节数组
    override val value: Array<Byte>
        get() {
            return stringValue.toByteArray(charset).toTypedArray()
        }


    @Throws(BleError::class)
    override fun packetConvert(packet: Packet): T {
        // A packet without data gives a null value, which parses to a result with null text and
        // empty collections.
        val keyValues = parseKeyValues(getFirstValue(packet))
        return onGetValue(keyValues)
    }

    private fun getFirstValue(packet: Packet) =
        if (packet.packetValue.data.isNotEmpty()) {
            ByteUtil.byteArrayToUnBoxed(packet.packetValue.data[0].value)
        } else {
            null
        }

    private fun parseKeyValues(value: ByteArray?): QueryParamResult {
        if (value != null) {
            // 将字节数组转换为字符串
            val inputString = String(value, charset)

            // 查找标记的位置
            val yIndex = inputString.indexOf("Y:")
            val nIndex = inputString.indexOf("N:")

            // 按标记位置分割字符串
            val parts = listOf(yIndex, nIndex, inputString.length)
                .filter { it >= 0 }
                .sorted()

            // Each marker's section runs to the next larger index in parts. For example,
            // "Y:A=1,B=2N:C" gives parts [0, 9, 12], so Y is "A=1,B=2" and N is "C". A missing
            // marker's index of -1 was filtered out, so its section is null.
            val yValue = (0 until parts.size - 1).firstOrNull { parts[it] == yIndex }?.let {
                inputString.substring(parts[it] + 2, parts[it + 1])
            }

            val nValue = (0 until parts.size - 1).firstOrNull { parts[it] == nIndex }?.let {
                inputString.substring(parts[it] + 2, parts[it + 1])
            }

            val yKeyValues = parseKeyValue(yValue)

            val nKeys =
                nValue?.split(",")?.map { it.trim().toUpperCase() } ?: emptyList()
            // toMap keeps the last value when a key repeats.
            return QueryParamResult(inputString, yKeyValues.toMap(), nKeys)
        } else {
            return QueryParamResult(null, emptyMap(), emptyList())
        }
    }

    /**
     * Pieces without "=" are appended to the preceding key's value, so commas inside values
     * survive. For example, "A=1,2,B=3" gives A→"1,2" and B→"3". Pieces before the first key are
     * dropped when temp is cleared.
     */
    private fun parseKeyValue(
        response: String?
    ): List<Pair<String, String>> {
        if (response == null) {
            return emptyList()
        }

        val parts = response.split(",")
        val keyValuePairs = mutableListOf<String>()
        val temp = mutableListOf<String>()
        var curKey: String? = null

        for (part in parts) {
            if (part.contains("=")) {
                if (curKey != null) {
                    // 当遇到新键时，将前一个键值对加入结果中
                    temp.add(0, curKey)
                    keyValuePairs.add(temp.joinToString(","))
                }
                // 开始新的键值对
                temp.clear()
                curKey = part
            } else {
                // 继续当前键的值
                temp.add(part)
            }
        }

        // 处理最后一个键值对
        if (curKey != null) {
            temp.add(0, curKey)
            keyValuePairs.add(temp.joinToString(","))
        }



        // limit = 2 splits only at the first "=", so any further "=" stays in the value.
        return keyValuePairs.map { it.split("=", limit = 2) }
            .filter { it.size == 2 }
            .map { it[0].trim().toUpperCase() to it[1].trim() }
    }

    abstract val stringValue: String

    @Throws(BleError::class)
    abstract fun onGetValue(results: QueryParamResult) : T
}
