/*
 * A placeholder state whose start and cancel both do nothing.
 */
package com.norrerix.smartbike.ble

object UnInitState: IBleState{
    override fun cancel() {

    }

    override fun doAction() {

    }
}
