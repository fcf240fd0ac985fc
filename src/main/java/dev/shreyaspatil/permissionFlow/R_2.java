/*
 * Has a private constructor and no members, so this class is never instantiated.
 */
package dev.shreyaspatil.permissionFlow;

public final class R_2 {
    private R_2() {
    }
}
