/*
 * Acts as a Compose content lambda that draws one horizontal row: an index label followed by a
 * word, with the layout node emitted directly through the composer. Kind 0 shows the index as "#n"
 * in the primary text color, centered vertically. Its word is shown in the accent color, or a
 * muted "Tap a word" placeholder appears when the word is null. Kind 1 and every other kind share
 * one look: the plain number in the muted color and the word in white, top-aligned. Each drawing
 * branch opens one node and closes it with endNode after its two Text calls.
 */
package app.wallet.ui3;


import kotlin.Unit;


import app.graphics.StandardColors;

import kotlin.jvm.internal.Intrinsics;


import material.TextKt;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import runtime.Updater;


import app.theme.ThemeLocals;
import app.theme.Spacing;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import app.theme.AppColors;

public final class WordSlot implements Function2 {
    /**
     * Selects the branch: 0 for the "#n" label with placeholder, and any other value for the plain
     * numbered look.
     */
    public final int kind;
    /**
     * Shown as the label text. It is not range-checked, so any int is printed as is.
     */
    public final int index;
    /**
     * Kind 0 checks this for null and shows a placeholder; the other kinds pass it to Text without
     * a check.
     */
    public final String word;

    /**
     * Arguments come as index, kind, word, unlike the field order kind, index, word. Swapping the
     * two ints silently picks another branch and label.
     */
    public WordSlot(int index, int kind, String word) {
        this.kind = kind;
        this.index = index;
        this.word = word;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Modifier modifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low changed-flag bits equal to 2, together with a skipping composer, keep
                // the previous output and emit nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float padding = Spacing.medium;
                    // Spacing.medium is passed for both padding values.
                    Modifier paddedModifier = PaddingKt.padding(modifier, padding, padding);
                    Arrangement top = Arrangement.INSTANCE;
                    // Centering vertically lines up the label and the word, which use different
                    // text styles.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.Companion.getCenterVertically(), composer, 54);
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
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        Updater.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), resolvedModifier, composer);
                    // For example, index 3 gives "#3".
                    String label = "#" + index;
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    // Typography and app colors are read from composition locals, so the row
                    // follows whatever theme encloses it.
                    TextStyle indexStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    CompositionLocal colorsLocal = ThemeLocals.LocalAppColors;
                    TextKt.Text(label, null, ((AppColors) composer.consume(colorsLocal)).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, indexStyle, composer, 0, 0, 65530);
                    String word = this.word;
                    // A null word shows the fixed placeholder text instead, in the muted color
                    // chosen below.
                    String shownWord = word == null ? "Tap a word" : word;
                    TextStyle wordStyle = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
                    long wordColor;
                    // Each branch opens a group with its own key, so a word switching between null
                    // and non-null is treated as different content. The single endReplaceGroup below
                    // closes whichever group was opened.
                    if (word != null) {
                        composer.startReplaceGroup(1687125556);
                        wordColor = ((AppColors) composer.consume(colorsLocal)).accent;
                    } else {
                        composer.startReplaceGroup(1687126707);
                        wordColor = ((AppColors) composer.consume(colorsLocal)).textMuted;
                    }
                    composer.endReplaceGroup();
                    // The word or placeholder is drawn after the group closes, using the color
                    // picked inside it.
                    TextKt.Text(shownWord, null, wordColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, wordStyle, composer, 0, 0, 65530);
                    // Closes the row node opened before the label.
                    composer.endNode();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float medium = Spacing.medium;
                    float small = Spacing.small;
                    // Medium and small are passed as the two padding values, and small also sets
                    // the gap between the label and the word.
                    Modifier paddedModifier = PaddingKt.padding(modifier, medium, small);
                    // Top alignment instead of centering; both texts use bodyMedium here.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(small), Alignment.Companion.getTop(), composer, 6);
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
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        Updater.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), resolvedModifier, composer);
                    // A plain number with no "#" prefix; for example, index 3 gives "3".
                    String label = String.valueOf(index);
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle indexStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    TextKt.Text(label, null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, indexStyle, composer, 0, 0, 65530);
                    TextStyle wordStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    // A fixed white, not taken from AppColors, so the word color ignores the theme
                    // palette.
                    long wordColor = StandardColors.WHITE;
                    // The word is drawn as given, with no null check or placeholder.
                    TextKt.Text(this.word, null, wordColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, wordStyle, composer, 384, 0, 65530);
                    composer.endNode();
                }
                return unit;
            }
            // Identical to kind 1; any change to one of the two looks needs the same change here.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float medium = Spacing.medium;
                    float small = Spacing.small;
                    Modifier paddedModifier = PaddingKt.padding(modifier, medium, small);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(small), Alignment.Companion.getTop(), composer, 6);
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
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy, composer);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        Updater.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), resolvedModifier, composer);
                    String label = String.valueOf(index);
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle indexStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    TextKt.Text(label, null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, indexStyle, composer, 0, 0, 65530);
                    TextStyle wordStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    long wordColor = StandardColors.WHITE;
                    TextKt.Text(this.word, null, wordColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, wordStyle, composer, 384, 0, 65530);
                    // Closes the row node after the word, matching the order in kind 1.
                    composer.endNode();
                }
                // Returns Unit whether the body was skipped or drawn.
                return unit;
            }
        }
    }
}
