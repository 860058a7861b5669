package g5;
/** Stands for kotlin.jvm.internal.Intrinsics.Kotlin: the owner R8 gives a reference to a local function. */
public final class h_2 { private h_2() {} }
