package com.norrerix.smartbike.network.converter

/**
 * Names the converter that reads the answer of an ApiService call: "xml" for Simple XML; calls
 * without it are read as JSON.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseConverter(val value: String)
