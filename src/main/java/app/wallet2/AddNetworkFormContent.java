/*
 * Draws the body of a card for adding an EVM network: a title, then a column holding five labeled
 * text fields, an optional error notice and a full-width action button. Each text field reads its
 * MutableState on every pass and gets a change callback that is built once and cached in the
 * composer, so later passes do not create new callbacks. The button label, the enabled flag and
 * the notice all come from the NetworksState held in networkState. The click action is cached
 * until the callbacks instance changes. The text states must hold Strings and networkState a
 * NetworksState, since each value is cast when read.
 */
package app.wallet2;


import app.form.Composables;
import app.theme.AppColors;
import app.theme.Spacing;
import app.theme.ThemeLocals;
import app.transfer.ui.Tone;
import app.util.AppUtils;
import app.wallet.ui3.StateValueSetter;
import app.wallet.util.WalletUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.form.Keyboards;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import layout.SizeKt;

/**
 * Content in lambda form that the composer invokes with a column scope, the Composer and an int of
 * change flags; all seven references are fixed at construction and only read afterwards.
 */
public final class AddNetworkFormContent implements Function3 {
    /**
     * Used only to build the cached button action and, through changedInstance, to decide when
     * that action must be rebuilt.
     */
    public final NetworksViewModel callbacks;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState rpcUrl;
    public final androidx.compose.runtime.MutableState chainId;
    public final androidx.compose.runtime.MutableState currencySymbol;
    public final androidx.compose.runtime.MutableState explorerUrl;
    /**
     * Read three times per pass: for the error notice, for the button label and for the enabled
     * check.
     */
    public final androidx.compose.runtime.MutableState networkState;

    public AddNetworkFormContent(NetworksViewModel callbacks, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState rpcUrl, androidx.compose.runtime.MutableState chainId, androidx.compose.runtime.MutableState currencySymbol, androidx.compose.runtime.MutableState explorerUrl, androidx.compose.runtime.MutableState networkState) {
        this.callbacks = callbacks;
        this.nameState = nameState;
        this.rpcUrl = rpcUrl;
        this.chainId = chainId;
        this.currencySymbol = currencySymbol;
        this.explorerUrl = explorerUrl;
        this.networkState = networkState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Each argument is cast to the type the composer passes; a different type fails with
        // ClassCastException before anything is drawn.
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$VpCard");
        // Draws nothing when the changed bits masked with 17 equal 16 and getSkipping() holds.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Title style and color are read from composition locals, so a theme change reaches
            // this text on the next pass.
            TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            long titleColor = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textPrimary;
            Modifier modifier = Modifier.Companion;
            TextKt.Text("Add EVM network", PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f, Spacing.titleGap, 7), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
            Arrangement topArrangement = Arrangement.INSTANCE;
            // Children of the column are start-aligned, with Spacing.itemGap between each
            // consecutive pair.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(Spacing.itemGap), Alignment.Companion.getStart(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the column node, reusing the existing node on later passes and creating one
            // only while inserting; the endNode at the end of this branch closes it, so every
            // field, the notice and the button are children of this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier must be set while the node is open,
            // between startReusableNode and endNode.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current compound key.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                Updater.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            String name = (String) this.nameState.getValue();
            // Each fixed-key replace group wraps one remembered setter, so rememberedValue returns
            // the same setter for this field on every pass.
            composer.startReplaceGroup(-633313839);
            androidx.compose.runtime.MutableState nameHolder = this.nameState;
            // A setter is built only when rememberedValue() returns the empty marker, then stored with updateRememberedValue, so
            // later passes reuse the cached instance. The four fields below follow the same
            // pattern with their own Q keys.
            Object nameSetter = composer.rememberedValue();
            // This one empty marker is the comparison value for all five setters and for the
            // button action.
            Object empty = Composer.Companion.getEmpty();
            if (nameSetter == empty) {
                nameSetter = new StateValueSetter(nameHolder, 2);
                composer.updateRememberedValue(nameSetter);
            }
            composer.endReplaceGroup();
            // The field shows the current name string and passes edits to the cached setter built
            // over nameState.
            Composables.LabeledTextField(name, (Function1) nameSetter, "Network name", null, null, false, null, composer, 432, 120);
            String rpc = (String) this.rpcUrl.getValue();
            composer.startReplaceGroup(-633310640);
            androidx.compose.runtime.MutableState rpcHolder = this.rpcUrl;
            Object rpcSetter = composer.rememberedValue();
            if (rpcSetter == empty) {
                rpcSetter = new StateValueSetter(rpcHolder, 3);
                composer.updateRememberedValue(rpcSetter);
            }
            composer.endReplaceGroup();
            Composables.LabeledTextField(rpc, (Function1) rpcSetter, "RPC URL", null, null, false, null, composer, 432, 120);
            String chain = (String) this.chainId.getValue();
            composer.startReplaceGroup(-633307500);
            androidx.compose.runtime.MutableState chainHolder = this.chainId;
            Object chainSetter = composer.rememberedValue();
            if (chainSetter == empty) {
                chainSetter = new StateValueSetter(chainHolder, 4);
                composer.updateRememberedValue(chainSetter);
            }
            composer.endReplaceGroup();
            // Chain ID is the only one of the five fields passed keyboard options; the other four
            // pass null in that position.
            Composables.LabeledTextField(chain, (Function1) chainSetter, "Chain ID", null, null, false, Keyboards.keyboardOptions(3, 123), composer, 1573296, 56);
            String symbol = (String) this.currencySymbol.getValue();
            composer.startReplaceGroup(-633301965);
            androidx.compose.runtime.MutableState symbolHolder = this.currencySymbol;
            Object symbolSetter = composer.rememberedValue();
            if (symbolSetter == empty) {
                symbolSetter = new StateValueSetter(symbolHolder, 5);
                composer.updateRememberedValue(symbolSetter);
            }
            composer.endReplaceGroup();
            Composables.LabeledTextField(symbol, (Function1) symbolSetter, "Currency symbol", null, null, false, null, composer, 432, 120);
            String explorer = (String) this.explorerUrl.getValue();
            composer.startReplaceGroup(-633298443);
            androidx.compose.runtime.MutableState explorerHolder = this.explorerUrl;
            Object explorerSetter = composer.rememberedValue();
            if (explorerSetter == empty) {
                explorerSetter = new StateValueSetter(explorerHolder, 6);
                composer.updateRememberedValue(explorerSetter);
            }
            composer.endReplaceGroup();
            Composables.LabeledTextField(explorer, (Function1) explorerSetter, "Block explorer URL (optional)", null, null, false, null, composer, 432, 120);
            String error = ((NetworksState) this.networkState.getValue()).error;
            // The notice has its own replace group, so whether it appears does not shift the slot
            // of the remembered action that follows.
            composer.startReplaceGroup(-633294578);
            // Any non-null error string shows the danger notice with that text; null shows
            // nothing.
            if (error != null) {
                AppUtils.NoticeCard(54, null, Tone.DANGER, "Could not add network", error, composer);
            }
            composer.endReplaceGroup();
            // The label changes only with the adding flag, independent of what the fields contain.
            String buttonLabel = ((NetworksState) this.networkState.getValue()).adding ? "Adding\u2026" : "Add network";
            // The explorer URL is optional; every other field is required
            boolean enabled = (((NetworksState) this.networkState.getValue()).adding || StringsKt.isBlank((String) this.nameState.getValue()) || StringsKt.isBlank((String) this.rpcUrl.getValue()) || StringsKt.isBlank((String) this.chainId.getValue()) || StringsKt.isBlank((String) this.currencySymbol.getValue())) ? false : true;
            Modifier fillElement = SizeKt.fillMaxWidth;
            composer.startReplaceGroup(-633287497);
            NetworksViewModel wallet2 = this.callbacks;
            // changedInstance compares the current callbacks with the one seen on the last pass; a
            // different instance forces a new action even when a cached one exists.
            boolean callbacksChanged = composer.changedInstance(wallet2);
            Object addAction = composer.rememberedValue();
            if (callbacksChanged || addAction == empty) {
                // The action captures the five state holders rather than their current strings, so
                // editing a field never rebuilds it.
                AddNetworkAction action = new AddNetworkAction(wallet2, this.nameState, this.rpcUrl, this.chainId, this.currencySymbol, this.explorerUrl);
                composer.updateRememberedValue(action);
                addAction = action;
            }
            composer.endReplaceGroup();
            // The cached action and the enabled flag computed above are passed to the full-width
            // button.
            WalletUtilsKt.LabeledActionButton(buttonLabel, (Function0) addAction, fillElement, enabled, composer, 384, 0);
            composer.endNode();
        }
        // Both branches return Unit; the content produces no value of its own.
        return Unit.INSTANCE;
    }
}
