package node;

import kotlin.jvm.functions.Function0;

/** A node factory (ComposeUiNode.Constructor). */
public class NodeFactory implements Function0<Object> {
    private final Function0<?> real;

    public NodeFactory(Function0<?> real) { this.real = real; }

    @Override public Object invoke() { return real.invoke(); }
}
