// Stands in for the maker's backend: the API of network/ApiService.kt (api.example), its XML
// version files, the image links of mvp/model/ImageModel (api.rideservice.example) and the OTA hosts
// ota.example / ota2.example. An in-memory server on okhttp's mockwebserver; the app reaches it
// through the JVM proxy settings that start() sets (https through a CONNECT tunnel whose certificate
// the JVM is told to trust).
package com.norrerix.stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import okio.ByteString
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.logging.Level
import java.util.logging.Logger

class Fail(val code: Int, message: String) : Exception(message)

/** Error codes of the answers; the app itself tells apart only STALE_LOGIN (network/ErrHandler). */
object Err {
    const val STALE_LOGIN = -1002
    const val WRONG_ACCOUNT = -1003
    const val WRONG_CODE = -1004
    const val WRONG_PIC_CODE = -1005
    const val BAD_PARAM = -1006
    const val NOT_FOUND = -1007
    const val NOT_ALLOWED = -1008
    const val OFFLINE = -1009
    const val EXISTS = -1010
}

/** One request as the handlers see it: query, form and multipart text fields in one map. */
class Call(val state: BackendState, val host: String, val path: String, val method: String,
           val headers: Headers, val fields: Map<String, String>, val files: Map<String, ByteArray>,
           val body: ByteString) {
    fun opt(name: String): String? = fields[name]?.takeIf { it.isNotEmpty() }
    fun str(name: String): String = opt(name) ?: throw Fail(Err.BAD_PARAM, "Missing $name")
    fun int(name: String): Int = str(name).toIntOrNull() ?: throw Fail(Err.BAD_PARAM, "Bad $name")
    fun long(name: String): Long? = opt(name)?.toLongOrNull()
    fun double(name: String): Double? = opt(name)?.toDoubleOrNull()

    /** The signed-in user of the token field; a missing or stale token answers STALE_LOGIN. */
    val user: User by lazy {
        state.tokens[fields["token"]]?.let { state.users[it] }
            ?: throw Fail(Err.STALE_LOGIN, "Login expired, please sign in again")
    }

    /** The machine named by the field, which the user must be bound to. */
    fun bound(field: String = "machineNo"): Machine {
        val user = user
        val machine = state.machines[str(field)] ?: throw Fail(Err.NOT_FOUND, "Device not found")
        state.binding(user, machine) ?: throw Fail(Err.NOT_ALLOWED, "Device not bound to this account")
        return machine
    }

    fun boundById(field: String = "machineId"): Machine {
        val user = user
        val id = int(field)
        val machine = state.machines.values.find { it.machineId == id } ?: throw Fail(Err.NOT_FOUND, "Device not found")
        state.binding(user, machine) ?: throw Fail(Err.NOT_ALLOWED, "Device not bound to this account")
        return machine
    }

    fun master(machine: Machine): Binding = state.binding(user, machine)?.takeIf { it.isMaster == 1 }
        ?: throw Fail(Err.NOT_ALLOWED, "Only the owner of the device may do this")
}

typealias Route = Call.() -> Any?

class Routes {
    val map = mutableMapOf<String, Route>()
    operator fun String.invoke(route: Route) { map[this] = route }
}

fun routes(block: Routes.() -> Unit): Map<String, Route> = Routes().apply(block).map

object Backend {
    /** Everything the server holds; a run may seed it, read it back or replace it. */
    @Volatile
    var state = BackendState()

    val hosts = listOf("api.example", "ota.example", "ota2.example", "api.rideservice.example")
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes: Map<String, Route> = accountRoutes + machineRoutes + recordRoutes + serviceRoutes
    private val serverLog = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }
    private var plain: MockWebServer? = null
    private var tunnel: MockWebServer? = null
    private val root by lazy { HeldCertificate.Builder().certificateAuthority(0).build() }
    private val trustStore by lazy {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", root.certificate()) }
        File.createTempFile("backend-trust", ".p12").apply { deleteOnExit(); outputStream().use { store.store(it, PASS.toCharArray()) } }
    }
    private const val PASS = "backend"

    /**
     * Starts both listeners (plain http proxy, https CONNECT tunnel) once and points the JVM at them
     * on every call (a Robolectric sandbox has its own copy of this object).
     */
    @Synchronized
    fun start(): Backend {
        if (plain == null) {
            val loopback = InetAddress.getByName("127.0.0.1")
            val server = HeldCertificate.Builder().apply { hosts.forEach { addSubjectAlternativeName(it) } }.signedBy(root).build()
            val tls = HandshakeCertificates.Builder().heldCertificate(server, root.certificate()).build()
            plain = MockWebServer().apply { dispatcher = Front(SocketPolicy.KEEP_OPEN); start(loopback, 0) }
            tunnel = MockWebServer().apply {
                useHttps(tls.sslSocketFactory(), true)
                setProtocolNegotiationEnabled(false)
                dispatcher = Front(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                start(loopback, 0)
            }
        }
        properties().forEach { (k, v) -> System.setProperty(k, v) }
        return this
    }

    @Synchronized
    fun stop() {
        plain?.shutdown()
        tunnel?.shutdown()
        plain = null
        tunnel = null
        properties().keys.forEach { System.clearProperty(it) }
    }

    private fun properties() = mapOf(
        "http.proxyHost" to "127.0.0.1", "http.proxyPort" to "${plain?.port}",
        "https.proxyHost" to "127.0.0.1", "https.proxyPort" to "${tunnel?.port}",
        "javax.net.ssl.trustStore" to trustStore.path, "javax.net.ssl.trustStorePassword" to PASS,
        "javax.net.ssl.trustStoreType" to "PKCS12", "java.awt.headless" to "true")

    private class Front(private val policy: SocketPolicy) : Dispatcher() {
        override fun peek(): MockResponse = MockResponse().setSocketPolicy(policy)
        override fun dispatch(request: RecordedRequest): MockResponse =
            if (request.method == "CONNECT") MockResponse() else handle(request)
    }

    fun handle(request: RecordedRequest): MockResponse {
        // The request line, since RecordedRequest.path drops an absolute-form target (plain http through the proxy) to "/".
        val target = request.requestLine.split(" ").getOrNull(1) ?: "/"
        val url = HttpUrl.parse(if (target.startsWith("http")) target else "https://${request.getHeader("Host")}$target")
            ?: return MockResponse().setResponseCode(400)
        val fields = mutableMapOf<String, String>()
        for (i in 0 until url.querySize()) fields[url.queryParameterName(i)] = url.queryParameterValue(i) ?: ""
        val files = mutableMapOf<String, ByteArray>()
        val body = request.body.readByteString()
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl.parse("http://form/?" + body.utf8())?.let { form ->
                for (i in 0 until form.querySize()) fields[form.queryParameterName(i)] = form.queryParameterValue(i) ?: ""
            }
        } else if (type.startsWith("multipart/")) {
            readParts(body, type.substringAfter("boundary=").trim('"'), fields, files)
        }
        val route = routes[url.encodedPath().trimStart('/')]
            ?: return bytes(state.files[url.host() + url.encodedPath()], "application/octet-stream")
        val held = state
        val call = Call(held, url.host(), url.encodedPath().trimStart('/'), request.method ?: "GET", request.headers, fields, files, body)
        return try {
            when (val data = synchronized(held) { route(call) }) {
                is MockResponse -> data
                else -> answer(mapOf("ret" to 1, "msg" to "ok", "code" to 0, "data" to data))
            }
        } catch (e: Fail) {
            answer(mapOf("ret" to 0, "msg" to (e.message ?: ""), "code" to e.code))
        }
    }

    fun answer(json: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(json))

    fun bytes(data: ByteArray?, type: String): MockResponse = data?.let {
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(it))
    } ?: MockResponse().setResponseCode(404)

    private fun readParts(body: ByteString, boundary: String, fields: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
        val mark = ByteString.encodeUtf8("--$boundary")
        var start = body.indexOf(mark)
        while (start >= 0) {
            val next = body.indexOf(mark, start + mark.size())
            if (next < 0) break
            val part = body.substring(start + mark.size(), next)
            val split = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"))
            if (split >= 0) {
                val head = part.substring(0, split).utf8()
                val content = part.substring(split + 4, maxOf(split + 4, part.size() - 2))
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
                if (head.contains("filename=")) files[name] = content.toByteArray() else fields[name] = content.utf8()
            }
            start = next
        }
    }
}
