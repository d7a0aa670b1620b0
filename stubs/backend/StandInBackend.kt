/*
 * Stand-in for the Hex backend, which is not served anywhere. On 127.0.0.1 it answers the SDK's
 * one call, GET /hex/milestone?milestoneKey=K, with user K from users.json: status 782 when the
 * request's hostApp is not one of the file's hostApps, 404 for an unknown key. A request without
 * a hex_session cookie gets a new session.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class StandInBackend(
    data: JSONObject = JSONObject(StandInBackend::class.java.getResource("users.json")!!.readText()),
    private val hostApps: Set<String> = data.getJSONArray("hostApps").let { a -> (0 until a.length()).map(a::getString).toSet() },
) : AutoCloseable {

    private val users = data.getJSONObject("users")
    private val sessions = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * The query and Cookie header of every request, in order.
     */
    val requests = CopyOnWriteArrayList<Pair<Map<String, String>, String?>>()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/hex/milestone", ::handle)
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val cookie = exchange.requestHeaders.getFirst("Cookie")
        requests += query to cookie
        if (cookie?.contains("hex_session=") != true) {
            exchange.responseHeaders.add("Set-Cookie", "hex_session=${sessions.incrementAndGet()}; Path=/")
        }
        val key = query["milestoneKey"]
        val (status, body) = when {
            query["hostApp"] !in hostApps -> 782 to "{}"
            key == null || !users.has(key) -> 404 to "{}"
            else -> 200 to users.getJSONObject(key).toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
