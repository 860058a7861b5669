package y0;

import androidx.compose.runtime.ScopeUpdateScope;

/** The composer (R8 merged the Composer interface into ComposerImpl): O = inserting, P = compoundKeyHash. */
public final class o_2 extends runtime.Composer {
    // Set by sync(), first from the super constructor: no initializers, they would run after it.
    public boolean O;
    public int P;

    private o_2(androidx.compose.runtime.Composer real) { super(real); }

    /** The composer Compose hands over, as the project reads it. */
    public static o_2 of(Object c) {
        if (c instanceof o_2) return (o_2) c;
        if (c instanceof runtime.Composer) return new o_2(((runtime.Composer) c).real());
        return new o_2((androidx.compose.runtime.Composer) c);
    }

    @Override protected void sync() {
        super.sync();
        O = inserting;
        P = compoundKeyHash;
    }

    public boolean x() { return getSkipping(); }
    public void L() { skipToGroupEnd(); }
    public Object G() {
        Object v = rememberedValue();
        return v == l_2.a.real ? l_2.a : v;
    }
    public void a0(Object v) { updateRememberedValue(v == l_2.a ? l_2.a.real : v); }
    public void Q(int key) { startReplaceGroup(key); }
    /** ComposerImpl.end(isNode). */
    public void p(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public boolean f(Object v) { return changed(v); }
    public boolean h(Object v) { return changedInstance(v); }
    public boolean d(int v) { return changed(v); }
    public boolean g(boolean v) { return changed(v); }
    public Object k(runtime.CompositionLocal local) { return consume(local); }
    public void U() { startReusableNode(); }
    public void l(j1.n_2 factory) { createNode(factory); }
    public void d0() { useNode(); }
    public e0_2 m() { return new e0_2(getCurrentCompositionLocalMap()); }
    public o_2 S(int key) { startRestartGroup(key); return this; }
    public i0_2 r() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new i0_2(scope);
    }
}
