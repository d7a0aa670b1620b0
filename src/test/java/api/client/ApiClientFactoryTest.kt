/*
 * Tests the services that ApiClientFactory builds against a local StandInBackend, whose URL is
 * passed through a system property. Each test starts a backend and builds a service. It then
 * checks either the requests the backend recorded or the status code and activity state that
 * result. The After method closes the backend and clears the property, so tests share no backend.
 */
package api.client

import android.os.Looper
import backend.StandInBackend
import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.activity.HexActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiClientFactoryTest {

    /**
     * Holds the running backend so stopBackend can close it; null when none is running.
     */
    private var backend: StandInBackend? = null

    /**
     * The system property carries the backend's URL to ApiClientFactory. A null hostApps keeps the
     * backend's own default host list.
     */
    private fun startBackend(hostApps: Set<String>? = null) = (if (hostApps == null) StandInBackend() else StandInBackend(hostApps = hostApps)).also {
        backend = it
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, it.baseUrl)
    }

    /**
     * Also called by hand between cases in one test, so each statusFor call gets a fresh backend
     * and property.
     */
    @After
    fun stopBackend() {
        backend?.close()
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun serviceLoadsTheUserWithCommonParamsAndKeepsCookies() = runBlocking {
        val server = startBackend()
        val context = RuntimeEnvironment.getApplication()
        val user = ApiClientFactory().createService(context).getMilestoneUser("first")
        assertEquals(User(170, 200, 0, "market://details?id=com.brinetia.app"), user)
        // A second factory and service check that the session cookie carries over beyond one
        // service instance.
        ApiClientFactory().createService(context).getMilestoneUser("later")

        // requests holds each call's query map and cookie header in arrival order.
        val (firstQuery, firstCookie) = server.requests[0]
        val (secondQuery, secondCookie) = server.requests[1]
        for (query in listOf(firstQuery, secondQuery)) {
            assertEquals("1.3.14", query["version"])
            assertEquals(context.packageName, query["hostApp"])
        }
        assertEquals("later", secondQuery["milestoneKey"])
        // The first call may carry no cookie yet, but the second must send the hex_session cookie.
        assertTrue(firstCookie == null || "hex_session=" in firstCookie)
        assertTrue(secondCookie!!.contains("hex_session="))
    }

    private fun statusFor(hostApps: Set<String>?, key: String): Pair<Int, Boolean> {
        startBackend(hostApps)
        // The activity is the service's context, so its isFinishing shows whether Hex was hidden.
        val activity = Robolectric.buildActivity(HexActivity::class.java).get()
        val code = runBlocking {
            try {
                ApiClientFactory().createService(activity).getMilestoneUser(key)
                200
            } catch (e: HttpException) {
                e.code()
            }
        }
        // Idling the main looper runs any work posted there before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        return code to activity.isFinishing
    }

    @Test
    fun status782HidesHexAndOtherStatusesDoNot() {
        // An unknown host app gets status 782 and finishes the activity; a 404 and a success both
        // leave it running.
        assertEquals(782 to true, statusFor(setOf("com.unknown.host"), "first"))
        stopBackend()
        assertEquals(404 to false, statusFor(null, "missing"))
        stopBackend()
        assertEquals(200 to false, statusFor(null, "first"))
    }
}
