/*
 * Describes one setting with separate production and test defaults, and registers itself in the
 * FlagRegistry from zzbd.zza() while being constructed. getValue returns testValue when
 * zzbd.zzc().i is true and prodValue otherwise. readFrom uses that value as the default when
 * reading key from SharedPreferences, with the getter chosen by type.
 */
package ads.bridge;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.client.zzbd;

public final class ConfigFlag {
  /**
   * 0 boolean, 1 int, 2 long, 3 float, 4 string; any other value is read as a string.
   */
  public int type;
  public final int source;
  public final String key;
  public final Object prodValue, testValue;

  public ConfigFlag(String key, String prodValue, String testValue) {
    // Registration happens inside this call, before type is set, so the flag sits in allFlags with
    // type 0 until the next line runs.
    this(1, prodValue, testValue, key);
    this.type = TYPE_STRING;
  }

  /**
   * The arguments run source, prodValue, testValue, key, while the five-argument constructor puts
   * key second.
   */
  public ConfigFlag(int source, Object prodValue, Object testValue, String key) {
    this.source = source;
    this.key = key;
    this.prodValue = prodValue;
    this.testValue = testValue;
    FlagRegistry registry = zzbd.zza();
    registry.allFlags.add(this);
  }

  public static ConfigFlag forInt(int prodValue, int testValue, String key) {
    return new ConfigFlag(1, key, prodValue, testValue, TYPE_INT);
  }

  public static void registerLong(String key, long prodValue, long testValue) {
    new ConfigFlag(1, key, prodValue, testValue, TYPE_LONG);
  }

  public static void registerExperimentId() {
    // With both values null, readFrom passes null as the getString default. The constructor also
    // adds this flag to allFlags.
    ConfigFlag flag = new ConfigFlag(1, "gads:sdk_core_constants:experiment_id", null, null, TYPE_STRING);
    FlagRegistry registry = zzbd.zza();
    registry.experimentIdFlags.add(flag);
  }

  public ConfigFlag(int source, String key, Object prodValue, Object testValue, int type) {
    this(source, prodValue, testValue, key);
    this.type = type;
  }

  public final Object getValue() {
    return zzbd.zzc().i ? this.testValue : this.prodValue;
  }

  public final Object readFrom(SharedPreferences p) {
    switch(this.type) {
      case TYPE_BOOL:
        // For the boolean, int, long and float cases, the chosen value must be a non-null instance
        // of the matching wrapper, or the cast or unboxing throws.
        boolean boolDefault = (Boolean) this.getValue();
        return p.getBoolean(this.key, boolDefault);
      case TYPE_INT:
        int intDefault = (Integer) this.getValue();
        return p.getInt(this.key, intDefault);
      case TYPE_LONG:
        long longDefault = (Long) this.getValue();
        return p.getLong(this.key, longDefault);
      case TYPE_FLOAT:
        float floatDefault = (Float) this.getValue();
        return p.getFloat(this.key, floatDefault);
      default:
        String stringDefault = (String) this.getValue();
        return p.getString(this.key, stringDefault);
    }
  }

  private static final int TYPE_BOOL = 0;
  private static final int TYPE_FLOAT = 3;
  private static final int TYPE_INT = 1;
  private static final int TYPE_LONG = 2;
  private static final int TYPE_STRING = 4;
}
