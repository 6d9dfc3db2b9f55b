/*
 * Builds one Retrofit instance and exposes the ApiService created from it as client. Every request
 * goes through an interceptor that adds headers, then basic logging, then the Stetho network
 * interceptor. All requests share 20-second timeouts and use SaveTokenCookieJar, so cookies from
 * earlier responses are sent again on later calls. Bodies are converted by the composite factory
 * built around UqConverterAdapter and Gson, and calls can return RxJava 2 types.
 */
package com.norrerix.smartbike.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.norrerix.smartbike.R
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.network.converter.CompositeConverterFactory
import com.norrerix.smartbike.network.converter.UqConverterAdapter
import com.norrerix.smartbike.utils.ResUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitClient private constructor() {

    companion object {

        private const val DEFAULT_TIMEOUT = 20L

        private val instance: RetrofitClient by lazy {
            Holder.INSTANCE
        }

        /**
         * Set when the companion initializes, which goes through the lazy instance and so builds
         * the singleton and its Retrofit first.
         */
        var client: ApiService = createService(ApiService::class.java)

        private fun <T> createService(serviceClass: Class<T>): T {
            return instance.retrofit.create(serviceClass)
        }

        private fun initRetrofit(baseUrl: String): Retrofit {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("User-Agent", "android")
                        .addHeader("locale", FlavorConfig.Local.serviceLanguage)
                        .addHeader("timeZone", (FlavorConfig.Local.timeZone.rawOffset / 1000 / 60 / 60).toString())
                        .addHeader("brand", ResUtil.getString(R.string.brand))
                        .build()
                    chain.proceed(request)
                }
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(SaveTokenCookieJar())
                .build()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(CompositeConverterFactory.create(UqConverterAdapter(Gson())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    /**
     * Holder is reached only through the lazy instance, so the constructor and its Retrofit build
     * run once, on first use.
     */
    private object Holder {
        var INSTANCE = RetrofitClient()
    }

    var retrofit: Retrofit = initRetrofit(ApiService.BASE_URL)
}
