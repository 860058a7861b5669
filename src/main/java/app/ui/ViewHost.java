package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.collections.ActionQueue;
import androidx.compose.ui.geometry.Rect;

/** AndroidComposeView, as its end-apply listeners and its focus search read it. */
public abstract class ViewHost extends ViewGroup {
    /** endApplyChangesListeners. */
    public final ActionQueue pendingActions = new ActionQueue();

    protected ViewHost(Context context) {
        super(context);
    }

    /** onFetchFocusRect(): the focused rectangle, or null. */
    public abstract Rect currentFocusRect();
}
