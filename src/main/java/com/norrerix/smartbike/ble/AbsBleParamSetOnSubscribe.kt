/*
 * Sends an ASCII parameter-set command (command 3, key -3) and parses the reply into a
 * SetParamResult. It uses the same "Y:" and "N:" marker split as the query variant, but both
 * sections are read only as comma-separated keys, trimmed and upper-cased. A packet without data
 * yields null text and empty lists.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.ble.bean.SetParamResult
import com.norrerix.tbitblesdk.bluetooth.util.ByteUtil
import com.norrerix.tbitblesdk.protocol.Packet
import java.nio.charset.Charset

abstract class AbsBleParamSetOnSubscribe<T> : BleCommonQueryOnSubscribe<T>() {


    override val key: Byte = -3
    private val charset = Charset.forName("ascii")
    override val commandId: Byte = 3
    // 1. 将字符串转为ASCII字节数组
    override val value: Array<Byte>
        get() {
            return stringValue.toByteArray(charset).toTypedArray()
        }


    override fun packetConvert(packet: Packet): T {
        val keyValues = parseKeys(getFirstValue(packet))
        return onGetValue(keyValues)
    }

    private fun getFirstValue(packet: Packet) =
        if (packet.packetValue.data.isNotEmpty()) {
            ByteUtil.byteArrayToUnBoxed(packet.packetValue.data[0].value)
        } else {
            null
        }

    private fun parseKeys(value: ByteArray?): SetParamResult {
        if (value != null) {
            // 将字节数组转换为字符串
            val response = String(value, charset)

            // 查找标记的位置
            val yIndex = response.indexOf("Y:")
            val nIndex = response.indexOf("N:")

            // 按标记位置分割字符串
            val parts = listOf(yIndex, nIndex, response.length)
                .filter { it >= 0 }
                .sorted()

            // Each section is the text after its two-character marker, up to the next marker or
            // the end of the string. A marker that is absent leaves its section null.
            val yValue = (0 until parts.size - 1).firstOrNull { parts[it] == yIndex }?.let {
                response.substring(parts[it] + 2, parts[it + 1])
            }

            val nValue = (0 until parts.size - 1).firstOrNull { parts[it] == nIndex }?.let {
                response.substring(parts[it] + 2, parts[it + 1])
            }

            // A null section gives an empty list.
            val yKeys =
                yValue?.split(",")?.map { it.trim().toUpperCase() } ?: emptyList()
            val nKeys =
                nValue?.split(",")?.map { it.trim().toUpperCase() } ?: emptyList()
            return SetParamResult(response, yKeys, nKeys)
        } else {
            return SetParamResult(null, emptyList(), emptyList())
        }
    }

    abstract val stringValue: String
    abstract fun onGetValue(result: SetParamResult) : T
}
