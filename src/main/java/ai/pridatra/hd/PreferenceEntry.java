/*
 * Pairs a SharedPreferences store with one key so that key can be deleted later.
 */
package ai.pridatra.hd;

import android.content.SharedPreferences;

public final class PreferenceEntry {
  public final SharedPreferences preferences;
  public final String key;

  public PreferenceEntry(SharedPreferences preferences, String key) {
    this.preferences = preferences;
    this.key = key;
  }

  public final void remove() {
    // commit() writes synchronously on the calling thread, and its boolean result is ignored.
    this.preferences.edit().remove(this.key).commit();
  }
}
