/*
 * Builds one shared OkHttpClient when the object is first accessed. Its interceptor stamps every
 * request with app version, device model, OS code name and device id headers, plus a lang query
 * parameter. Each public method builds a fresh Retrofit on that client with Gson conversion and
 * the coroutine call adapter. The two initialize methods return service proxies for the main API
 * and the internet-check host. The ping and channel lookups enqueue at once and answer through
 * callbacks.
 */
package co.torvotro.tv.Model.Networking

import android.os.Build
import co.torvotro.tv.Model.DataModels.Channel
import co.torvotro.tv.Model.DataModels.ChannelById
import co.torvotro.tv.Model.DataModels.Setting
import co.torvotro.tv.Model.DataModels.Settings
import co.torvotro.tv.Utilities.Consts
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.orhanobut.hawk.Hawk
import java.util.Locale
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Callback
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkFactory {

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var requestInterceptor: Interceptor
    private lateinit var osVersion: String

    /**
     * Read from Hawk once, at object initialization, so a value stored later is not seen by this
     * object.
     */
    private val deviceId = Hawk.get<String>("UNIQUE_DEVICE_ID")

    init {
        // Resolve the version code name (e.g. "P") whose value equals the running SDK level
        Build.VERSION_CODES::class.java.fields.last { it.getInt(Build.VERSION_CODES::class.java) == Build.VERSION.SDK_INT }
            .also { osVersion = it.name }
        requestInterceptor = Interceptor { chain ->
            val request: Request = chain.request()
            // Copies the request's existing headers and appends the device headers to them.
            val headers: Headers = request
                .headers()
                .newBuilder()
                .add("a-app-version", "1.0.11")
                .add("a-device-model", Build.MANUFACTURER.capitalize() + " " + Build.MODEL)
                .add("a-device-os-version", osVersion)
                .add("a-device-id", deviceId)
                .build()
            // Applied to every client call, so the internet-check host also receives the lang
            // parameter.
            val url: HttpUrl = request.url()
                .newBuilder()
                .addQueryParameter("lang", getDeviceLanguage())
                .build()
            chain.proceed(
                request.newBuilder()
                    .url(url)
                    .headers(headers)
                    .build()
            )
        }
        // Registered as an application interceptor, so it runs once per call before the request is
        // sent.
        okHttpClient = OkHttpClient.Builder().addInterceptor(requestInterceptor).build()
    }

    /**
     * Returns a builder with no client attached, and each caller adds okHttpClient before build.
     */
    private fun initializeRetrofitInstance(url: String) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())

    fun initializeApiRequests(): ApiServices = initializeRetrofitInstance(Consts.BASE_URL)
        .client(okHttpClient)
        .build()
        .create(ApiServices::class.java)

    fun initializeInternetApiRequest(): InternetServices = initializeRetrofitInstance(Consts.HRINS_URL)
        .client(okHttpClient)
        .build()
        .create(InternetServices::class.java)

    /**
     * block receives the setting on a response, or null when the call fails or the body is null,
     * for example on a non-2xx status.
     */
    fun initializeInternetPingRequest(block: (Setting?) -> Unit) {
        initializeRetrofitInstance(Consts.BASE_URL)
            .client(okHttpClient)
            .build()
            .create(ApiServices::class.java)
            .ping()
            .enqueue(object : Callback<Settings> {
                override fun onResponse(call: Call<Settings>, response: Response<Settings>) {
                    block(response.body()?.setting)
                }
                override fun onFailure(call: Call<Settings>, t: Throwable) = block(null)
            })
    }

    /**
     * With a null id no request is made, and block is never called.
     */
    fun getChannelById(id: Int?, block: (Channel) -> Unit) {
        if (id != null) {
            initializeRetrofitInstance(Consts.BASE_URL)
                .client(okHttpClient)
                .build()
                .create(ApiServices::class.java)
                .getChannelById(id)
                .enqueue(object : Callback<ChannelById> {
                    override fun onResponse(call: Call<ChannelById>, response: Response<ChannelById>) {
                        // block runs only when a channel is present. Failures and empty bodies end
                        // silently.
                        if (response.body()?.channel != null) {
                            block(response.body()?.channel!!)
                        }
                    }
                    override fun onFailure(call: Call<ChannelById>, t: Throwable) {}
                })
        }
    }

    /**
     * Matches the locale's display name. Only the Arabic name maps to "ar"; English and every
     * other language send "en".
     */
    private fun getDeviceLanguage() = when (Locale.getDefault().displayLanguage) {
        "العربية" -> "ar"
        "English" -> "en"
        else -> "en"
    }

}
