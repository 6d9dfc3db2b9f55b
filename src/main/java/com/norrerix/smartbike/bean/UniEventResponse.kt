/*
 * Carries status, result and message as required strings, plus an event that defaults to null.
 */
package com.norrerix.smartbike.bean

data class UniEventResponse(
    var status: String,
    var result: String,
    var message: String,
    var event: String? = null
)
