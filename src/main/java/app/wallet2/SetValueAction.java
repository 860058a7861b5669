/*
 * Callback that writes its stored string into a MutableState when invoked.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int conversionType;
    public final String result;
    public final androidx.compose.runtime.MutableState state;

    public SetValueAction(String result, androidx.compose.runtime.MutableState state, int conversionType) {
        this.conversionType = conversionType;
        this.result = result;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches write the same value, so conversionType does not change the result; any
        // int, 0 or otherwise, sets state to result.
        switch (this.conversionType) {
            case 0:
                this.state.setValue(this.result);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.result);
                return Unit.INSTANCE;
        }
    }
}
