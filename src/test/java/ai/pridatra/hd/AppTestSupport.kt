package ai.pridatra.hd

import android.app.Activity
import android.content.Context
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider
import stubs.relay.RelayStandIn

/** Shared setup of the job tests: boots the app under Robolectric as AppLauncher does. */
object AppTestSupport {
    /**
     * Installs the keystore stand-in, starts the relay stand-in on loopback and points the relay_url setting at it, and
     * creates the manifest's startup provider (androidx.startup), which Robolectric only registers. Returns the relay.
     */
    fun boot(): RelayStandIn {
        val app = RuntimeEnvironment.getApplication()
        // A device has one Application per process; Robolectric makes one per test, and lifecycle's
        // AndroidViewModelFactory keeps the first in a static, so forget it: view models get this test's app.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreProvider.install()
        val relay = RelayStandIn.start()
        app.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE).edit()
            .putString("relay_url", relay.baseUrl()).commit()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "ai.pridatra.hd.androidx-startup")
        return relay
    }

    /** Stores a new wallet with its backup verified, as onboarding leaves it (WalletRepository.createWallet, confirmBackup). */
    fun storeBackedUpWallet() {
        val app = RuntimeEnvironment.getApplication()
        WalletRepository.INSTANCE.createWallet(app)
        WalletRepository.INSTANCE.confirmBackup(app)
    }

    /** Starts MainComposeActivity and runs the main looper until the first screen is drawn. */
    fun launchMain(): Activity {
        val activity = Robolectric.buildActivity(MainComposeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
