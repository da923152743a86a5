/*
 * Wires the HTTP stack into Koin: the logging interceptor and a Context feed the OkHttpClient, the
 * client feeds Retrofit, and Retrofit builds the UserApi that UserApiCalls wraps. Each is a
 * single, so one instance of each is shared. Every request gets its auth, language and JSON
 * headers from stored preferences at send time.
 */
package sa.ixvanix.genome.di

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils
import sa.ixvanix.genome.data.remote.api.UserApi
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import java.util.concurrent.TimeUnit

/**
 * Default base URL; the system property genome.baseUrl overrides it. Retrofit rejects a base URL
 * that does not end in a slash.
 */
private const val BaseUrl = "https://api.app.example/"

/**
 * Used for both the connect and read timeouts, in seconds.
 */
private const val TIME_OUT_SECONDS = 60L

val networkModule = module {
    // Koin resolves get() only when the single is first created, so this can use the interceptor
    // declared on the next line.
    single { provideOkHttpClient(get(), get()) }
    single { provideLoggingInterceptor() }
    single { provideRetrofit(get()) }
    single { provideUserApiCalls(get()) }
}

/** The base URL the genome.baseUrl setting gives, or [givenHost]; the server's file paths are relative to it. */
fun baseUrlOr(givenHost: String): String = System.getProperty("genome.baseUrl") ?: givenHost

private fun provideRetrofit(client: OkHttpClient): Retrofit {
    // The genome.baseUrl property is read once, when this single is created; after that the URL
    // stays fixed.
    return Retrofit.Builder().baseUrl(baseUrlOr(BaseUrl)).client(client).addCallAdapterFactory(
        RxJava2CallAdapterFactory.create()
    ).addConverterFactory(GsonConverterFactory.create()).build()
}

private fun provideOkHttpClient(
    loggingInterceptor: HttpLoggingInterceptor,
    context: Context
): OkHttpClient {

    // The stored values are read inside intercept on each request, so a token or language changed
    // after startup applies to the next call.
    val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context)

    return OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(
        object : okhttp3.Interceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
                val original: Request = chain.request()
                val requestBuilder: Request.Builder = original.newBuilder()
                val token: String? = sharedPreferencesUtils.getToken()
                // With no stored token, or an empty one, the request goes out without an
                // authorization header.
                if (!token.isNullOrEmpty()) {
                    requestBuilder.addHeader(
                        "authorization", "Bearer $token"
                    )
                }
                requestBuilder.addHeader(
                    "accept-Language",
                    sharedPreferencesUtils.getLanguage().currentLanguageId
                )
                requestBuilder.addHeader(
                    "accept",
                    "application/json"
                )
                return chain.proceed(requestBuilder.build())
            }
        }).connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS).build()

}

private fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor()
    // At level NONE the interceptor logs nothing, although it stays in the chain.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    return loggingInterceptor
}


private fun provideUserApiCalls(retrofit: Retrofit): UserApiCalls {
    return UserApiCalls(retrofit.create(UserApi::class.java))
}
