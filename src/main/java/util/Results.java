/*
 * Lets Java code wrap a value in kotlin.Result by calling its box-impl static through a method
 * handle looked up once, at class load.
 */
package util;
import java.lang.invoke.*;
/** kotlin.Result: box(Object) == Result.box-impl(Object) (synthetic, not callable from Java source). */
public final class Results {
    private static final MethodHandle BOX;
    static { try { BOX = MethodHandles.publicLookup().findStatic(kotlin.Result.class, "box-impl", MethodType.methodType(kotlin.Result.class, Object.class)); } catch (ReflectiveOperationException e) { throw new ExceptionInInitializerError(e); } }
    private Results() {}
    /**
     * invokeExact needs the handle's exact type, Object to Result; any Throwable it raises is
     * rethrown unchecked.
     */
    public static kotlin.Result box(Object value) { try { return (kotlin.Result) BOX.invokeExact(value); } catch (Throwable t) { throw new IllegalStateException(t); } }
}
