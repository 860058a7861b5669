/*
 * Draws the onboarding hero block as a Compose restart lambda: a padded column holding a logo
 * image, a white headline and a dimmer body line. The shared INSTANCE is wrapped as heroLambda in
 * OnboardingCardLambdas. invoke either skips the group or builds the column's layout node by hand.
 * It sets the node's measure policy, composition locals, key hash and modifier before emitting the
 * three children inside it.
 */
package app.wallet.ui3;




import app.theme.Spacing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function2;
import runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.graphics.StandardColors;
import material.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.Arrangements;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class HeroContent implements Function2<Object, Object, Object> {
    public static final HeroContent INSTANCE = new HeroContent();

    public HeroContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of the changed flags equal 2 and the composer allows
        // skipping. For example, 6 gives 6 & 3 = 2 and may skip, while 3 gives 3 and always draws.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier f = PaddingKt.padding(Modifier.Companion, Spacing.screenPadding);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children are stacked from the start edge with a gap of Spacing.cardPadding between
            // them, and the column itself is inset by Spacing.screenPadding through f.
            MeasurePolicy a = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(Spacing.cardPadding), Alignment.Companion.getStart(), composer, 6);
            // Key hash and locals are read before startReusableNode(), so the comparison below uses values taken
            // before the node starts.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // The padding modifier is materialized against this composer, so any composed parts
            // are resolved before it is set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, f);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Start the column's layout node, creating it when inserting or reusing it otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), a, composer);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when inserting, or when the remembered value differs from
            // the current hash, so a reused node keeps its hash unless it changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                Updater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), materialized, composer);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131230865, composer, 0), "ExampleWallet", SizeKt.size(Modifier.Companion, 44), null, null, 0.0f, null, composer, 432, 120);
            // The headline uses plain white and the body line below uses the same white at 0.82
            // alpha, so both draw in one tone at two strengths.
            long textColor = StandardColors.WHITE;
            TextKt.Text("Your keys. Your crypto.", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 390, 0, 65530);
            TextKt.Text("A self-custody wallet for Stellar. Sign every payment yourself — agents can ask, only you approve.", null, StandardColors.copyAlpha(textColor, 0.82f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 390, 0, 65530);
            // Pairs with the startReusableNode() call before the insert or reuse branch and must run on every
            // drawn path.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
