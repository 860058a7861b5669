/*
 * Three behaviours share this one Function1 and are chosen by the kind number. A scan result is
 * turned into navigation, a form update or a snackbar message. The agents list is filled from a
 * MutableState of AgentsUiState. The asset list is filled from WalletAssets.walletAssets. Each
 * kind reads its captured objects by casting f$0 to f$3, so the creating code must place them in
 * the order that kind expects.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import ai.pridatra.hd.PairingCode;
import ai.pridatra.hd.ParsedQrResult;
import ai.pridatra.hd.TransferAction;
import ai.pridatra.hd.UnknownAction;
import ai.pridatra.hd.WalletRelayUtils;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.transfer.ui.SnackbarState;
import app.wallet2.AgentItemContent;
import app.wallet2.AgentsUiState;
import app.wallet2.AssetItemContent;
import app.wallet2.HomeCardLambdas;
import app.wallet2.WalletViewModel;
import app.wallet2.IndexCheckLambda;
import app.wallet2.MenuItemContent;
import app.wallet2.TransferViewModel;
import app.wallet2.WalletAssets;

import composition.ComposableLambda;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;



import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A single Function1 whose behaviour is picked by $r8$classId. Variant 0 handles a scan result and
 * variants 1 and 2 fill a LazyColumn. What
 * f$0 to f$3 hold differs per variant.
 */
public final class ScreenLambda implements Function1 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    /**
     * This constructor always builds kind 1 and stores the MutableState in f$3 and the Function1
     * in f$2, the reverse of its parameter order.
     */
    public ScreenLambda(Function0 action, Function0 action2, MutableState mutableState, Function1 unaryLambda) {
        this.$r8$classId = 1;
        this.f$0 = action;
        this.f$1 = action2;
        this.f$3 = mutableState;
        this.f$2 = unaryLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled scan, changes
                // nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A result without an Intent passes null to parseScannedInput instead of
                    // failing here.
                    String stringExtra = intent != null ? intent.getStringExtra("qr_payload") : null;
                    ParsedQrResult parseScannedInput = WalletRelayUtils.parseScannedInput(stringExtra);
                    boolean z = parseScannedInput instanceof PairingCode;
                    Object obj2 = this.f$1;
                    Object obj3 = this.f$0;
                    if (z) {
                        // For kind 0, f$3 holds the MutableState that receives the code. It is
                        // written before navigating, so the value is already set when the
                        // "pairing" destination composes.
                        String str = ((PairingCode) parseScannedInput).code;
                        ((MutableState) this.f$3).setValue(str);
                        ((NavHostController) obj3).navigate("pairing", null, null);
                    } else if (parseScannedInput instanceof TransferAction) {
                        // The scanned symbol, recipient, amount and memo prefill the
                        // TransferViewModel in f$1, with an empty string in the second field,
                        // before the "send" route opens.
                        TransferAction transferAction = (TransferAction) parseScannedInput;
                        ((TransferViewModel) obj2).updateForm(transferAction.symbol, "", transferAction.recipient, transferAction.amount, transferAction.memo);
                        ((NavHostController) obj3).navigate("send", null, null);
                    } else if (parseScannedInput.equals(UnknownAction.INSTANCE)) {
                        // f$2 must hold the SnackbarState for kind 0.
                        SnackbarState.show((SnackbarState) this.f$2, "Scan", "Unrecognized QR code.");
                    } else {
                        // Reached only if parseScannedInput returns a ParsedQrResult that is not
                        // one of the three handled kinds.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                Function0 action = (Function0) this.f$0;
                MenuItemContent menuItemContent = new MenuItemContent(1, action);
                lazyListScope.item(null, null, new ComposableLambda(-497511538, menuItemContent, true));
                Function0 action2 = (Function0) this.f$1;
                MenuItemContent menuItemContent2 = new MenuItemContent(2, action2);
                lazyListScope.item(null, null, new ComposableLambda(-1877363977, menuItemContent2, true));
                MutableState mutableState = (MutableState) this.f$3;
                // When no agents are present, a single placeholder item is shown instead of rows.
                // The two menu items above it, built from the callbacks in f$0 and f$1, are shown
                // in both cases.
                if (((AgentsUiState) mutableState.getValue()).agents.isEmpty()) {
                    lazyListScope.item(null, null, HomeCardLambdas.emptyAgentsItem);
                } else {
                    List list = ((AgentsUiState) mutableState.getValue()).agents;
                    // The row count is the list size read at this point. IndexCheckLambda is
                    // passed as the key function, every row has a null content type, and the
                    // Function1 in f$2 goes to each row.
                    lazyListScope.items(list.size(), new IndexCheckLambda(1, list), index -> null, new ComposableLambda(-632812321, new AgentItemContent(list, (Function1) this.f$2, 0), true));
                }
                return Unit.INSTANCE;
            case 2:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                Function0 action3 = (Function0) this.f$0;
                MenuItemContent menuItemContent3 = new MenuItemContent(3, action3);
                lazyListScope2.item(null, null, new ComposableLambda(-1663825838, menuItemContent3, true));
                // The menu item uses the callback in f$0.
                ArrayList arrayList = WalletAssets.walletAssets;
                // Rows come from the shared WalletAssets.walletAssets list. f$1, f$2 and f$3 must
                // hold the Set, the Context and the WalletViewModel, in that order.
                lazyListScope2.items(arrayList.size(), new IndexCheckLambda(3, arrayList), index -> null, new ComposableLambda(-632812321, new AssetItemContent(arrayList, (Set) this.f$1, (Context) this.f$2, (WalletViewModel) this.f$3), true));
                return Unit.INSTANCE;
            default:
                // The other variant was Firebase's heartbeat store, whose members the library keeps private.
                return null;
        }
    }
}
