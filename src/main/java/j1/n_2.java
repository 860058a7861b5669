package j1;

/** Node factory (ComposeUiNode.Constructor). */
public final class n_2 extends node.NodeFactory {
    n_2(kotlin.jvm.functions.Function0<?> real) { super(real); }
}
