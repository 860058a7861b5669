/*
 * Acts as a Compose content lambda: invoke receives the Composer and the changed-flags number,
 * then either skips or emits the layout nodes itself. Each branch opens one column node and walks
 * the words in chunks of two. It opens a row node per chunk with one cell per word, and adds a
 * trailing Spacer when the chunk holds a single word. Node and replace-group calls are strictly
 * nested: every startNode meets an endNode and every startReplaceGroup an endReplaceGroup, in
 * reverse order of opening. Cell numbers are 1-based positions in the original list.
 */
package app.wallet.ui3;


import kotlin.Unit;


import kotlin.collections.CollectionsKt;

import app.components.SharedComponentsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;



import androidx.compose.runtime.Composer;
import runtime.Updater;

import app.wallet.ui.WalletScreens;

import app.theme.Spacing;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import layout.PaddingKt;

/**
 * Lays out the words in a padded column, two per row, with both cells of a row given equal width.
 * Kind 0 draws each word with WalletScreens.LabelBadge and any other kind uses SharedComponents.LabelChip.
 * The layout is otherwise identical.
 */
public final class MnemonicGrid implements Function2 {
    /**
     * Chooses the branch in invoke: exactly 0 takes the LabelBadge path, and every other value
     * takes the LabelChip path.
     */
    public final int kind;
    /**
     * Each element is cast to String when drawn, so a non-String entry fails with
     * ClassCastException. An empty list gives an empty padded column with no rows.
     */
    public final List words;

    public MnemonicGrid(int kind, List words) {
        this.kind = kind;
        this.words = words;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        List words = this.words;
        Modifier modifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // In the Compose changed-flags convention, low bits equal to 2 mean no input
                // changed. If the composer also allows skipping, the previous output is kept and
                // nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = PaddingKt.padding(modifier, Spacing.large);
                    Arrangement top = Arrangement.INSTANCE;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getStart(), composer, 6);
                    // The key hash, composition locals and materialized modifier are read before
                    // startNode, so they reflect the parent position where the column node sits.
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    // On first composition the node is created from the factory. On recomposition
                    // the existing node is reused and only the properties set below are written.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Writes the key hash only on insert or when it differs from the remembered
                    // value, so an unchanged node is not updated again.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        Updater.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), resolvedModifier, composer);
                    // Wraps the variable number of rows in one group, which is closed by the
                    // matching endReplaceGroup after the loop.
                    composer.startReplaceGroup(1407578900);
                    // words are laid out two per row
                    Iterator rows = CollectionsKt.chunked(words, 2).iterator();
                    int rowIndex = 0;
                    while (rows.hasNext()) {
                        Object next = rows.next();
                        int nextRowIndex = rowIndex + 1;
                        // Only reachable if rowIndex wrapped past Integer.MAX_VALUE;
                        // throwIndexOverflow throws, so the throw null after it never runs.
                        if (rowIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        List row = (List) next;
                        Arrangement rowTop = Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getTop(), composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        // Rows get the bare modifier, because the column padding already frames
                        // them.
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                        Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap, composer);
                        Function2 rowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            Updater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                        }
                        Updater.set(ComposeUiNode.Companion.getSetModifier(), rowModifier, composer);
                        // Separate groups for the cells and for the optional Spacer keep the
                        // conditional Spacer in a group of its own, apart from the cells.
                        composer.startReplaceGroup(-927397854);
                        Iterator cells = row.iterator();
                        int columnIndex = 0;
                        while (cells.hasNext()) {
                            Object cell = cells.next();
                            int nextColumnIndex = columnIndex + 1;
                            if (columnIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // The number is the word's 1-based position in the full list: rowIndex
                            // 2 with columnIndex 1 gives 2*2+1+1 = 6. Weight 1 with fill true
                            // gives each cell an equal share of the row width left after the
                            // spacing.
                            WalletScreens.LabelBadge(rowIndex * 2 + columnIndex + 1, 0, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), (String) cell, composer);
                            columnIndex = nextColumnIndex;
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-927392144);
                        // A one-word row gets an empty weighted Spacer in the second slot. The
                        // lone word then keeps half the width and lines up with the cells above
                        // instead of stretching across the row.
                        if (row.size() == 1) {
                            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened at the start of this iteration before the
                        // next row begins.
                        composer.endNode();
                        rowIndex = nextRowIndex;
                    }
                    composer.endReplaceGroup();
                    // Closes the column node; this must come after the loop group has been ended.
                    composer.endNode();
                }
                // Returns Unit whether the body was skipped or drawn.
                return unit;
            }
            // Same layout as kind 0, but the cells use SharedComponents.LabelChip. Keep the two branches in
            // step.
            default: {
                // Uses the same composer cast and changed-flags skip check as kind 0.
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = PaddingKt.padding(modifier, Spacing.large);
                    Arrangement top = Arrangement.INSTANCE;
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getStart(), composer, 6);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        Updater.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), resolvedModifier, composer);
                    // The group keys in this branch differ from those in kind 0, so the two
                    // branches keep separate slot identities.
                    composer.startReplaceGroup(267078706);
                    // words are laid out two per row
                    Iterator rows = CollectionsKt.chunked(words, 2).iterator();
                    int rowIndex = 0;
                    while (rows.hasNext()) {
                        Object next = rows.next();
                        int nextRowIndex = rowIndex + 1;
                        if (rowIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        List row = (List) next;
                        Arrangement rowTop = Arrangement.INSTANCE;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getTop(), composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                        Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap, composer);
                        Function2 rowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            Updater.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
                        }
                        Updater.set(ComposeUiNode.Companion.getSetModifier(), rowModifier, composer);
                        composer.startReplaceGroup(-343929792);
                        Iterator cells = row.iterator();
                        int columnIndex = 0;
                        while (cells.hasNext()) {
                            Object cell = cells.next();
                            int nextColumnIndex = columnIndex + 1;
                            if (columnIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Unlike LabelBadge, LabelChip takes the modifier before the word and
                            // the flags last. The number uses the same rowIndex * 2 + columnIndex
                            // + 1 formula, so both kinds number words identically.
                            SharedComponentsKt.LabelChip(rowIndex * 2 + columnIndex + 1, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), (String) cell, composer, 0);
                            columnIndex = nextColumnIndex;
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-343919897);
                        // A lone final word is padded with a weighted Spacer here too, keeping the
                        // chip at half width.
                        if (row.size() == 1) {
                            SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        rowIndex = nextRowIndex;
                    }
                    composer.endReplaceGroup();
                    // Closes the column node after the loop group, in the same order as kind 0.
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}
