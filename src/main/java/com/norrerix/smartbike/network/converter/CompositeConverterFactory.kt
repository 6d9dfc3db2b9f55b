package com.norrerix.smartbike.network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.lang.reflect.Type

/**
 * Reads each answer with the converter its call names in ResponseConverter ("xml": Simple XML),
 * and every other answer with the JSON converter given to create().
 */
class CompositeConverterFactory private constructor(private val json: Converter.Factory) : Converter.Factory() {

    @Suppress("DEPRECATION")
    private val named = mapOf("xml" to SimpleXmlConverterFactory.createNonStrict())

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val name = annotations.filterIsInstance<ResponseConverter>().firstOrNull()?.value
        return (named[name] ?: json).responseBodyConverter(type, annotations, retrofit)
    }

    companion object {
        fun create(json: Converter.Factory) = CompositeConverterFactory(json)
    }
}
