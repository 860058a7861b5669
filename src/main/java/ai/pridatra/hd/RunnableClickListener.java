/*
 * Runs the wrapped ContextTaskRunnable on each click of the view it is set on; the clicked view is
 * ignored.
 */
package ai.pridatra.hd;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final ContextTaskRunnable action;

    public RunnableClickListener(ContextTaskRunnable action) { this.action = action; }

    @Override public void onClick(View v) { action.run(); }
}
