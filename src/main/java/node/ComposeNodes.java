package node;

/** ComposeUiNode.Companion under its placeholder names (reinit = SetCompositeKeyHash). */
public final class ComposeNodes {
    private ComposeNodes() {}

    public static final NodeFactory createNode = j1.i_2.b;
    public static final NodeSetter SetModifier = j1.i_2.c;
    public static final NodeSetter SetLocalMap = j1.i_2.d;
    public static final NodeSetter SetMeasurePolicy = j1.i_2.e;
    public static final NodeSetter reinit = j1.i_2.f;
}
