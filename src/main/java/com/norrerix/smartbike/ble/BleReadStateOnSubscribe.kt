/*
 * Reads the bike's state with TbitBle common command 4, 5 and emits one pair: the SDK state after
 * resolving any 0x85 entry, plus a defence state decoded from any 0xb6 entry. The result callback
 * only turns a nonzero status into a BleError, and the packet callback emits the pair and
 * completes.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.log.Logger
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.Bike.model.BikeState
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BleReadStateOnSubscribe : ObservableOnSubscribe<Pair<BikeState, Int?>> {
    override fun subscribe(e: ObservableEmitter<Pair<BikeState, Int?>>) {
        TbitBle.commonCommand(4, 5, null, { s ->
            Logger.i(javaClass.simpleName, "onResult: $s")
            // Status zero emits nothing here, because the value comes from the packet callback.
            if (!e.isDisposed && s != 0) {
                e.onError(BleError(s, "ble read state failed"))
            }
        }, { t ->
            if (e.isDisposed) {
                return@commonCommand
            }
            val state = TbitBle.getState()
            // Stays null if no 0xb6 entry arrives.
            var defenceState: Int? = null
            for (bean in t.packetValue.data) {
                val value = bean.value
                // Masking gives the unsigned key, so a signed byte such as -123 matches 0x85.
                when (bean.key.toInt() and 255) {
                    0x85 -> {
                        val protocolVersion = t.header.protocolVersion
                        TbitBle.getConfig().resolver.resolveAll(state, protocolVersion, value)
                    }
                    // Example: a first byte of 0x81 gives 1, 0x83 gives 2, and any even byte gives
                    // 0.
                    0xb6 -> {
                        // bit 7 unset: the state is unknown, so any earlier value is dropped
                        defenceState =
                            if (!value[0]!!.get(0)) {
                                0
                            } else if (!value[0]!!.get(7)) {
                                null
                            } else if (!value[0]!!.get(1)) {
                                1
                            } else {
                                2
                            }
                    }
                }
            }
            e.onNext(Pair(state, defenceState))
            e.onComplete()
        })
    }

    /**
     * Example: bitIndex 7 builds the mask 0x80, so a byte of -128 tests true because its low eight
     * bits are 0x80.
     */
    private operator fun Byte.get(bitIndex: Int): Boolean {
        val byteValue = 0x01 shl bitIndex
        return this.toInt() and byteValue == byteValue
    }
}
