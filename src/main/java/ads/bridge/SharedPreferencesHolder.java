/*
 * Keeps one SharedPreferences instance, set at construction and never replaced.
 */
package ads.bridge;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder {
  public SharedPreferencesHolder(SharedPreferences preferences) {
    this.preferences = preferences;
  }
  public final SharedPreferences preferences;
}
