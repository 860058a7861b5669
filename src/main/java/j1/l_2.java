package j1;

/** CompositionLocalConsumerModifierNode. */
public interface l_2 extends androidx.compose.ui.node.CompositionLocalConsumerModifierNode {}
