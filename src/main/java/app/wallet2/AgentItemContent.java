/*
 * Renders one lazy-list row per call, picked by kind: either an agent card or an inbox row, built
 * from the element of items at the given index. Each branch folds the scope and index into the
 * change flags. It skips drawing when nothing changed and the composer allows skipping. Otherwise
 * it remembers a click action that wraps $onOpen and the current element, and emits the row. Agent
 * cards are VpCards whose body is a WalletHeaderContent, while inbox rows go to
 * InboxRows.InboxRow.
 */
package app.wallet2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import composition.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import layout.PaddingKt;
import layout.SizeKt;
import foundation.ClickableKt;

/**
 * Lazy-list item bodies. kind 0 renders agent cards, and any other value renders inbox rows.
 * super(4) matches the four parameters of invoke.
 */
public final class AgentItemContent extends Lambda implements Function4 {
    public final int kind;
    /**
     * Elements must be AgentUi when kind is 0 and InboxItem otherwise, because invoke casts
     * items.get(index) to that type. A wrong element type fails with ClassCastException, and an
     * index outside the list fails in get.
     */
    public final List items;
    /**
     * Receives the clicked element through the remembered OpenItemAction. It is one of the
     * remember inputs, so passing a new callback instance rebuilds the click action on the next
     * composition.
     */
    public final Function1 $onOpen;

    public AgentItemContent(List list, Function1 onOpen, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.$onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                // The index arrives boxed as a Number and is unboxed before use in both the change
                // check and items.get.
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // The masks 6 and 48 cover the scope and index bits. When those are unset, they
                // are filled from changed(itemScope) (4 or 2) and changed(index) (32 or 16).
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 147 = 128 + 16 + 2 + 1. Drawing is skipped only when the masked value is 146 and
                // composer.getSkipping() holds.
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The element is looked up only on the drawing path, so a skipped composition
                    // never reads items.
                    ai.pridatra.hd.AgentUi agentUi = (ai.pridatra.hd.AgentUi) this.items.get(index);
                    composer.startReplaceGroup(-2088891736);
                    // The card spans the full width, with Spacing.pagePadding as the first padding
                    // value and 0 as the second.
                    Modifier itemModifier = PaddingKt.padding(SizeKt.fillMaxWidth, app.theme.Spacing.pagePadding, 0.0f, 2);
                    composer.startReplaceGroup(-621571134);
                    Function1 onOpen = this.$onOpen;
                    // The click action is rebuilt only when onOpen or the agent changes, or when
                    // nothing has been stored yet (Composer.Companion.getEmpty()). Otherwise the stored one is reused.
                    // The agent is checked with h here, while the inbox branch checks its item
                    // with f.
                    boolean inputsChanged = composer.changed(onOpen) | composer.changedInstance(agentUi);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        // OpenItemAction takes a mode argument: 1 here for an agent, and 2 in the
                        // inbox branch for an inbox item. One action class serves both row types.
                        remembered = new OpenItemAction(onOpen, agentUi, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The card body is WalletHeaderContent with kind 2, which reaches its default
                    // branch: a name and status row plus the runtime and device line. The body
                    // lambda is remembered under a fixed key, so it survives recomposition of this
                    // item.
                    app.components.SharedComponentsKt.VpCard(ClickableKt.clickable(itemModifier, false, null, onClick, 7), ComposableLambdaKt.rememberComposableLambda(816324783, new WalletHeaderContent(agentUi, 2), composer), composer, 0);
                    composer.endReplaceGroup();
                }
                break;
            // Reached for every kind other than 0. It repeats the flag handling of the agent
            // branch but reads InboxItem elements.
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(itemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((changed2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ai.pridatra.hd.InboxItem inboxItem = (ai.pridatra.hd.InboxItem) this.items.get(index2);
                    composer2.startReplaceGroup(-67223520);
                    composer2.startReplaceGroup(-279262197);
                    Function1 onOpen2 = this.$onOpen;
                    // The non-short-circuit | makes both changed calls run on every pass, so each
                    // input's slot is checked and recorded even when the first already differs.
                    boolean inputsChanged2 = composer2.changed(onOpen2) | composer2.changed(inboxItem);
                    Object remembered2 = composer2.rememberedValue();
                    if (inputsChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new OpenItemAction(onOpen2, inboxItem, 2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer2.endReplaceGroup();
                    // Unlike the agent card, the row gets horizontal page padding only, without
                    // fillMaxWidth.
                    app.wallet.ui2.InboxRows.InboxRow(inboxItem, onClick2, PaddingKt.padding(Modifier.Companion, app.theme.Spacing.pagePadding, 0.0f, 2), composer2, 384);
                    composer2.endReplaceGroup();
                }
                break;
        }
        // Both branches fall through to this single return.
        return Unit.INSTANCE;
    }
}
