/*
 * Empty final class with no members, state or behaviour.
 */
package com.quanoria.android.apps.datatrip.utils;

public final class Utils {
}
