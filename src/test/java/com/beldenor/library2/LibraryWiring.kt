package com.beldenor.library2

import android.app.Application
import com.beldenor.library2.core.Environment
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.core.di.EApplicationModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import okhttp3.Interceptor

/**
 * The library wired as the app wires it: EApplicationModule's providers, with Quadevio built
 * by Quadevio.getInstance. With a [server], every KRONOS call goes to it through the
 * interceptor hook that Quadevio hands to the API client.
 */
class LibraryWiring(app: Application, server: KronosServer? = null) {
    val module = EApplicationModule(app)
    val quadevio: Quadevio = Quadevio.getInstance(app, "1000", Environment.PRODUCTION)
        .also { quadevio -> server?.let { quadevio.addInterceptor(it.redirect) } }
    val cipher = module.provideCipher(quadevio)
    val sharedPreferences = module.provideSharedPreferences()
    val preferences = module.provideEPreferences(sharedPreferences, cipher)
    val secCredentials = module.provideSecCredentials(preferences, cipher)
    val credentials = module.provideECredentials(quadevio, secCredentials)
    val apiClientGenerator = module.provideApiClientGenerator(quadevio, preferences)
}

/**
 * A local HTTP server that answers each call with the next queued (status, body) and keeps
 * what it was sent.
 */
class KronosServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val answers = ArrayDeque<Pair<Int, String?>>()
    val requests = mutableListOf<Triple<String, String?, String>>()

    val redirect = Interceptor { chain ->
        val url = chain.request().url().newBuilder()
            .scheme("http").host("127.0.0.1").port(server.address.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests += Triple(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"), body)
            val (status, answer) = answers.removeFirst()
            val bytes = answer?.toByteArray() ?: ByteArray(0)
            exchange.sendResponseHeaders(status, if (answer == null) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** Runs [block] off the main thread, as the app's use cases do, and gives back its result. */
fun <T> offMain(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(Callable { block() }).get()
    } catch (e: java.util.concurrent.ExecutionException) {
        throw e.cause!!
    } finally {
        executor.shutdown()
    }
}
