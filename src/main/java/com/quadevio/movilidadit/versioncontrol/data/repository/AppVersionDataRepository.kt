/*
 * Fetches the app's version data from the server and compares version strings. getAppVersionADFS
 * normalises the token, picks the environment, builds an OkHttp client whose TLS trusts a CA
 * certificate read from assets, and sends the request built by getAppVersionRequestADFS through
 * VersionControlAPI. It returns the parsed body or throws. needUpdate is a separate pure check on
 * dotted version numbers, and the string getters return resource ids for the update dialog.
 */
package com.quadevio.movilidadit.versioncontrol.data.repository

import android.content.Context

import com.quadevio.movilidadit.versioncontrol.R
import com.quadevio.movilidadit.versioncontrol.data.VersionControlAPI
import com.quadevio.movilidadit.versioncontrol.data.request.AppVersionRequest
import com.quadevio.movilidadit.versioncontrol.data.request.PersonalRequest
import com.quadevio.movilidadit.versioncontrol.data.request.ServiceRequest
import com.quadevio.movilidadit.versioncontrol.data.response.AppVersionResponse
import com.quadevio.movilidadit.versioncontrol.domain.repository.AppVersionRepository

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class AppVersionDataRepository : AppVersionRepository {

    /**
     * Passed as the second ServiceRequest argument in every request built below.
     */
    private val SYSTEM_TARGET_ANDROID = "1"

    /**
     * Compares the versions part by part over the shorter length, and the first differing part
     * decides. For example, local "1.10" against remote "1.9" compares 10 with 9 and returns
     * false. Any part that is not an integer, including an empty string, makes toInt throw
     * NumberFormatException.
     */
    fun needUpdate(localVersion: String, remoteVersion: String): Boolean {
        val localArray = localVersion.split(".")
        val remoteArray = remoteVersion.split(".")
        var size = localArray.size
        if (remoteArray.size < size)
            size = remoteArray.size
        for (i in 0 until size) {
            if (localArray[i].toInt() > remoteArray[i].toInt()) { // Local bigger.
                return false
            } else if (localArray[i].toInt() < remoteArray[i].toInt()) {
                return true
            }
        }
        // When all shared parts are equal, only extra remote parts mean an update. So "1.2"
        // against "1.2.1" gives true, while "1.2.1" against "1.2" and equal versions give false.
        return remoteArray.size > size
    }

    fun getAppVersionRequestADFS(idApp: String): AppVersionRequest {
        val personalRequest = mutableListOf<PersonalRequest>()
        val serviceRequest = mutableListOf<ServiceRequest>()
        // Each list holds exactly one entry, and PersonalRequest gets three empty strings plus the
        // app id.
        personalRequest.add(PersonalRequest("","","", idApp))
        serviceRequest.add(ServiceRequest(idApp, SYSTEM_TARGET_ANDROID))
        return AppVersionRequest(personalRequest, serviceRequest)
    }

    override fun getAppVersionADFS(idApp: String, token: String, context: Context): AppVersionResponse {

        var correctToken = token
        // The prefix is added only when it is missing, so a token that already starts with "Bearer
        // " is sent unchanged.
        if (!correctToken.startsWith("Bearer ")) {
            correctToken = "Bearer $correctToken"
        }

        val environment = Environment.getCurrentEnvironment()

        val httpClient = buildHttpClient(environment, context)

        val retrofit = Retrofit.Builder()
                .baseUrl("https://itservices.example")
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val client = retrofit.create(VersionControlAPI::class.java)

        val request = getAppVersionRequestADFS(idApp)

        // execute() runs synchronously on the calling thread and throws IOException on network
        // failure. body() is null for a non-success HTTP status, which leads to the exception
        // below.
        val response = client.getAppVersion(correctToken, request).execute().body()

        if (response != null) {
            return response
        } else {
            throw Exception("AppVersionDataRepository.getAppVersionADFS() - AppVersion response could not be parsed;")
        }
    }

    fun getStringTitle(): Int { return R.string.modal_update_version_title }
    fun getStringMessage(): Int { return R.string.modal_update_version_message }
    fun getStringButton(): Int { return R.string.modal_update_version_button }

    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {

        val httpLoggingInterceptor = HttpLoggingInterceptor()

        // With Level.NONE the interceptor writes nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        return httpLoggingInterceptor
    }

    private fun buildHttpClient(env: Environment, context: Context): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // PRO and INT each load a different CA file. Any other value only logs an error, and the
        // client keeps OkHttp's default TLS setup.
        when (env){
            Environment.PRO -> {
                builder.sslSocketFactory(
                    sslSocketFactory(fileName = "quadevioCA.cer", appContext = context),
                    systemDefaultTrustManager()
                )
            }
            Environment.INT -> {
                builder.sslSocketFactory(
                    sslSocketFactory(fileName = "quadevioCA-int.cer", appContext = context),
                    systemDefaultTrustManager()
                )
            }
            else -> { Timber.e("AppVersionDataRepository.buildHttpClient() wrong environment setup") }
        }

        return builder.build()
    }

    private fun systemDefaultTrustManager(): X509TrustManager {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless there is exactly one manager and it is an
            // X509TrustManager.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            trustManagers[0] as X509TrustManager

        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }
    }

    private fun sslSocketFactory(fileName: String, appContext: Context): SSLSocketFactory {

        val cf: CertificateFactory
        val ks: KeyStore
        val caCert: Certificate
        val tmf: TrustManagerFactory
        val context: SSLContext

        try {

            cf = CertificateFactory.getInstance("X.509")
            ks = KeyStore.getInstance("BKS")

            //Read the certificate from assets and parse it
            val caInput = appContext.assets.open(fileName)
            caCert = cf.generateCertificate(caInput)

            caInput.use {
                // Applying CA to our KeyStore
                ks.load(null, null)
                ks.setCertificateEntry("ca", caCert)
            }

            //Create a TrustManager that will be used by our keyStore
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // These trust managers accept only server chains that lead to the single "ca" entry.
            tmf.init(ks)

            //Create a SSL CONTEXT TLS
            context = SSLContext.getInstance("TLSv1.2")
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // selects the default source.
            context.init(null, tmf.trustManagers, null)

            // Return the created socket
            return context.socketFactory

        } catch (e: Exception) {
            // Any failure in opening, parsing or setup surfaces as this IllegalStateException.
            throw IllegalStateException("Error creating Request Queue")
        }

    }
}
