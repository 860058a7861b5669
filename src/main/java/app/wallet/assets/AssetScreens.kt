/*
 * Compose screens for wallet assets: home, receive, search, list customization, per-asset detail
 * with a price chart, and per-asset history. Each screen collects WalletViewModel or
 * ActivityViewModel state. Home, receive and the footer filter the WalletAssets catalog against
 * the displayed balance keys, so catalog order decides display order. Balances are looked up by an
 * asset's balanceKey and turned into status, text and tone through WalletAssets, and card bodies
 * reach VpCard as remembered composable lambdas. Chart prices come from an HTTP price API on
 * Dispatchers.IO, loaded from a LaunchedEffect keyed on asset and timeframe.
 */
@file:JvmName("AssetScreensKt")
@file:Suppress("UNCHECKED_CAST")

package app.wallet.assets

import ai.pridatra.hd.ActivityUi
import ai.pridatra.hd.AssetBalance
import ai.pridatra.hd.StellarAccountJson
import ai.pridatra.hd.WalletState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.components.SectionHeader
import app.components.VpCard
import app.components.color
import app.components.palette
import app.theme.Spacing
import app.transfer.ui.CardHostKt
import app.transfer.ui.SnackbarState
import app.transfer.ui.Tone
import app.wallet.ui2.ScreenLambda
import app.wallet.ui2.ScreenLambda2
import app.wallet.ui2.ScreenLambda3
import app.wallet.ui2.WalletCardContent
import app.wallet.ui2.WalletScreenContent
import app.wallet.ui3.NavHostContentBuilder
import app.wallet2.ActivityState
import app.wallet2.ActivityViewModel
import app.wallet2.BalanceRefreshEffect
import app.wallet2.BalanceStatus
import app.wallet2.ClipboardCopyAction
import app.wallet2.HomeCardLambdas
import app.wallet2.WalletViewModel
import app.wallet2.DisplayAsset
import app.wallet2.PriceChartUtils
import app.wallet2.WalletAssets
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/** The catalog of home assets (WalletAssets.walletAssets) as a typed list. */
private fun catalog(): List<DisplayAsset> = WalletAssets.walletAssets as List<DisplayAsset>

/**
 * Returns null when the wallet has no balance under the asset's balanceKey; the WalletAssets
 * helpers then receive that null as it is.
 */
private fun balanceOf(wallet: WalletState, asset: DisplayAsset): AssetBalance? = wallet.balances[asset.balanceKey] as AssetBalance?

private fun toneOf(status: BalanceStatus): Tone = when (status) {
    // A zero balance is as reassuring as a positive one: both map to SAFE.
    BalanceStatus.AVAILABLE, BalanceStatus.ZERO -> Tone.SAFE
    // INACTIVE is a caution rather than a danger; only ERROR maps to DANGER, and every other
    // status falls to INFO.
    BalanceStatus.INACTIVE -> Tone.CAUTION
    BalanceStatus.ERROR -> Tone.DANGER
    else -> Tone.INFO
}

/** A project card body (VpCard content lambda) as restartable content. */
@Composable
private fun card(key: Int, body: Any, modifier: Modifier? = null) =
    VpCard(modifier, composition.ComposableLambdaKt.rememberComposableLambda(key, body, currentComposer) as Function3<Any?, Any?, Any?, Any?>)

/**
 * Home: the wallet header with refresh, the first shown asset's balance card, send / receive / scan, the shown assets grouped
 * by symbol, the customize footer, and the "Balances updated" / "Balance refresh failed" message after a refresh.
 */
@Composable
fun WalletHomeScreen(vm: WalletViewModel, send: Function0<Any?>, receive: Function0<Any?>, scan: Function0<Any?>,
                     search: Function0<Any?>, customize: Function0<Any?>, openAsset: Function1<Any?, Any?>) {
    // Kept as a State so that it can also be passed whole to the refresh effect and the balance
    // card, which read it later.
    val ui = vm.uiState.collectAsState()
    val state = ui.value
    // Remembered per screen instance, so the host and its message are lost when home leaves
    // composition.
    val snackbar = remember { SnackbarState() }
    // Holds the completedRefreshCount seen when a refresh was requested; it stays null until the
    // user taps refresh.
    val requested = remember { mutableStateOf<Long?>(null) }
    // Restarts each time a completed refresh changes the count; BalanceRefreshEffect receives the
    // snackbar, the requested count and the state holder.
    LaunchedEffect(state.completedRefreshCount,
        block = BalanceRefreshEffect(snackbar, requested, ui as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
    // Remembered per view model; it reads uiState.value at tap time rather than this composition's
    // snapshot, so the stored count is current when startRefresh(false) begins.
    val refresh = remember(vm) {
        { requested.value = vm.uiState.value.completedRefreshCount; vm.startRefresh(false) }
    }
    // The Box stacks the snackbar host over the scrolling column.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
            HomeHeader(vm, refresh)
            // Order comes from the catalog, not from displayedKeys: with catalog A, B, C and
            // displayed keys C, A, the list is A then C, and the balance card shows A.
            val shown = catalog().filter { state.displayedKeys.contains(it.balanceKey) }
            // When nothing is displayed, no balance card appears at all.
            shown.firstOrNull()?.let { asset ->
                val balance = balanceOf(state.wallet, asset)
                card(-1094318711, WalletCardContent(WalletAssets.displayBalance(balance), asset, WalletAssets.balanceState(balance),
                    balance, ui, 1))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                ActionButton("Send", send, Modifier.weight(1f), true, true)
                ActionButton("Receive", receive, Modifier.weight(1f), true, false)
                ActionButton("Scan", scan, Modifier.weight(1f), true, false)
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Crypto assets", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, color = color(palette().textPrimary))
                IconButton(onClick = { search.invoke() }) {
                    Icon(Icons.Filled.Search, contentDescription = "Search assets", tint = color(palette().textSecondary))
                }
            }
            // ScreenLambda2 kind 6 receives openAsset, the wallet and the displayed keys.
            card(-1094301123, ScreenLambda2(openAsset, state.wallet, state.displayedKeys, 6))
            HomeFooter(vm, customize)
        }
        // Drawn after the column, so the message appears above it.
        CardHostKt.CardHost(snackbar, null, currentComposer, 6)
    }
}

/** Home's header: the wallet's name, its refresh state and the refresh button. */
@Composable
fun HomeHeader(vm: WalletViewModel, refresh: Function0<Any?>) {
    // Collects the same flow again instead of taking the parent's snapshot.
    val state = vm.uiState.collectAsState().value
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A null wallet name shows as My Wallet.
            Text(state.wallet.walletName ?: "My Wallet", style = MaterialTheme.typography.headlineSmall,
                color = color(palette().textPrimary), fontWeight = FontWeight.SemiBold)
            Text(if (state.refreshing) "Refreshing balance\u2026" else "Testnet wallet", style = MaterialTheme.typography.bodySmall,
                color = color(palette().textMuted))
        }
        // Disabled while a refresh runs, so this button cannot call startRefresh a second time
        // until the refresh ends.
        IconButton(onClick = { refresh.invoke() }, enabled = !state.refreshing) {
            Icon(Icons.Filled.Refresh, contentDescription = "Refresh balances", tint = color(palette().textSecondary))
        }
    }
}

/** Home's footer: how many of the catalog's assets are shown, and the way to change it. */
@Composable
fun HomeFooter(vm: WalletViewModel, customize: Function0<Any?>) {
    val state = vm.uiState.collectAsState().value
    // Counts only catalog entries whose key is displayed; displayed keys that are not in the
    // catalog are ignored, so the first number never exceeds the catalog size.
    val shown = catalog().count { state.displayedKeys.contains(it.balanceKey) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("$shown of ${catalog().size} assets shown", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall,
            color = color(palette().textMuted))
        TextButton(onClick = { customize.invoke() }) { Text("Customize list") }
    }
}

/** One asset of the home list: its mark, symbol and network, balance and USD estimate. */
@Composable
fun AssetRow(asset: DisplayAsset, wallet: WalletState, onClick: Function0<Any?>) {
    val p = palette()
    val balance = balanceOf(wallet, asset)
    val amount = WalletAssets.displayBalance(balance)
    Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = Spacing.small.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        // markColor is narrowed to an Int and read as an ARGB colour; the circle shows the
        // symbol's first character, or nothing for an empty symbol.
        Box(Modifier.size(36.dp).background(Color(asset.markColor.toInt()), CircleShape), contentAlignment = Alignment.Center) {
            Text(asset.symbol.take(1), color = Color.White, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.weight(1f)) {
            Text(asset.symbol, style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary))
            Text(asset.chain, style = MaterialTheme.typography.bodySmall, color = color(p.textMuted))
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(amount, style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary))
            // The USD estimate appears only for AVAILABLE and ZERO balances, and it is computed
            // from the displayed amount text; any other status shows the WalletAssets balance
            // label instead.
            Text(if (WalletAssets.balanceState(balance) in setOf(BalanceStatus.AVAILABLE, BalanceStatus.ZERO))
                "\u2248 $" + WalletAssets.formatUsd(WalletAssets.usdValue(asset.symbol, amount)) else WalletAssets.balanceLabel(balance),
                style = MaterialTheme.typography.bodySmall, color = color(p.textMuted))
        }
    }
}

/** The header over several assets sharing a symbol: the symbol and on how many networks it is held. */
@Composable
fun AssetGroupHeader(symbol: String, assets: List<*>, wallet: WalletState) {
    // Only AVAILABLE counts as held: three assets with AVAILABLE, ZERO and ERROR read "3 networks
    // · 1 held". Every list element must be a DisplayAsset, or the cast fails.
    val held = assets.count { WalletAssets.balanceState(balanceOf(wallet, it as DisplayAsset)) == BalanceStatus.AVAILABLE }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(symbol, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = color(palette().textSecondary))
        Text("${assets.size} networks \u00b7 $held held", style = MaterialTheme.typography.bodySmall, color = color(palette().textMuted))
    }
}

/** Receive: the asset's address with copy, its QR code and network; the copy toast. */
@Composable
fun ReceiveScreen(vm: WalletViewModel, back: Function0<Any?>) {
    val state = vm.uiState.collectAsState().value
    // With nothing displayed, every catalog asset is offered; first() below needs a non-empty
    // catalog.
    val assets = catalog().filter { state.displayedKeys.contains(it.balanceKey) }.ifEmpty { catalog() }
    // Remembered without a key, so the initial pick survives later changes to the displayed list.
    val selected = remember { mutableStateOf(assets.first()) }
    // Recomputed on every composition from the selected asset's addressKind and the current
    // wallet.
    val address = WalletAssets.addressFor(selected.value.addressKind, state.wallet)
    val toaster = remember { SnackbarState() }
    val clipboard = LocalClipboardManager.current
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
            SectionHeader("Receive", selected.value.symbol, null, back)
            // ScreenLambda3 receives the selection, the address, the clipboard and this screen's
            // toast host.
            card(-1094283542, ScreenLambda3(selected, address, clipboard, toaster))
            card(-1094281104, WalletScreenContent(8, address, selected))
        }
        CardHostKt.CardHost(toaster, null, currentComposer, 6)
    }
}

/** Asset search: a query over the catalog's symbols and networks; a pick opens the asset. */
@Composable
fun AssetSearchScreen(back: Function0<Any?>, select: Function1<Any?, Any?>) {
    // The query text lives only in this composition and starts empty again when the screen is
    // recreated.
    val query = remember { mutableStateOf("") }
    val q = query.value.trim()
    // Trimmed and case-insensitive: a query of "  ab " matches any symbol or chain containing ab
    // in any case, and an empty query keeps the whole catalog.
    val found = catalog().filter { q.isEmpty() || it.symbol.contains(q, true) || it.chain.contains(q, true) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
        SectionHeader("Assets", "Search", null, back)
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text("Asset or network") })
        if (found.isEmpty()) {
            // When nothing matches, the prebuilt noAssetCard body is shown.
            VpCard(null, HomeCardLambdas.noAssetCard as Function3<Any?, Any?, Any?, Any?>)
        } else {
            // Each row builds a ClipboardCopyAction of kind 0 around select and the asset, and
            // invokes it on click.
            found.forEach { asset ->
                Row(Modifier.fillMaxWidth().clickable { ClipboardCopyAction(select as Function1<Any?, Any?>, asset, 0).invoke() }
                    .padding(vertical = Spacing.small.dp)) {
                    Text(asset.symbol, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = color(palette().textPrimary))
                    Text(asset.chain, style = MaterialTheme.typography.bodySmall, color = color(palette().textMuted))
                }
            }
        }
    }
}

/** Customize: every catalog asset with its Home toggle (the list body is ScreenLambda kind 2). */
@Composable
fun CustomizeScreen(vm: WalletViewModel, back: Function0<Any?>) {
    val state = vm.uiState.collectAsState().value
    // Rebuilt on each composition from the current keys; the LinkedHashSet keeps their order and
    // drops duplicates.
    val keys = LinkedHashSet(state.displayedKeys as List<String>)
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxSize().padding(vertical = Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.itemGap.dp)) {
        // ScreenLambda kind 2 receives back, the key set, the context and the view model.
        ScreenLambda(back, keys, context, vm, 2).invoke(this)
    }
}

/** Asset detail: balance card, send / receive / history, the price chart card and the asset's network rows. */
@Composable
fun AssetDetailScreen(vm: WalletViewModel, key: String, back: Function0<Any?>, send: Function2<Any?, Any?, Any?>, receive: Function0<Any?>,
                      history: Function1<Any?, Any?>) {
    val ui = vm.uiState.collectAsState()
    val state = ui.value
    // Null when key is not a catalog balanceKey; in that case only the header shows, titled with
    // the raw key.
    val asset = catalog().firstOrNull { it.balanceKey == key }
    // Starts at 1D and is passed, together with loading and points, to the chart card below.
    val timeframe = remember { mutableStateOf("1D") }
    val loading = remember { mutableStateOf(false) }
    val points = remember { mutableStateOf(emptyList<Float?>()) }
    // Keyed on asset and timeframe, so switching the timeframe cancels the running load and starts
    // a new one.
    LaunchedEffect(asset, timeframe.value) { loadPrices(asset?.symbol, timeframe.value, loading, points) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
        SectionHeader("Asset", asset?.symbol ?: key, null, back)
        if (asset != null) {
            val balance = balanceOf(state.wallet, asset)
            val status = WalletAssets.balanceState(balance)
            card(-1094262216, WalletCardContent(WalletAssets.displayBalance(balance), asset, status, balance, ui, 1))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                // Send passes the symbol and the chain to the caller's two-argument callback.
                ActionButton("Send", { send(asset.symbol, asset.chain) }, Modifier.weight(1f), true, true)
                ActionButton("Receive", receive, Modifier.weight(1f), true, false)
                // History wraps the history callback and the asset in a ClipboardCopyAction of
                // kind 1.
                ActionButton("History", ClipboardCopyAction(history as Function1<Any?, Any?>, asset, 1), Modifier.weight(1f), true, false)
            }
            card(-1094255031, ScreenLambda2(timeframe, loading, points, 5))
            // The network card receives the asset's address and the tone derived from the same
            // status the balance card uses.
            card(-1094252870, WalletCardContent(asset, WalletAssets.addressFor(asset.addressKind, state.wallet), balance,
                toneOf(status), ui, 2))
        }
    }
}

/**
 * The price chart's points for a symbol over a timeframe: the price API's USD series (CoinGecko's market_chart, its host
 * read from `price.api_url`), 1H being the last hour of a day, downsampled; none after a failure, untouched for an
 * unknown symbol.
 */
private suspend fun loadPrices(symbol: String?, timeframe: String, loading: MutableState<Boolean>,
                               points: MutableState<List<Float?>>) {
    // A null or unsupported symbol returns here before loading is set, so points keep whatever
    // they already held.
    val id = (PriceChartUtils.supportedTokens as Map<*, *>)[symbol] ?: return
    // 1H and 1D both fetch one day, and 1H trims the result later; any unlisted timeframe asks for
    // max.
    val days = mapOf("1H" to "1", "1D" to "1", "1W" to "7", "1M" to "30", "1Y" to "365")[timeframe] ?: "max"
    // Set before the request and cleared at the end, once a series or one of the two caught
    // failures has produced a value.
    loading.value = true
    points.value = try {
        withContext(Dispatchers.IO) {
            // The price.api_url system property replaces the default host; for 1W the path ends in
            // days=7, preceded by the supported id for the symbol.
            val url = System.getProperty("price.api_url", "https://api.coingecko.com") +
                "/api/v3/coins/$id/market_chart?vs_currency=usd&days=$days"
            // use closes the response whether parsing succeeds or throws, and a non-2xx status
            // becomes an IOException that yields an empty chart.
            StellarAccountJson.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val prices = JSONObject(response.body!!.string()).getJSONArray("prices")
                // For 1H it keeps only points from the last 3,600,000 ms (one hour before now);
                // other timeframes use Long.MIN_VALUE, so every point passes.
                val since = if (timeframe == "1H") System.currentTimeMillis() - 3_600_000L else Long.MIN_VALUE
                val series = ArrayList<Float>()
                for (i in 0 until prices.length()) {
                    val point = prices.getJSONArray(i)
                    // Index 0 is compared with epoch milliseconds, and index 1 is the USD price,
                    // narrowed to Float.
                    if (point.getLong(0) >= since) series.add(point.getDouble(1).toFloat())
                }
                // The filtered series is reduced by PriceChartUtils.downsample before it reaches
                // the chart.
                PriceChartUtils.downsample(series) as List<Float?>
            }
        }
    } catch (e: IOException) {
        // Only IOException and JSONException are caught here, and both give an empty series.
        emptyList()
    } catch (e: JSONException) {
        emptyList()
    }
    loading.value = false
}

/** Asset history: the header and the transfers of this symbol signed on this device (NavHostContentBuilder kind 1). */
@Composable
fun AssetHistoryScreen(vm: ActivityViewModel, symbol: String, back: Function0<Any?>) {
    // uiState is treated as a StateFlow, and its value is cast to ActivityState.
    val state = (vm.uiState as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState().value as ActivityState
    // Keeps items whose asset equals the symbol, ignoring case, so a route symbol of abc matches
    // ABC items; the result is a new ArrayList.
    val items = ArrayList((state.items as List<ActivityUi>).filter { it.asset.equals(symbol, true) })
    LazyColumn(Modifier.fillMaxSize().padding(vertical = Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.itemGap.dp)) {
        // NavHostContentBuilder kind 1 receives the filtered copy, the symbol and back.
        NavHostContentBuilder(items, symbol, back as Function<*>, 1).invoke(this)
    }
}
