/*
 * Builder lambda that fills either a navigation graph or a lazy column, picked by kind. Kind 0
 * registers the five onboarding routes, pairing each route string with a ComposableLambda over a
 * screen lambda; kind 1 adds a header row and then either one info card or one row per list entry;
 * any other kind does the same for the inbox state. The three untyped fields hold different types
 * per kind and are cast on use.
 */
package app.wallet.ui3;

import app.routes.NavRoutes;
import app.transfer.ui.InfoCardContent;
import app.wallet.items.ItemContentLambda;
import app.wallet2.IndexCheckLambda;
import app.wallet.ui2.SectionLambda;
import app.wallet.ui2.WalletScreenContent;
import app.wallet2.AgentItemContent;
import app.wallet2.InboxViewModel;
import app.wallet2.IndexCheckLambda;
import app.wallet2.InboxListUiState;
import app.wallet2.HomeCardLambdas;
import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import composition.ComposableLambda;
import androidx.compose.foundation.lazy.LazyListScope;

public final class NavHostContentBuilder implements Function1 {
    /**
     * Selects the branch; the three fields below must carry the types that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    /**
     * OnboardingViewModel for kind 0, an ArrayList of entries for kind 1, an InboxViewModel
     * otherwise.
     */
    public final Object state;
    /**
     * NavHostController for kind 0, a String for kind 1, a MutableState of InboxListUiState
     * otherwise.
     */
    public final Object $nav;
    /**
     * Function0 for kinds 0 and 1, Function1 for the inbox branch.
     */
    public final kotlin.Function $onFinish;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                androidx.navigation.NavGraphBuilder $this$NavHost = (androidx.navigation.NavGraphBuilder) p1;
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                OnboardingViewModel viewModel = (OnboardingViewModel) this.state;
                androidx.navigation.NavHostController nav = (androidx.navigation.NavHostController) this.$nav;
                // The same OnboardingViewModel and NavHostController go to every route, so all
                // onboarding screens share one state.
                NavRoutes.composable($this$NavHost, "createWallet", new ComposableLambda(1702027410, new ComposableScreenLambda(viewModel, nav, 0), true));
                Function0 onFinish = (Function0) this.$onFinish;
                // ScreenPairLambda's argument order picks its screen: NavHostController before
                // onFinish gives the import screen, while onFinish first, as at keyVerify, gives
                // the verify screen.
                NavRoutes.composable($this$NavHost, "keyImport", new ComposableLambda(-1965705093, new ScreenPairLambda(viewModel, nav, onFinish), true));
                NavRoutes.composable($this$NavHost, "keyBackup", new ComposableLambda(1844316954, new ComposableScreenLambda(viewModel, nav, 1), true));
                NavRoutes.composable($this$NavHost, "keyVerify", new ComposableLambda(1359371705, new ScreenPairLambda(viewModel, onFinish, nav), true));
                NavRoutes.composable($this$NavHost, "deviceRisk", new ComposableLambda(874426456, new SectionLambda(nav, 6), true));
                return Unit.INSTANCE;
            case 1:
                LazyListScope $this$LazyColumn = (LazyListScope) p1;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // The string given to the header content is also used by the info card shown when
                // the list is empty.
                String empty = (String) this.$nav;
                $this$LazyColumn.item(null, null, new ComposableLambda(853119196, new WalletScreenContent(5, empty, (Function0) this.$onFinish), true));
                ArrayList $this$forEach$iv = (ArrayList) this.state;
                if ($this$forEach$iv.isEmpty()) {
                    $this$LazyColumn.item(null, null, new ComposableLambda(-636387593, new InfoCardContent(empty, 4), true));
                } else {
                    // By the LazyListScope.items signature, IndexCheckLambda fills the key slot
                    // and the content type is always null; one row is added per entry.
                    $this$LazyColumn.items($this$forEach$iv.size(), new IndexCheckLambda(4, $this$forEach$iv), index -> null, new ComposableLambda(-632812321, new ItemContentLambda($this$forEach$iv, 2), true));
                }
                return Unit.INSTANCE;
            default:
                LazyListScope $this$LazyColumn3 = (LazyListScope) p1;
                Intrinsics.checkNotNullParameter($this$LazyColumn3, "$this$LazyColumn");
                // The header is always added. An empty items list then shows emptyRequestsItem instead of
                // rows.
                $this$LazyColumn3.item(null, null, HomeCardLambdas.inboxHeaderItem);
                InboxViewModel inboxViewModel = (InboxViewModel) this.state;
                State list$delegate = (MutableState) this.$nav;
                // The inbox header content receives both the view model and the list state.
                $this$LazyColumn3.item(null, null, new ComposableLambda(-1851649353, new WalletScreenContent(7, inboxViewModel, list$delegate), true));
                if (((InboxListUiState) list$delegate.getValue()).items.isEmpty()) {
                    $this$LazyColumn3.item(null, null, HomeCardLambdas.emptyRequestsItem);
                } else {
                    List $this$forEach$iv2 = ((InboxListUiState) list$delegate.getValue()).items;
                    // Here onFinish is cast to the one-argument type Function1, while kind 0 casts it
                    // to Function0, so the caller must pass the matching lambda type.
                    $this$LazyColumn3.items($this$forEach$iv2.size(), new IndexCheckLambda(2, $this$forEach$iv2), index -> null, new ComposableLambda(-632812321, new AgentItemContent($this$forEach$iv2, (Function1) this.$onFinish, 1), true));
                }
                return Unit.INSTANCE;
        }
    }

    public NavHostContentBuilder(Object state, Object $nav, kotlin.Function $onFinish2, int kind) {
        this.kind = kind;
        this.state = state;
        this.$nav = $nav;
        this.$onFinish = $onFinish2;
    }
}
