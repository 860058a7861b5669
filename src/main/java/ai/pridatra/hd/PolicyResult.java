package ai.pridatra.hd;

import java.util.ArrayList;

/**
 * Human-readable result from a preflight policy check.
 */
public final class PolicyResult {
    /**
     * Starts false with both lists empty; callers fill them in place.
     */
    public boolean valid;
    public final ArrayList errors = new ArrayList<>();
    public final ArrayList warnings = new ArrayList<>();
}
