/*
 * Builds Retrofit services for a base URL, using Gson conversion over an OkHttp client with a 15 s
 * connect timeout and a 30 s read timeout. The class is reachable only through the lazily created
 * instance.
 */
package com.bravivio.baselibrary.net

import android.content.Context
import com.bravivio.baselibrary.util.SpUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 服务的创建，请求头带上登录 token
 */
class ApiFactory private constructor() {

    fun <T> createService(context: Context, service: Class<T>, baseUrl: String): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = SpUtils.getInstance().sp.getString("token", "") ?: ""
                // The token is read from SharedPreferences on every request, so a token saved
                // after the service was created is still sent. header() replaces any Authorization
                // header already on the request.
                chain.proceed(chain.request().newBuilder().header("Authorization", token).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    companion object {
        val instance: ApiFactory by lazy { ApiFactory() }
    }
}
