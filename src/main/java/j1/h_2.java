package j1;

/** Node setter (ComposeUiNode.Set*). */
public final class h_2 extends node.NodeSetter {
    h_2(kotlin.jvm.functions.Function2 real) { super(real); }
}
