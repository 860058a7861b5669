/*
 * Registers the app's 24 navigation destinations on the NavGraphBuilder it is applied to, from
 * "home" through "developer", and returns Unit. The view models, nav controller, context and
 * launcher are supplied once at construction and kept in final fields. Each route gets a content
 * object holding only the subset of that state its screen needs. Several routes share the same
 * instance, so they see the same data: sendController reaches home, send and assetDetail;
 * agentsState reaches agents, agentDetail and pairing; inboxState reaches inbox and detail;
 * pairingInput reaches pairing and connectKey.
 */
package app.wallet.ui2;

import androidx.navigation.NavHostController;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.routes.NavRoutes;

import app.wallet2.ActivityViewModel;
import app.wallet2.AgentsViewModel;
import app.wallet2.WalletViewModel;
import app.wallet2.AgentDetailViewModel;
import app.wallet2.InboxViewModel;
import app.wallet2.ConnectKeyViewModel;
import app.wallet2.InboxDetailViewModel;
import app.wallet2.IdentityViewModel;
import app.wallet2.TransferViewModel;
import app.wallet2.DeveloperViewModel;
import app.wallet2.NetworksViewModel;
import app.wallet2.PairingViewModel;

import composition.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavGraphBuilder;

import androidx.compose.runtime.MutableState;

public final class AppNavGraph implements Function1 {
    public final ActivityViewModel activityFeed;
    public final AgentDetailViewModel agentDetailState;
    public final AgentsViewModel agentsState;
    public final Context context;
    public final DeveloperViewModel developerState;
    public final ManagedActivityResultLauncher dialogState;
    public final PairingViewModel pairingState;
    public final InboxViewModel inboxState;
    public final ConnectKeyViewModel connectState;
    public final MutableState pairingInput;
    public final IdentityViewModel profileState;
    public final WalletViewModel walletRepo;
    public final NavHostController navController;
    public final InboxDetailViewModel detailState;
    public final NetworksViewModel networksState;
    public final TransferViewModel sendController;

    /**
     * Each argument is stored in the field of its own type, whatever its parameter name. For
     * example, the WalletViewModel goes to walletRepo, the ConnectKeyViewModel to connectState and
     * the PairingViewModel to pairingState, so callers must pass the arguments in this positional
     * order.
     */
    public AppNavGraph(WalletViewModel connectKeyViewModel, TransferViewModel transferViewModel, NavHostController navController, ManagedActivityResultLauncher dialogState, Context context, ActivityViewModel activityViewModel, InboxViewModel inboxViewModel, InboxDetailViewModel inboxDetailViewModel, AgentsViewModel agentsViewModel, ConnectKeyViewModel pairingViewModel, AgentDetailViewModel agentDetailViewModel, PairingViewModel walletViewModel3, MutableState mutableState, IdentityViewModel identityViewModel, NetworksViewModel networksViewModel, DeveloperViewModel developerViewModel) {
        this.walletRepo = connectKeyViewModel;
        this.sendController = transferViewModel;
        this.navController = navController;
        this.dialogState = dialogState;
        this.context = context;
        this.activityFeed = activityViewModel;
        this.inboxState = inboxViewModel;
        this.detailState = inboxDetailViewModel;
        this.agentsState = agentsViewModel;
        this.connectState = pairingViewModel;
        this.agentDetailState = agentDetailViewModel;
        this.pairingState = walletViewModel3;
        this.pairingInput = mutableState;
        this.profileState = identityViewModel;
        this.networksState = networksViewModel;
        this.developerState = developerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // The builder is the NavHost receiver; a null one is rejected here, before any route is
        // registered.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        // The home card is the only route that also receives the result launcher in dialogState
        // and the Context; the trailing 0 selects its variant.
        WalletCardContent walletCardContent = new WalletCardContent(this.walletRepo, this.sendController, this.navController, this.dialogState, this.context, 0);
        // These locals are variant selectors for the shared content classes below: i is 1, i2 is
        // 0, and later i3 is 4 and i5 is 2.
        final int i = 1;
        final int i2 = 0;
        NavRoutes.composable(navGraphBuilder, "home", new ComposableLambda(1309275337, walletCardContent, true));
        ScreenContent screenContent = new ScreenContent(this.walletRepo, this.navController, 0);
        NavRoutes.composable(navGraphBuilder, "receive", new ComposableLambda(1334120128, screenContent, true));
        KeyContent keyContent = new KeyContent(this.sendController, this.navController, this.walletRepo);
        NavRoutes.composable(navGraphBuilder, "send", new ComposableLambda(1968419137, keyContent, true));
        // The same KeyContent class as the send route, but built with the WalletViewModel first
        // and the TransferViewModel last. The {key} segment is filled by paths such as
        // "assetDetail/eth" that RouteNavigator builds.
        KeyContent keyContent2 = new KeyContent(this.walletRepo, this.navController, this.sendController);
        NavRoutes.composable(navGraphBuilder, "assetDetail/{key}", new ComposableLambda(-1692249150, keyContent2, true));
        // SectionLambda takes only the nav controller plus a variant number: 5 here for
        // assetSearch, and 0 to 4 for settings, security, the recovery phrase, display language
        // and notifications below.
        SectionLambda sectionLambda = new SectionLambda(this.navController, 5);
        NavRoutes.composable(navGraphBuilder, "assetSearch", new ComposableLambda(-1057950141, sectionLambda, true));
        ScreenContent screenContent2 = new ScreenContent(this.walletRepo, this.navController, 1);
        NavRoutes.composable(navGraphBuilder, "assetCustomize", new ComposableLambda(-423651132, screenContent2, true));
        ListItemContent listItemContent = new ListItemContent(this.activityFeed, this.navController, 1);
        NavRoutes.composable(navGraphBuilder, "assetHistory/{symbol}", new ComposableLambda(210647877, listItemContent, true));
        final int i3 = 4;
        // WalletScreenContent variants map to screens as 4 inbox, 0 dossier, 1 profile, 2 networks
        // and 3 developer, each paired with that screen's view model.
        NavRoutes.composable(navGraphBuilder, "inbox", new ComposableLambda(844946886, new WalletScreenContent(i3, this.inboxState, this.navController), true));
        // The detail route gets inboxState and walletRepo along with detailState, so its screen
        // can act on the same inbox list that the "inbox" route shows.
        NavRoutes.composable(navGraphBuilder, "detail/{intentId}", new ComposableLambda(1479245895, new ScreenLambda3(this.detailState, this.navController, this.inboxState, this.walletRepo, i), true));
        NavRoutes.composable(navGraphBuilder, "dossier", new ComposableLambda(2113544904, new WalletScreenContent(i2, this.detailState, this.navController), true));
        NavRoutes.composable(navGraphBuilder, "agents", new ComposableLambda(-2071087316, new ScreenLambda2(this.connectState, this.navController, this.agentsState, i2), true));
        NavRoutes.composable(navGraphBuilder, "agentDetail/{id}", new ComposableLambda(-1436788307, new ScreenLambda2(this.agentDetailState, this.navController, this.agentsState, i), true));
        // The pairing route and the connectKey route below receive the same pairingInput state. A
        // value written to it elsewhere is visible to both screens.
        NavRoutes.composable(navGraphBuilder, "pairing", new ComposableLambda(-802489298, new ScreenLambda3(this.pairingState, this.navController, this.agentsState, this.pairingInput, i2), true));
        NavRoutes.composable(navGraphBuilder, "connectKey", new ComposableLambda(-168190289, new ScreenLambda2(this.connectState, this.navController, this.pairingInput, 2), true));
        NavRoutes.composable(navGraphBuilder, "profile", new ComposableLambda(466108720, new WalletScreenContent(1, this.profileState, this.navController), true));
        NavRoutes.composable(navGraphBuilder, "walletIdentity", new ComposableLambda(1100407729, new ScreenLambda2(this.walletRepo, this.navController, this.profileState, 3), true));
        NavRoutes.composable(navGraphBuilder, "settings", new ComposableLambda(1734706738, new SectionLambda(this.navController, i2), true));
        NavRoutes.composable(navGraphBuilder, "security", new ComposableLambda(-1925961549, new SectionLambda(this.navController, 1), true));
        NavRoutes.composable(navGraphBuilder, "settings/security/recovery_phrase", new ComposableLambda(-1291662540, new SectionLambda(this.navController, 2), true));
        NavRoutes.composable(navGraphBuilder, "displayLanguage", new ComposableLambda(-657363531, new SectionLambda(this.navController, 3), true));
        NavRoutes.composable(navGraphBuilder, "notifications", new ComposableLambda(412312779, new SectionLambda(this.navController, i3), true));
        final int i5 = 2;
        NavRoutes.composable(navGraphBuilder, "networks", new ComposableLambda(1046611788, new WalletScreenContent(i5, this.networksState, this.navController), true));
        ListItemContent listItemContent2 = new ListItemContent(this.activityFeed, this.navController, i2);
        NavRoutes.composable(navGraphBuilder, "activity", new ComposableLambda(1680910797, listItemContent2, true));
        NavRoutes.composable(navGraphBuilder, "developer", new ComposableLambda(-1979757490, new WalletScreenContent(3, this.developerState, this.navController), true));
        // All routes are registered by this point; Unit is returned because the builder is changed
        // in place.
        return Unit.INSTANCE;
    }
}
