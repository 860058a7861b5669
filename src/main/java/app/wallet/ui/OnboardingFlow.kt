/*
 * Runs onboarding on one OnboardingViewModel: each screen collects vm.state and casts it to
 * OnboardingUiState. The create and import buttons first mark the state busy, then do the wallet
 * work on the IO dispatcher and write the outcome back through vm.mutableState.update. Navigation
 * follows the state: a successful create calls its callback directly, while the verify and import
 * screens use effects keyed on backupConfirmed and imported. The verify screen builds a random
 * word challenge from the stored phrase and keeps the user's picks as option ids.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.components.ActionButton
import app.components.FilterChip
import app.components.LabeledTextField
import app.components.SectionHeader
import app.components.VpCard
import app.components.color
import app.components.palette
import app.theme.Spacing
import app.wallet.ui2.ScreenLambda2
import app.wallet.ui2.ScreenLambda3
import app.wallet.ui3.OnboardingCardLambdas
import app.wallet.ui3.CreateWalletContinuation
import app.wallet.ui3.FlagGatedActionCoroutine
import app.wallet.ui3.LoadWalletIfEmptyCoroutine
import app.wallet.ui3.ImportWalletContinuation
import app.wallet.ui3.ListSizeSyncAction
import app.wallet.ui3.OnboardingUiState
import app.wallet.ui3.SecureWindowEffect
import app.wallet.ui3.SeedChallenge
import app.wallet.ui3.SeedOption
import app.wallet.ui3.StateReconcileCoroutine
import app.wallet.ui3.StateValueSetter
import app.wallet.ui3.ValueGatedActionCoroutine
import app.wallet.ui3.OnboardingViewModel
import app.wallet.ui3.WordSequenceMatchAction
import app.wallet2.runBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The onboarding graph: its host and the screens that work on the onboarding view model (ui3.OnboardingViewModel). */

/** The onboarding host: a nav controller and the onboarding view model, drawn by ScreenLambda3 kind 3 (the NavHost). */
@Suppress("UNCHECKED_CAST")
@Composable
fun WalletNavHost(startRoute: String, onFinished: Function0<Any?>) {
    val nav = rememberNavController()
    // There is one instance per ViewModelStoreOwner, handed to the graph together with the nav
    // controller.
    val vm: OnboardingViewModel = viewModel()
    val context = LocalContext.current
    // Read as state, so a route change recomposes the host. The value is null before the first
    // destination is set.
    val route = nav.currentBackStackEntryAsState().value?.destination?.route
    // One effect for both phrase screens, so the flag stays set between them and is cleared once both are left.
    if (route == "keyBackup" || route == "keyVerify") DisposableEffect(context, effect = SecureWindowEffect(context, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    Scaffold(containerColor = MaterialTheme.colorScheme.background) { padding ->
        ScreenLambda3(nav, startRoute, vm, onFinished as Function0<Any?>).invoke(padding, currentComposer, 0)
    }
}

/** A no-argument callback that runs block. */
private fun action(block: () -> Unit): Function0<Any?> = object : Function0<Any?> {
    // Returns Unit so the callback yields a value, as Function0<Any?> expects.
    override fun invoke(): Any? { block(); return Unit }
}

/**
 * Lets a typed state be passed where a MutableState<Any?> is taken, as for the picks and the
 * phrase field.
 */
@Suppress("UNCHECKED_CAST")
private fun untyped(state: MutableState<*>): MutableState<Any?> = state as MutableState<Any?>

/**
 * Every screen reads the onboarding state through this and casts its value to OnboardingUiState.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun uiState(vm: OnboardingViewModel): MutableState<Any?> = vm.state.collectAsState() as MutableState<Any?>

@Composable
private fun Screen(content: @Composable () -> Unit) {
    // Padding placed after verticalScroll sits inside the scrolled content, so it scrolls with the
    // screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) { content() }
}

@Composable
private fun ErrorText(text: String?) {
    // A null message draws nothing, so screens can call this unconditionally.
    if (text != null) Text(text, style = MaterialTheme.typography.bodyMedium, color = color(palette().dangerSoft))
}

/** The create button's job: CreateWalletContinuation on the IO dispatcher, then the words go to the state. */
private fun createWallet(vm: OnboardingViewModel, onCreated: Function0<Any?>) {
    // The state is marked busy and its error cleared before the job starts, so the buttons disable
    // at once and a second tap cannot start a second create.
    vm.mutableState.update { val s = it as OnboardingUiState; OnboardingUiState(true, null, s.mnemonic, s.created, s.imported, s.backupConfirmed, false) }
    vm.viewModelScope.launch {
        // Runs off the main thread, and its Result decides every field written next.
        val words: Result<List<*>> = withContext(Dispatchers.IO) { runBody(CreateWalletContinuation(vm, null)) }
        vm.mutableState.update {
            val s = it as OnboardingUiState
            // On failure, the error is the exception's message or the fallback text, and the old
            // words stay. On success, the error is null, the new words are stored and created
            // becomes true. Once set, created never goes back to false.
            OnboardingUiState(false, words.exceptionOrNull()?.let { e -> e.message ?: "Could not create the wallet." },
                words.getOrNull() ?: s.mnemonic, words.isSuccess || s.created, s.imported, s.backupConfirmed, false)
        }
        // Navigation to the backup waits until the words are in the state. It runs back on
        // viewModelScope's main dispatcher.
        if (words.isSuccess) onCreated.invoke()
    }
}

/** The import button's job: ImportWalletContinuation on the IO dispatcher; a refused phrase shows its message. */
private fun importWallet(vm: OnboardingViewModel, phrase: String) {
    // The same busy step as createWallet; the mnemonic is kept as it is.
    vm.mutableState.update { val s = it as OnboardingUiState; OnboardingUiState(true, null, s.mnemonic, s.created, s.imported, s.backupConfirmed, false) }
    vm.viewModelScope.launch {
        val outcome: Result<*> = withContext(Dispatchers.IO) { runBody(ImportWalletContinuation(vm, phrase, null)) }
        vm.mutableState.update {
            val s = it as OnboardingUiState
            // On success only imported changes. No callback runs here; ImportRecoveryScreen's
            // effect keyed on imported reacts instead.
            OnboardingUiState(false, outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not import the wallet." },
                s.mnemonic, s.created, outcome.isSuccess || s.imported, s.backupConfirmed, false)
        }
    }
}

/** createWallet: the hero, the self-custody pages, create, and the ways to import or read about device risk. */
@Composable
fun CreateWalletScreen(vm: OnboardingViewModel, toImport: Function0<Any?>, toDeviceRisk: Function0<Any?>, toBackup: Function0<Any?>) {
    val state = uiState(vm).value as OnboardingUiState
    Screen {
        OnboardingCardLambdas.heroLambda.invoke(currentComposer, 0)
        VpCard(null, OnboardingCardLambdas.selfCustodyLambda)
        VpCard(null, OnboardingCardLambdas.generateLambda)
        ErrorText(state.error)
        // The lambda checks busy again, which guards a tap that lands before recomposition
        // disables the button.
        ActionButton(if (state.busy) "Creating wallet…" else "Create wallet", { if (!state.busy) createWallet(vm, toBackup) }, null, !state.busy, true)
        ActionButton("Import existing wallet", toImport, null, !state.busy, false)
        TextButton(onClick = { toDeviceRisk.invoke() }) { Text("Device risk") }
    }
}

/** keyBackup: the 24 words (kept out of screenshots by WalletNavHost), the backup controls, on to the check. */
@Composable
fun RecoveryBackupScreen(vm: OnboardingViewModel, toVerify: Function0<Any?>) {
    val ui = uiState(vm)
    val state = ui.value as OnboardingUiState
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(vm, block = LoadWalletIfEmptyCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
    Screen {
        // The count follows the list: 24 words read "Write down these 24 words", and it shows 0
        // while the list is still empty.
        SectionHeader("Recovery phrase", "Write down these ${state.mnemonic.size} words", null, null)
        WordList(state.mnemonic)
        VpCard(null, OnboardingCardLambdas.backupLambda)
        // Disabled until there are words to check.
        ActionButton("I wrote them down", toVerify, null, state.mnemonic.isNotEmpty(), true)
    }
}

/** Three asked positions of the phrase and their words among five others, shuffled. */
private fun challenge(words: List<*>): SeedChallenge {
    // Picks three distinct random indices, sorted so they are asked in phrase order; for 24 words,
    // for example, [2, 9, 17].
    val positions = words.indices.shuffled().take(3).sorted()
    // Adds five more indices from the remaining 21 as distractors, so all eight are distinct
    // positions.
    val others = words.indices.filter { it !in positions }.shuffled().take(5)
    // Ids are places in the shuffled list, not phrase positions. A word that appears twice in the
    // phrase therefore gives two distinct options.
    val options = (positions + others).shuffled().mapIndexed { id, i -> SeedOption(id, words[i] as String) }
    return SeedChallenge(positions, options)
}

/** keyVerify: tap the asked words in order; a match confirms the backup and finishes onboarding. */
@Suppress("UNCHECKED_CAST")
@Composable
fun VerifyRecoveryScreen(vm: OnboardingViewModel, onFinish: Function0<Any?>, back: Function0<Any?>) {
    val ui = uiState(vm)
    val state = ui.value as OnboardingUiState
    LaunchedEffect(vm, block = StateReconcileCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
    // Re-launched whenever backupConfirmed flips, and it receives the state holder and onFinish.
    LaunchedEffect(state.backupConfirmed, block = FlagGatedActionCoroutine(onFinish as Function0<Any?>, ui, null) as suspend CoroutineScope.() -> Unit)
    val words = state.mnemonic
    // There is nothing to check until the phrase is loaded; the remember calls below join the
    // composition once it is.
    if (words.isEmpty()) return
    // Keyed on the word list, so recomposition keeps the same challenge and only a new phrase
    // reshuffles it.
    val seed = remember(words) { challenge(words) }
    val positions = seed.positions
    val options = seed.options as List<SeedOption>
    // Holds the picked option ids in tap order and resets whenever the challenge changes.
    val picked = remember(seed) { mutableStateOf(emptyList<Int>()) }
    // Maps each picked id back to its word, keeping the tap order.
    val selected = ArrayList<String>((picked.value).map { id -> options.first { it.id == id }.word })
    Screen {
        SectionHeader("Recovery phrase", "Confirm your backup", null, back)
        VpCard(null, composition.ComposableLambdaKt.rememberComposableLambda(-1415982375, ScreenLambda2(picked, selected, positions, 4), currentComposer))
        // Two options per row, so eight options make four rows.
        options.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                row.forEach { option ->
                    val used = option.id in picked.value
                    FilterChip(option.word, used, null, ListSizeSyncAction(used, positions, option, untyped(picked)))
                }
            }
        }
        if (state.verifyMismatch) ErrorText("The words are not in the asked order. Try again.")
        ErrorText(state.error)
        // Enabled once as many words are picked as positions are asked (three) and nothing is
        // busy. The extra callback clears the picks.
        ActionButton("Confirm backup", WordSequenceMatchAction(words, positions, selected, vm, action { picked.value = emptyList() }),
            null, selected.size == positions.size && !state.busy, true)
    }
}

/** keyImport: the phrase field and import; a phrase that fails the checks is refused with its message. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImportRecoveryScreen(vm: OnboardingViewModel, back: Function0<Any?>, onFinish: Function0<Any?>) {
    val ui = uiState(vm)
    val state = ui.value as OnboardingUiState
    // Neither keyed nor saved, so the typed phrase lasts only while this screen stays composed.
    val phrase = remember { mutableStateOf("") }
    LaunchedEffect(state.imported, block = ValueGatedActionCoroutine(onFinish as Function0<Any?>, ui, null) as suspend CoroutineScope.() -> Unit)
    Screen {
        SectionHeader("Import", "Restore a wallet", null, back)
        LabeledTextField(phrase.value, StateValueSetter(untyped(phrase), 0), "Recovery phrase", null,
            "12 to 24 words", false, null)
        ErrorText(state.error)
        // Blank or whitespace-only text keeps import disabled.
        ActionButton(if (state.busy) "Importing…" else "Import wallet", { if (!state.busy) importWallet(vm, phrase.value) }, null,
            phrase.value.isNotBlank() && !state.busy, true)
    }
}
