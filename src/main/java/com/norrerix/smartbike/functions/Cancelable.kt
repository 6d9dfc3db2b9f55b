/*
 * Declares one cancel() operation that returns a Boolean result.
 */
package com.norrerix.smartbike.functions

interface Cancelable{
    fun cancel() : Boolean
}
