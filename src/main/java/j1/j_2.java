package j1;

import androidx.compose.ui.node.ComposeUiNode;

public final class j_2 {
    private j_2() {}

    public static final ComposeUiNode.Companion z0 = ComposeUiNode.Companion;
}
