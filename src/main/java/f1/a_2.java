/*
 * Declares a modifier node that can read composition locals and holds a mutable field n.
 */
package f1;


import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import k1.m_2;
import androidx.compose.ui.Modifier;

public final class a_2 extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public m_2 n;
}
