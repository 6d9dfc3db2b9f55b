/*
 * Tracks the connection state of one machine. A connecting state object serves every value except
 * STATE_CONNECT, which gets the connected state object. Each real change broadcasts
 * BLE_STATE_CHANGE with the machine number through Apollo, cancels the running state object and
 * starts the new one.
 */
package com.norrerix.smartbike.ble

import com.lorsalix.apollo.core.Apollo
import com.norrerix.tbitblesdk.Bike.TbitBle

class BleContext(val machineNO: String) {

    private var state = STATE_UNKNOWN
    private val connectingState = ConnectingState(this, machineNO)
    private val connectedState = ConnectedState(this)

    /**
     * Starts as UnInitState so that the first setState has something to cancel.
     */
    private var bleState: IBleState = UnInitState

    init {
        // The move from STATE_UNKNOWN to STATE_DISCONNECT means construction already emits a
        // change and starts the connecting state.
        setState(STATE_DISCONNECT)
    }

    fun setState(state: Int) {
        // A repeated value is ignored, so listeners get no duplicate event and the running state
        // is not restarted.
        if (this.state == state) return
        this.state = state
        Apollo.emit("BLE_STATE_CHANGE", machineNO)
        bleState.cancel()
        bleState = getBleState(state)
        bleState.doAction()
    }

    private fun getBleState(state: Int): IBleState {
        return when (state) {
            STATE_CONNECT -> connectedState
            else -> connectingState
        }
    }

    fun destroy() {
        bleState.cancel()
        TbitBle.disConnect()
        TbitBle.cancelAllCommand()
        // Notifies only when not already disconnected; the stored state itself is left unchanged.
        if (state != STATE_DISCONNECT) {
            Apollo.emit("BLE_STATE_CHANGE", machineNO)
        }
    }

    companion object {
        const val STATE_UNKNOWN = 0
        const val STATE_CONNECT = 1
        const val STATE_DISCONNECT = 2
    }
}
