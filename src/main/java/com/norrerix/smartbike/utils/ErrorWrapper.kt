/*
 * Pairs a result value with an optional Throwable; since T is out, an ErrorWrapper<Sub> fits where
 * an ErrorWrapper<Super> is expected.
 */
package com.norrerix.smartbike.utils

class ErrorWrapper<out T>(val data: T, val throwable: Throwable?)
