package app.wallet.items;

import ai.pridatra.hd.ActivityUi;

import app.theme.Spacing;
import app.wallet.util.ScreenHelpers;
import app.wallet2.ActivityRowContent;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import composition.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

/** Item content of the asset history list: the transfer at the index as an activity card. */
public final class ItemContentLambda extends Lambda implements Function4 {
    public final List items;
    public final int kind;

    public ItemContentLambda(List items, int kind) {
        super(4);
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ActivityUi item = (ActivityUi) items.get(((Number) index).intValue());
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth, Spacing.screenPadding, 0.0F, 2);
        ScreenHelpers.VpCard(modifier, ComposableLambdaKt.rememberComposableLambda(-1191032521, new ActivityRowContent(item, kind), composer), composer, 54);
        return Unit.INSTANCE;
    }
}
