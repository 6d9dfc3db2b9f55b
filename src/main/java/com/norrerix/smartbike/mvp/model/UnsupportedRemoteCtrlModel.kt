package com.norrerix.smartbike.mvp.model

/**
 * Relies entirely on the default implementations of [ICtrlModel].
 */
object UnsupportedRemoteCtrlModel : ICtrlModel {

}
