/*
 * Each response type gets one Gson TypeAdapter, and the converter streams the body through it.
 */
package com.norrerix.smartbike.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads JSON answers (UResponse and what it wraps) with the given Gson.
 */
class UqConverterAdapter(private val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The adapter is looked up once, when Retrofit builds the converter for a call type, not
        // once for each response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body after reading, including when parsing throws.
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.read(gson.newJsonReader(it.charStream())) } }
    }
}
