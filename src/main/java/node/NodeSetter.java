package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A node setter (ComposeUiNode.SetModifier, SetMeasurePolicy ...). */
public class NodeSetter implements Function2<Object, Object, Unit> {
    private final Function2 real;

    public NodeSetter(Function2 real) { this.real = real; }

    @Override public Unit invoke(Object node, Object value) { return (Unit) real.invoke(node, value); }
}
