/*
 * Exercises the app's background paths under Robolectric against a local relay. These are sync
 * pushes enqueuing WorkManager work, the worker's payment-request notification, push-token upload,
 * the relay socket service, and the permission request at launch. Each test boots with
 * POST_NOTIFICATIONS granted, seeds or reads relay state through admin HTTP calls, and triggers a
 * path directly on a service or bootstrap object. It then polls with waitUntil, which idles the
 * main looper between checks and fails after 10 s.
 */
package ai.pridatra.hd

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.relay.RelayStandIn

/** Push-triggered sync, the sync worker's notifications, push-token registration, the relay WebSocket listener, the notification permission. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var relay: RelayStandIn
    private val http = OkHttpClient()

    @Before
    fun boot() {
        relay = AppTestSupport.boot()
        // Granted up front so posted notifications can be counted; the permission test denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = relay.close()

    /**
     * Sends method, with an optional JSON body, to the relay's admin path and parses the reply as
     * one JSON object.
     */
    private fun admin(method: String, path: String, json: String? = null): JSONObject {
        val request = Request.Builder().url(relay.baseUrl() + path).method(method, json?.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Queues a pending request with the given id at the relay, so the next sync has something to
     * notify about.
     */
    private fun addPendingRequest(id: String) = admin("POST", "/admin/payment-requests",
        """{"request_id":"$id","payment":{"rail":"stellar_xlm","network":"stellar_testnet","asset":"XLM","amount":"1"}}""")

    /**
     * Counts only payment-request notifications, picked out by their title, so other notifications
     * posted during a test are ignored.
     */
    private fun shown(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.extras.getString(Notification.EXTRA_TITLE) == "New payment request" }

    /**
     * Throws an AssertionError naming what once 10 s have passed; each round idles the main looper
     * so that posted callbacks run before the next check.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aSyncPushRunsTheSyncWorkWhoseNotificationOpensTheRequestAndOtherPushesOnlyCountMetrics() {
        // This test's WorkManager, on this test's application (the library keeps its instance in statics).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        val service = Robolectric.buildService(VelarumFirebaseMessagingService::class.java).create().get()
        // Looks up the work that the sync push enqueues under its unique name, fresh on each call.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("velarumpay-payment-sync").get() }

        // With sync_required false nothing is enqueued, and the extra amount field is ignored and
        // counted once in the security metrics.
        service.onMessageReceived(RemoteMessage.Builder("relay").addData("type", "velarumpay.sync").addData("sync_required", "false")
            .addData("amount", "5").build())
        assertEquals(0, work().size)
        assertEquals(1L, app.getSharedPreferences("velarumpay_security_metrics", Context.MODE_PRIVATE).getLong("fcm_non_hint_fields_ignored_total", 0))

        // With a request pending at the relay, sync_required true enqueues exactly one work item.
        addPendingRequest("pr_push1")
        service.onMessageReceived(RemoteMessage.Builder("relay").addData("type", "velarumpay.sync").addData("sync_required", "true").build())
        assertEquals(1, work().size)
        // The device is online: the network callback WorkManager registered for the CONNECTED rule hears it, and the worker runs.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities of a validated, unrestricted internet network, fed to every registered
        // network callback so that WorkManager's connectivity rule sees the device online.
        val online = ShadowNetworkCapabilities.newInstance().also { caps ->
            listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN,
                NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        }
        val first = work()[0].id
        waitUntil("the worker's notification") {
            // Repeated each round, so that a callback registered after an earlier round still
            // hears about the network.
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
            shown().size == 1 && work()[0].state == WorkInfo.State.SUCCEEDED
        }
        // Tapping the notification must open the main activity with pr_push1 as the request-id
        // extra.
        val tap = shadowOf(shown()[0].contentIntent).savedIntent
        assertEquals(MainComposeActivity::class.java.name, tap.component!!.className)
        assertEquals("pr_push1", tap.getStringExtra("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID"))

        // The next sync does not show the request again.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        service.onMessageReceived(RemoteMessage.Builder("relay").addData("type", "velarumpay.sync").addData("sync_required", "true").build())
        // Waiting for a succeeded item whose id differs from first makes sure the count below is
        // read after the second sync, not the first.
        waitUntil("the second sync") {
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
            work().any { it.id != first && it.state == WorkInfo.State.SUCCEEDED }
        }
        assertEquals(0, shown().size)
    }

    @Test
    fun thePushTokenReachesTheRelayAtStartAndWhenRenewed() {
        // The push token the relay holds for this device's id, or null while the device is not
        // registered.
        val pushToken = { admin("GET", "/admin/state").getJSONObject("devices").optJSONObject(InboxStore.deviceId(app))?.optString("push_token") }
        FirebaseBootstrap(app).onComplete(Tasks.forResult("fcm-token-1"))
        waitUntil("the first token") { pushToken() == "fcm-token-1" }
        // A renewed token arrives through onNewToken on a freshly created service and must replace
        // the first token at the relay.
        Robolectric.buildService(VelarumFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        waitUntil("the renewed token") { pushToken() == "fcm-token-2" }
    }

    @Test
    fun theRelayListenerSyncsOnConnectAndOnEachRelayEvent() {
        addPendingRequest("pr_ws1")
        // Creating and starting the service opens the relay socket; the sync on connect notifies
        // about pr_ws1.
        val controller = Robolectric.buildService(RelayPushService::class.java).create().startCommand(0, 1)
        waitUntil("the sync on connect") { shown().size == 1 }
        controller.startCommand(0, 2) // a second start replaces the socket; closing the old one stops nothing
        addPendingRequest("pr_ws2")
        // A request added while the socket is open reaches the device through a relay event and
        // raises the count to two.
        waitUntil("the sync on the relay event") { shown().size == 2 }
        // The service keeps running while the relay is up and stops itself only after the relay
        // closes the socket.
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        relay.close()
        waitUntil("the stopped notice once the relay closes the socket") { shadowOf(controller.get()).isStoppedBySelf }
        controller.destroy()
    }

    @Test
    fun startAsksForTheNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainComposeActivity::class.java).setup().get()
        // With the permission denied, launching the activity requests exactly POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
