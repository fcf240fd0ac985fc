/*
 * Twelve fixed Preset constants, declared in name order rather than numeric order. Their arguments
 * follow one pattern: for preset n the second argument is n + 1 and the third is (n + 3) mod 12.
 */
package app.presets;

public abstract class EventPresets {
    /**
     * For n = 1: the second argument is 2 and the third is 1 + 3 = 4.
     */
    public static final Preset PRESET_1 = new Preset(1, 2, 4);
    public static final Preset PRESET_10 = new Preset(10, 11, 1);
    public static final Preset PRESET_11 = new Preset(11, 12, 2);
    public static final Preset PRESET_12 = new Preset(12, 13, 3);
    public static final Preset PRESET_2 = new Preset(2, 3, 5);
    public static final Preset PRESET_3 = new Preset(3, 4, 6);
    public static final Preset PRESET_4 = new Preset(4, 5, 7);
    public static final Preset PRESET_5 = new Preset(5, 6, 8);
    public static final Preset PRESET_6 = new Preset(6, 7, 9);
    public static final Preset PRESET_7 = new Preset(7, 8, 10);
    public static final Preset PRESET_8 = new Preset(8, 9, 11);
    /**
     * The third argument wraps here: 9 + 3 = 12, and 12 mod 12 = 0.
     */
    public static final Preset PRESET_9 = new Preset(9, 10, 0);
}
