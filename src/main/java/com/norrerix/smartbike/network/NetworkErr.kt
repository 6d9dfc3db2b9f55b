/*
 * Carries the server's error code and message as an exception, so they can travel through an Rx
 * error channel.
 */
package com.norrerix.smartbike.network

data class NetworkErr(var errCode: Int, var errMsg: String) : Exception()
