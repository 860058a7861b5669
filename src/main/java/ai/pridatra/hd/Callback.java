/*
 * Callback with no arguments and no result, invoked through run().
 */
package ai.pridatra.hd;

public interface Callback {
    void run();
}
