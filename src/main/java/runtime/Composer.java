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

/**
 * The composer as the project sees it: forwards every call to the real composer and refreshes the
 * public fields inserting and compoundKeyHash after each one. Also carries the names the
 * half-renamed files call.
 */
public abstract class Composer implements androidx.compose.runtime.Composer {
    protected final androidx.compose.runtime.Composer d;
    public boolean inserting;
    public int compoundKeyHash;

    protected Composer(androidx.compose.runtime.Composer d) {
        this.d = d;
        sync();
    }

    public final androidx.compose.runtime.Composer real() { return d; }

    protected void sync() {
        inserting = d.getInserting();
        compoundKeyHash = d.getCompoundKeyHash();
    }

    public final boolean skipping() { return getSkipping(); }
    public final boolean canSkip() { return getSkipping(); }
    public final Object nextSlot() { return rememberedValue(); }
    public final void updateRemembered(Object v) { updateRememberedValue(v); }
    public final void startGroup(int key) { startReplaceGroup(key); }
    public final void endGroup(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public final LocalMap currentLocalMap() { return new y0.e0_2(getCurrentCompositionLocalMap()); }
    public final Object consume(CompositionLocal local) { return local.wrapValue(consume(local.real)); }

    @Override public Applier<?> getApplier() { return d.getApplier(); }
    @Override public boolean getInserting() { return d.getInserting(); }
    @Override public boolean getSkipping() { return d.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return d.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return d.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return d.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return d.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int k) { d.startReplaceableGroup(k); sync(); }
    @Override public void endReplaceableGroup() { d.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int k) { d.startReplaceGroup(k); sync(); }
    @Override public void endReplaceGroup() { d.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int k, Object dataKey) { d.startMovableGroup(k, dataKey); sync(); }
    @Override public void endMovableGroup() { d.endMovableGroup(); sync(); }
    @Override public void startDefaults() { d.startDefaults(); sync(); }
    @Override public void endDefaults() { d.endDefaults(); sync(); }
    @Override public androidx.compose.runtime.Composer startRestartGroup(int k) { d.startRestartGroup(k); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = d.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> v, Object p) { d.insertMovableContent(v, p); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> r) { d.insertMovableContentReferences(r); sync(); }
    @Override public void sourceInformation(String s) { d.sourceInformation(s); }
    @Override public void sourceInformationMarkerStart(int k, String s) { d.sourceInformationMarkerStart(k, s); }
    @Override public void sourceInformationMarkerEnd() { d.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { d.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { d.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { d.skipCurrentGroup(); sync(); }
    @Override public void startNode() { d.startNode(); sync(); }
    @Override public void startReusableNode() { d.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> f) { d.createNode(f); sync(); }
    @Override public void useNode() { d.useNode(); sync(); }
    @Override public void endNode() { d.endNode(); sync(); }
    @Override public void startReusableGroup(int k, Object dataKey) { d.startReusableGroup(k, dataKey); sync(); }
    @Override public void endReusableGroup() { d.endReusableGroup(); sync(); }
    @Override public void disableReusing() { d.disableReusing(); sync(); }
    @Override public void enableReusing() { d.enableReusing(); sync(); }
    @Override public int getCurrentMarker() { return d.getCurrentMarker(); }
    @Override public void endToMarker(int m) { d.endToMarker(m); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { d.apply(value, block); }
    @Override public Object joinKey(Object l, Object r) { return d.joinKey(l, r); }
    @Override public Object rememberedValue() { Object v = d.rememberedValue(); sync(); return v; }
    @Override public void updateRememberedValue(Object v) { d.updateRememberedValue(v); sync(); }
    @Override public boolean changed(Object v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(boolean v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(char v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(byte v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(short v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(int v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(float v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(long v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changed(double v) { boolean b = d.changed(v); sync(); return b; }
    @Override public boolean changedInstance(Object v) { boolean b = d.changedInstance(v); sync(); return b; }
    @Override public void recordUsed(RecomposeScope s) { d.recordUsed(s); }
    @Override public void recordSideEffect(Function0<Unit> e) { d.recordSideEffect(e); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return d.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> key) { T v = d.consume(key); sync(); return v; }
    @Override public void startProviders(ProvidedValue<?>[] values) { d.startProviders(values); sync(); }
    @Override public void endProviders() { d.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { d.startProvider(value); sync(); }
    @Override public void endProvider() { d.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return d.getCompositionData(); }
    @Override public void collectParameterInformation() { d.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return d.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return d.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return d.getComposition(); }
    @Override public void disableSourceInformation() { d.disableSourceInformation(); }
}
