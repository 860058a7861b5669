package app.text;

import kotlin.text.StringsKt;

/** kotlin.text number parsing: isValidNumber is the float check behind toBigDecimalOrNull. */
public final class NumberParser {
    private NumberParser() {}

    public static boolean isValidNumber(String s) { return StringsKt.toDoubleOrNull(s) != null; }
}
