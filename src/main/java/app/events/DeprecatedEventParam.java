/*
 * Mutable holder pairing an event parameter name with an untyped list of values.
 */
package app.events;

import java.util.ArrayList;

public final class DeprecatedEventParam {
    public String name;
    public ArrayList values;
}
