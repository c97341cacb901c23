package co.torvotro.tv.PublicView

import android.os.Build
import co.torvotro.tv.Utilities.Consts

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.orhanobut.hawk.Hawk

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit and OkHttp are configured once when the object is first used. The device id, OS version
 * and interceptor values are then fixed for the life of the process.
 */
object PublicNetworkFactory {

    /**
     * Request interceptor to add the app and device headers
     * and the language as a query param in all requests
     */
    private val requestInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Builds on the caller's existing headers. Using add rather than set means a header the
        // request already carries is sent twice, not replaced.
        val headers = request.headers().newBuilder()
                .add("a-app-version", "1.0.11")
                .add("a-device-model", "${Build.MANUFACTURER.capitalize()} ${Build.MODEL}")
                .add("a-device-os-version", osVersion)
                .add("a-device-id", deviceId)
                .build()
        // Appends lang to every URL. A request that already has a lang parameter ends up with two.
        val url = request.url().newBuilder()
                .addQueryParameter("lang", getDeviceLanguage())
                .build()
        // The rebuilt request takes both the new URL and the new headers. Otherwise the
        // interceptor's changes would not be sent.
        chain.proceed(request.newBuilder().url(url).headers(headers).build())
    }

    /**
     * To add request interceptor
     */
    private val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(requestInterceptor)
            .build()

    /**
     * Initialize retrofit untill we reach the servce
     */
    private fun initializeRetrofitInstance(url: String): Retrofit.Builder =
            Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())

    /**
     * Initialize api interface
     */
    fun initializeApiRequests(): PublicApiServices =
            initializeRetrofitInstance(Consts.PUBLIC_BASE_URL)
                    .client(okHttpClient)
                    .build()
                    .create(PublicApiServices::class.java)

    /**
     * Device id and OS version name sent as headers with every request
     */
    private val deviceId: String = Hawk.get("UNIQUE_DEVICE_ID")
    /**
     * Looks for the VERSION_CODES field whose value equals the running SDK_INT. It takes the last
     * match, so when two names share a level the later one wins, and it throws
     * NoSuchElementException if no field matches.
     */
    private val osVersion = Build.VERSION_CODES::class.java.fields
            .last { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
            .name

    // Arabic maps to "ar", everything else to "en"
    internal fun getDeviceLanguage(): String =
            when (Locale.getDefault().displayLanguage) {
                "العربية" -> "ar"
                // english or unknow
                else -> "en"
            }
}
