package K0;

import androidx.compose.ui.Modifier;

/** Modifier.Node. */
public abstract class n_2 extends Modifier.Node {
}
