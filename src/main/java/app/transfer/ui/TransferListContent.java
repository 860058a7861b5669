/*
 * Emits one of two small UI trees through the Compose composer by hand. The list body builds a
 * Column inset from the system navigation bar, holding a full-width Row of fixed height, and adds
 * one selectable icon-and-label Column per item. Each item is tinted by whether its key equals the
 * selected key. The notice body builds a padded Row with a tone-specific icon, followed by a
 * Column holding a title and a body line. Every node follows the same protocol: startReusableNode,
 * create or reuse the node, set measure policy, composition locals, key hash and modifier, emit
 * children, then endNode.
 */
package app.transfer.ui;

import androidx.compose.ui.graphics.vector.PathBuilder;
import app.icons.ImageVectorBuilder;
import app.icons.VectorDefaults;
import androidx.compose.ui.graphics.vector.PathNode;


import app.icons.IconCache;
import app.status.StatusIcons;
import app.theme.AppColors;
import app.theme.ThemeLocals;
import app.theme.Spacing;

import app.util.AppUtils;

import app.wallet.ActionRunnable;
import app.wallet.ui.WalletScreens;
import app.wallet.util.ScreenHelpers;



import java.util.ArrayList;
import java.util.List;



import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import composition.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import material.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import material.IconKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.BadgeKt;
import app.graphics.StandardColors;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import layout.PaddingKt;
import layout.SizeKt;
import foundation.SelectableKt;

/**
 * Draws one of two composable bodies, chosen by kind. Kind 0 expects data to be a List of
 * ConnectionParser, callback an Function1 and label the key of the selected item. Any other kind
 * expects data to be a Tone, callback the body String and label the title. A value of the wrong
 * type fails with ClassCastException at its cast.
 */
public final class TransferListContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object data;
    public final String label;
    public final Object callback;

    public TransferListContent(int kind, Object data, Object callback, String label) {
        this.kind = kind;
        this.data = data;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // These values are read once and shared by both branches; Modifier.Companion is the empty
        // modifier that the chains below start from.
        kotlin.Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object data = this.data;
        Modifier modifierCompanion = Modifier.Companion;
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed flags equal 2 and composer.getSkipping() returns
                // true, this pass emits nothing and only composer.skipToGroupEnd() runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // navigationBarsPadding keeps the whole strip clear of the system navigation
                    // bar.
                    Modifier columnModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion);
                    // The outer column stacks from the top and aligns children to the start,
                    // holding only the row below.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The key hash, the current locals and the materialized modifier are captured
                    // before the node starts, then applied to it right after it is created or
                    // reused.
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnContent = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // getInserting is true when this position is composed for the first time, so a
                    // new node is built with the ComposeUiNode constructor; on later passes
                    // useNode reuses the existing node.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The setter functions fetched here are reused for the row node below, so each
                    // node gets the same four properties in the same order.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(setMeasurePolicy, columnPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocals, columnLocals, composer);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on first insertion, or when the stored value differs
                    // from the current hash; on a recomposition with an unchanged hash the write
                    // is skipped.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }

                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, columnContent, composer);
                    // The row spans the full width and has the fixed height Spacing.navBarHeight.
                    Modifier rowModifier = SizeKt.height(
                            SizeKt.fillMaxWidth, Spacing.navBarHeight);
                    // SpaceEvenly spreads the items with equal gaps across the row, and each item
                    // is centered vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowContent = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // The row node is opened inside the column node, so the endNode calls after
                    // the loop must close the row first.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(setMeasurePolicy, rowPolicy, composer);
                    Updater.set(setLocals, rowLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        Updater.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }

                    Updater.set(setModifier, rowContent, composer);
                    // This startReplaceGroup call is matched by the endReplaceGroup() after the loop. The two endNode() calls
                    // that follow it match the row and column startReusableNode() calls above, innermost first.
                    composer.startReplaceGroup(700969866);
                    // data must be a List whose elements are ConnectionParser, and a null list
                    // throws here. An empty list still emits the column and the row, just with no
                    // items.
                    for (ConnectionParser item : (List<ConnectionParser>) data) {
                        String itemKey = item.key;
                        // Selection is a plain string match against label, so a null label throws
                        // while a null item key simply gives false. For example, with label "send"
                        // and keys "send" and "receive", the first item gets accent and the second
                        // textMuted.
                        boolean selected = this.label.equals(itemKey);
                        long tint;
                        // Each tint branch opens its own replace group, so the selected and
                        // unselected paths keep separate group identities.
                        if (selected) {
                            composer.startReplaceGroup(-1454200825);
                            tint = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).accent;
                        } else {
                            composer.startReplaceGroup(-1454199767);
                            tint = ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).textMuted;
                        }

                        // Each startReplaceGroup call inside the loop is matched by a endReplaceGroup() on the same path.
                        // Keep these pairs balanced when adding branches.
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1454198009);
                        // Composer.Companion.getEmpty() marks a slot with nothing stored yet, so
                        // the interaction source is created once per item position and reused on
                        // later passes.
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (remembered == empty) {
                            remembered = InteractionSourceKt.MutableInteractionSource();
                            composer.updateRememberedValue(remembered);
                        }

                        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1454190152);
                        Function1 onSelect = (Function1) callback;
                        // The non-short-circuit | makes both changed() calls run on every pass;
                        // with || the item check would be skipped whenever the callback changed.
                        boolean changed = composer.changed(onSelect) | composer.changed(item);
                        Object clickAction = composer.rememberedValue();
                        // The click action is rebuilt only when the callback or the item changed,
                        // or when nothing is stored yet. Otherwise the stored instance is reused,
                        // so the modifier below keeps the same lambda.
                        if (changed || clickAction == empty) {
                            clickAction = new ActionRunnable(8, onSelect, item);
                            composer.updateRememberedValue(clickAction);
                        }

                        // The stored value is cast to Function0, so ActionRunnable has to
                        // implement Function0 for this cast to succeed.
                        Function0 onClick = (Function0) clickAction;
                        composer.endReplaceGroup();
                        // selectable ties the item's selected state, the remembered interaction
                        // source and the click action into one modifier for the item column.
                        Modifier itemModifier = SelectableKt.selectable(selected, interactionSource, onClick);
                        Alignment.Horizontal itemAlignment = Alignment.Companion.getCenterHorizontally();
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // Each item is a column centered horizontally, with Spacing.iconLabelGap
                        // between the icon and the label.
                        MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(Spacing.iconLabelGap), itemAlignment, composer, 54);
                        int itemHash = composer.getCompoundKeyHash();
                        CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                        Modifier itemContent = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        Function0 itemNodeFactory = ComposeUiNode.Companion.getConstructor();
                        // This inner node is created or reused the same way as the outer ones, and
                        // it is closed by the endNode at the end of the loop body.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(itemNodeFactory);
                        } else {
                            composer.useNode();
                        }

                        Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), itemPolicy, composer);
                        Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), itemLocals, composer);
                        Function2 itemSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                            Updater.setCompositeKeyHash(itemHash, composer, itemHash, itemSetHash);
                        }

                        Updater.set(ComposeUiNode.Companion.getSetModifier(), itemContent, composer);
                        // Only a positive badgeCount wraps the icon in a BadgedBox; zero or a
                        // negative count draws the plain icon.
                        if (item.badgeCount > 0) {
                            composer.startReplaceGroup(-1424295120);
                            // The badge content and the icon content are separate remembered
                            // lambdas, and the icon lambda receives the same tint as the label.
                            BadgeKt.BadgedBox(ComposableLambdaKt.rememberComposableLambda(1416164918, new ItemBadgeContent(item, 1), composer), null,
                                    ComposableLambdaKt.rememberComposableLambda(1859988280, new ItemIconContent(item, tint), composer), composer, 390, 2);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1424020243);
                            // The plain icon is sized 24 and uses item.label as its content
                            // description.
                            Modifier iconModifier = SizeKt.size(modifierCompanion, 24);
                            IconKt.Icon(item.icon, item.label, iconModifier, tint, composer, 384, 0);
                            composer.endReplaceGroup();
                        }

                        // The label uses the theme's labelMedium style and the same tint as the
                        // icon, so selection changes the color of both.
                        TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        TextKt.Text(item.label, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                labelStyle, composer, 0, 0, 65530);
                        // Matches this item's startReusableNode() call, once per loop iteration.
                        composer.endNode();
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                }

                return unit;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The notice row is padded by Spacing.cardPadding on all sides and places
                    // Spacing.rowGap between the icon and the text column.
                    Modifier rowModifier = PaddingKt.padding(modifierCompanion, Spacing.cardPadding);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // Top alignment keeps the icon level with the first line of the title when the
                    // body wraps onto several lines.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(Spacing.rowGap), Alignment.Companion.getTop(), composer, 6);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowContent = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(setMeasurePolicy, rowPolicy, composer);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocals, rowLocals, composer);
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        Updater.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }

                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, rowContent, composer);
                    // data must be a Tone here; a null value fails at the ordinal() call below
                    // with NullPointerException.
                    Tone tone = (Tone) data;
                    // Ordinals 0, 3 and 4 have their own icons, while 1 and 2 share
                    // StatusIcons.alertIcon(). Any other ordinal throws NoWhenBranchMatchedException, so a new Tone
                    // constant needs a case here.
                    ImageVector icon;
                    // Icon vectors are built on first use and cached in static fields.
                    switch (tone.ordinal()) {
                        case 0 -> {
                            icon = ScreenHelpers.checkCircleIcon;
                            if (icon == null) {
                                // The checkmark vector uses a 24 by 24 size and viewport, filled
                                // with solid black, and the icon call below applies the real tint.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = VectorDefaults.DefaultFillType;
                                SolidColor fill = ImageVectorBuilder.solidColor(StandardColors.BLACK);
                                PathBuilder path = new PathBuilder();
                                // The first subpath traces a circle of radius 10 around (12,12),
                                // starting at its top point (12,2).
                                path.moveTo(12.0F, 2.0F);
                                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                                path.close();
                                // The second closed subpath is the check mark, going from (10,17)
                                // down-left to (5,12) and back up to (19,8).
                                path.moveTo(10.0F, 17.0F);
                                path.lineToRelative(-5.0F, -5.0F);
                                path.lineToRelative(1.41F, -1.41F);
                                path.lineTo(10.0F, 14.17F);
                                path.lineToRelative(7.59F, -7.59F);
                                path.lineTo(19.0F, 8.0F);
                                path.lineToRelative(-9.0F, 9.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                                icon = builder.build();
                                ScreenHelpers.checkCircleIcon = icon;
                            }
                        }
                        case 1, 2 -> {
                            icon = StatusIcons.alertIcon();
                        }
                        case 3 -> {
                            // This vector is cached in WalletScreens.sharedCanvasState and built
                            // only while that field is null.
                            icon = WalletScreens.sharedCanvasState;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.DefaultFillType;
                                SolidColor fill = ImageVectorBuilder.solidColor(StandardColors.BLACK);
                                PathBuilder path = new PathBuilder();
                                // The info glyph also starts with a circle of radius 10 around
                                // (12,12).
                                path.moveTo(12.0F, 2.0F);
                                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                                path.close();
                                // This subpath is the bar from x 11 to 13 and y 11 to 17.
                                path.moveTo(13.0F, 17.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.verticalLineToRelative(-6.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(6.0F);
                                path.close();
                                // This subpath is the dot, a 2 by 2 square from (11,7) to (13,9).
                                path.moveTo(13.0F, 9.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.lineTo(11.0F, 7.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(2.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                                icon = builder.build();
                                WalletScreens.sharedCanvasState = icon;
                            }
                        }
                        case 4 -> {
                            icon = IconCache.scheduleIcon;
                            if (icon == null) {
                                // The schedule vector is built from two paths sharing the same
                                // black fill: the dial here and the hands below.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = VectorDefaults.DefaultFillType;
                                long black;
                                SolidColor fill = ImageVectorBuilder.solidColor(black = StandardColors.BLACK);
                                PathBuilder path = new PathBuilder();
                                // The outer circle is traced around (12,12), starting slightly
                                // left of the top point at (11.99,2).
                                path.moveTo(11.99F, 2.0F);
                                path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                                path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                                path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                                path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                                path.close();
                                // A second circle of radius 8 inside the first forms the ring of
                                // the dial.
                                path.moveTo(12.0F, 20.0F);
                                path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                                path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                                path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                                path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                                // The color is captured in black when the dial fill is made, so
                                // both paths use the same value.
                                SolidColor handsFill = ImageVectorBuilder.solidColor(black);
                                // The hands are given as explicit PathNode entries rather than
                                // through PathBuilder: seven nodes from (12.5,7), ending with
                                // Close.
                                ArrayList pathNodes = new ArrayList<>(32);
                                pathNodes.add(new PathNode.MoveTo(12.5F, 7.0F));
                                pathNodes.add(new PathNode.HorizontalTo(11.0F));
                                pathNodes.add(new PathNode.RelativeVerticalTo(6.0F));
                                pathNodes.add(new PathNode.RelativeLineTo(5.25F, 3.15F));
                                pathNodes.add(new PathNode.RelativeLineTo(0.75F, -1.23F));
                                pathNodes.add(new PathNode.RelativeLineTo(-4.5F, -2.67F));
                                pathNodes.add(PathNode.Close.INSTANCE);
                                ImageVectorBuilder.addPath(builder, pathNodes, handsFill);
                                icon = builder.build();
                                IconCache.scheduleIcon = icon;
                            }
                        }
                        default -> {
                            throw new NoWhenBranchMatchedException();
                        }
                    }

                    // The tint comes from AppUtils.toneContentColor for this tone, so every tone
                    // can have its own color, including 1 and 2, which share an icon. The icon has
                    // no content description.
                    IconKt.Icon(icon, null, null, AppUtils.toneContentColor(tone, composer), composer, 48, 4);
                    // The text column stacks the title over the body, aligned to the start, and
                    // takes no modifier beyond the empty one.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnContent = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    // The column is opened inside the row node and reuses the row's node factory
                    // and setters.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    Updater.set(setMeasurePolicy, columnPolicy, composer);
                    Updater.set(setLocals, columnLocals, composer);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        Updater.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
                    }

                    Updater.set(setModifier, columnContent, composer);
                    CompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    CompositionLocal colors = ThemeLocals.LocalAppColors;
                    long titleColor = ((AppColors) composer.consume(colors)).textPrimary;
                    // The title text is this.label, drawn in titleMedium with textPrimary.
                    TextKt.Text(this.label, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65530);
                    TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                    long bodyColor = ((AppColors) composer.consume(colors)).textSecondary;
                    // callback must be a String in this branch, or the cast throws. It is drawn as
                    // the body line in bodyMedium with textSecondary.
                    TextKt.Text((String) callback, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, composer, 0, 0, 65530);
                    // These match the column and row startReusableNode() calls, innermost first.
                    composer.endNode();
                    composer.endNode();
                }

                return unit;
            }
        }
    }
}
