/*
 * Calls TransferViewModel directly, without any UI. review sets recipient and amount through
 * WalletActionHandler, runs AuthActionRunner with 2, and returns the resulting state once
 * preparing ends. Each test starts from a newly created wallet. Its backup stays unconfirmed until
 * confirmBackup is called, so the first refusal depends on that order.
 */
package ai.pridatra.hd

import android.os.Looper
import app.wallet2.AuthActionRunner
import app.wallet2.SendStep
import app.wallet2.SendUiState
import app.wallet2.TransferViewModel
import app.wallet2.WalletActionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider

/** What the send form's review step (AuthActionRunner 2 → prepareSend → RiskPolicy) refuses, with the code's messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun createWallet() {
        AndroidKeyStoreProvider.install()
        WalletRepository.INSTANCE.createWallet(app)
    }

    private fun review(recipient: String, amount: String): SendUiState {
        val vm = TransferViewModel(app)
        WalletActionHandler(1, vm, TransferViewModel::class.java, "updateRecipient", "", 0, 1).invoke(recipient)
        WalletActionHandler(1, vm, TransferViewModel::class.java, "updateAmount", "", 0, 3).invoke(amount)
        AuthActionRunner(vm, 2).invoke()
        val until = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms and stops when preparing clears or ten seconds pass,
        // so a stalled review returns its state instead of hanging.
        while ((vm.uiState.value as SendUiState).preparing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.uiState.value as SendUiState
    }

    @Test
    fun theSendListOffersTestnetXlmOnly() {
        // single() fails unless the send list holds exactly one asset.
        val option = TransferViewModel(app).assets.single() as TransferAssetOption
        assertEquals("XLM" to "stellar_testnet", option.symbol to option.network)
    }

    @Test
    fun backupMustBeVerifiedFirst() {
        assertEquals("Back up your recovery phrase first.", review(RECIPIENT, "1").error)
    }

    @Test
    fun emptyRecipientAndOverCapAmountAreRefused() {
        WalletRepository.INSTANCE.confirmBackup(app)
        // A blank recipient is refused with the form left at ENTRY.
        val empty = review("  ", "1")
        assertEquals("Enter a recipient and amount.", empty.error)
        assertEquals(SendStep.ENTRY, empty.step)
        // With no whitelist, 150 is refused and stays at ENTRY, while exactly 100 passes with no
        // error and moves on to RISK. The cap therefore includes 100.
        val overCap = review(RECIPIENT, "150")
        assertEquals(SendStep.ENTRY, overCap.step)
        assertTrue(overCap.error, overCap.error!!.startsWith("No recipient whitelist is set, so a payment of 150 to an unverified"))
        val atCap = review(RECIPIENT, "100")
        assertEquals(null, atCap.error)
        assertEquals(SendStep.RISK, atCap.step)
    }

    companion object {
        const val RECIPIENT = "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH"
    }
}
