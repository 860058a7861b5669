package runtime;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The composer as the project sees it: forwards every call to the real composer. */
public final class Composer implements androidx.compose.runtime.Composer {
    private final androidx.compose.runtime.Composer d;

    private Composer(androidx.compose.runtime.Composer d) {
        this.d = d;
    }

    /** The composer Compose hands over, as the project reads it. */
    public static Composer of(Object c) {
        if (c instanceof Composer) return (Composer) c;
        return new Composer((androidx.compose.runtime.Composer) c);
    }

    public final androidx.compose.runtime.Composer real() { return d; }

    @Override public Applier<?> getApplier() { return d.getApplier(); }
    @Override public boolean getInserting() { return d.getInserting(); }
    @Override public boolean getSkipping() { return d.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return d.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return d.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return d.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return d.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int k) { d.startReplaceableGroup(k); }
    @Override public void endReplaceableGroup() { d.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int k) { d.startReplaceGroup(k); }
    @Override public void endReplaceGroup() { d.endReplaceGroup(); }
    @Override public void startMovableGroup(int k, Object dataKey) { d.startMovableGroup(k, dataKey); }
    @Override public void endMovableGroup() { d.endMovableGroup(); }
    @Override public void startDefaults() { d.startDefaults(); }
    @Override public void endDefaults() { d.endDefaults(); }
    @Override public Composer startRestartGroup(int k) { d.startRestartGroup(k); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = d.endRestartGroup(); return s; }
    public RestartScope endRestartScope() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new RestartScope(scope);
    }
    @Override public void insertMovableContent(MovableContent<?> v, Object p) { d.insertMovableContent(v, p); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> r) { d.insertMovableContentReferences(r); }
    @Override public void sourceInformation(String s) { d.sourceInformation(s); }
    @Override public void sourceInformationMarkerStart(int k, String s) { d.sourceInformationMarkerStart(k, s); }
    @Override public void sourceInformationMarkerEnd() { d.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { d.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { d.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { d.skipCurrentGroup(); }
    @Override public void startNode() { d.startNode(); }
    @Override public void startReusableNode() { d.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> f) { d.createNode(f); }
    @Override public void useNode() { d.useNode(); }
    @Override public void endNode() { d.endNode(); }
    @Override public void startReusableGroup(int k, Object dataKey) { d.startReusableGroup(k, dataKey); }
    @Override public void endReusableGroup() { d.endReusableGroup(); }
    @Override public void disableReusing() { d.disableReusing(); }
    @Override public void enableReusing() { d.enableReusing(); }
    @Override public int getCurrentMarker() { return d.getCurrentMarker(); }
    @Override public void endToMarker(int m) { d.endToMarker(m); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { d.apply(value, block); }
    @Override public Object joinKey(Object l, Object r) { return d.joinKey(l, r); }
    @Override public Object rememberedValue() { Object v = d.rememberedValue(); return v; }
    @Override public void updateRememberedValue(Object v) { d.updateRememberedValue(v); }
    @Override public boolean changed(Object v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(boolean v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(char v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(byte v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(short v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(int v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(float v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(long v) { boolean b = d.changed(v); return b; }
    @Override public boolean changed(double v) { boolean b = d.changed(v); return b; }
    @Override public boolean changedInstance(Object v) { boolean b = d.changedInstance(v); return b; }
    @Override public void recordUsed(RecomposeScope s) { d.recordUsed(s); }
    @Override public void recordSideEffect(Function0<Unit> e) { d.recordSideEffect(e); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return d.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> key) { T v = d.consume(key); return v; }
    @Override public void startProviders(ProvidedValue<?>[] values) { d.startProviders(values); }
    @Override public void endProviders() { d.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { d.startProvider(value); }
    @Override public void endProvider() { d.endProvider(); }
    @Override public CompositionData getCompositionData() { return d.getCompositionData(); }
    @Override public void collectParameterInformation() { d.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return d.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return d.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return d.getComposition(); }
    @Override public void disableSourceInformation() { d.disableSourceInformation(); }
}
