/*
 * Builds one Retrofit instance per generator and hands out service implementations from it. The
 * base URL and TLS trust both come from the environment on the injected quadevio object. The HTTP
 * client trusts a certificate read from the application's assets and chains the logging
 * interceptor, the token interceptor and an optional extra one. A failure while loading the
 * certificate throws during construction.
 */
package com.beldenor.library2.data.source.remote

import com.beldenor.library2.core.Environment
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.data.source.local.preferences.EPreferences
import com.beldenor.library2.data.source.remote.util.TokenInterceptor
import com.google.gson.GsonBuilder

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitApiClientGenerator @Inject constructor(val quadevio: Quadevio,
                                                     val preferences: EPreferences
) : ApiClientGenerator{

    /**
     * Built eagerly at construction; the constructor properties are already set, so the helper
     * methods can read them.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .addConverterFactory(jsonConverterFactory())
        .client(buildHttpClient())
        .build()

    /**
     * Each call creates a new proxy, but all proxies share this Retrofit instance and its HTTP
     * client.
     */
    override fun <T> generateApi(service: Class<T>): T {
        return retrofit.create(service)
    }

    private fun getBaseUrl(): String {
        // The when is an expression with no else, so a new Environment value will not compile
        // until it gets a URL here.
        return when (quadevio.environment) {
            Environment.PRODUCTION -> "https://services.company.example/KRONOS/"
            Environment.INTEGRATION -> "https://int-internal.company.example:9085/KRONOS/"
            Environment.INTEGRATION_EXTERNAL -> "https://int-services.company.example:9040/KRONOS/"
            Environment.DEVELOPMENT -> "https://dev.company.example:19085/KRONOS/"
            Environment.DEVELOPMENT_2 -> "https://dev2-internal.company.example:19086/KRONOS/"
        }
    }

    private fun jsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder()
                .enableComplexMapKeySerialization()
                .create())
    }

    private fun buildHttpClient(): OkHttpClient {
        // Interceptors run in the order added: logging first, then the token interceptor built on
        // the stored preferences. All three timeouts are 60 seconds.
        val builder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor())
            .addInterceptor(TokenInterceptor(preferences))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // Only three environments get their own certificate; INTEGRATION_EXTERNAL and
        // DEVELOPMENT_2 fall to else and use the production certificate.
        when (quadevio.environment) {
            Environment.PRODUCTION -> builder.sslSocketFactory(
                sslSocketFactory("quadevio.com.cer"),
                systemDefaultTrustManager()
            )
            Environment.INTEGRATION -> builder.sslSocketFactory(
                sslSocketFactory("quadevioCA-INT.cer"),
                systemDefaultTrustManager()
            )
            Environment.DEVELOPMENT -> builder.sslSocketFactory(
                sslSocketFactory("quadevioCA-DESA.cer"),
                systemDefaultTrustManager()
            )
            else -> {
                builder.sslSocketFactory(
                    sslSocketFactory("quadevio.com.cer"),
                    systemDefaultTrustManager()
                )
                // The verifier only delegates each check to the platform's default
                // HttpsURLConnection verifier.
                builder.hostnameVerifier(HostnameVerifier { hostname, session ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                })
            }
        }

        // An interceptor supplied by quadevio, when present, is added last and so sees each
        // request after the token interceptor.
        quadevio.interceptor?.let {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    private fun httpLoggingInterceptor(): Interceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass traffic through without logging.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    /**
     * Trusts only the single certificate read from the named asset: it goes into an empty BKS key
     * store under alias ca, a trust manager factory is initialized from that store, and a TLSv1.2
     * context uses those trust managers.
     */
    private fun sslSocketFactory(fileName: String): SSLSocketFactory {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance("BKS")
            val cert: Certificate =
                quadevio.application.assets.open(fileName).use { `in` ->
                    certificateFactory.generateCertificate(`in`)
                }
            // A key store must be loaded before entries can be set; a null stream and password
            // create an empty one.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", cert)
            // Create a TrustManager that trusts the CAs in our KeyStore
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
            trustManagerFactory.init(keyStore)
            // Create an SSLContext that uses our TrustManager
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Any failure, such as a missing asset or an unsupported key store type, is printed
            // and rethrown as IllegalStateException.
            e.printStackTrace()
            throw IllegalStateException("Error creating Request Queue")
        }
    }

    /**
     * Returns the platform's default X509 trust manager, which OkHttp takes alongside a custom
     * socket factory.
     */
    private fun systemDefaultTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509 trust manager is expected; anything else throws
            // IllegalStateException, which the catch below does not intercept.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                )
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }
    }

}
