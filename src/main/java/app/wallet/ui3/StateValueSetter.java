/*
 * Setter callback that writes its argument into one MutableState: kinds 0 to 7 take a String, any
 * other kind takes a Boolean.
 */
package app.wallet.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter implements Function1 {
    /**
     * Target of every write, in both the String and the Boolean branches.
     */
    public final MutableState $mnemonic$delegate;
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        // Kind 3 called with "abc" stores "abc"; kind 8 called with Boolean.TRUE stores true.
        switch (this.kind) {
            case 0:
                String it = (String) p1;
                // checkNotNullParameter throws on null, so a null never reaches the state; kinds 1
                // to 7 repeat this step exactly.
                Intrinsics.checkNotNullParameter(it, "it");
                this.$mnemonic$delegate.setValue(it);
                break;
            case 1:
                String it2 = (String) p1;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.$mnemonic$delegate.setValue(it2);
                break;
            case 2:
                String it3 = (String) p1;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.$mnemonic$delegate.setValue(it3);
                break;
            case 3:
                String it4 = (String) p1;
                Intrinsics.checkNotNullParameter(it4, "it");
                this.$mnemonic$delegate.setValue(it4);
                break;
            case 4:
                String it5 = (String) p1;
                Intrinsics.checkNotNullParameter(it5, "it");
                this.$mnemonic$delegate.setValue(it5);
                break;
            case 5:
                String it6 = (String) p1;
                Intrinsics.checkNotNullParameter(it6, "it");
                this.$mnemonic$delegate.setValue(it6);
                break;
            case 6:
                String it7 = (String) p1;
                Intrinsics.checkNotNullParameter(it7, "it");
                this.$mnemonic$delegate.setValue(it7);
                break;
            case 7:
                String it8 = (String) p1;
                Intrinsics.checkNotNullParameter(it8, "it");
                this.$mnemonic$delegate.setValue(it8);
                break;
            default:
                ((Boolean) p1).booleanValue();
                this.$mnemonic$delegate.setValue((Boolean) p1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind must be fixed at construction to match the type the caller will pass and the state
     * holds.
     */
    public StateValueSetter(MutableState $mnemonic$delegate2, int kind) {
        this.kind = kind;
        this.$mnemonic$delegate = $mnemonic$delegate2;
    }
}
