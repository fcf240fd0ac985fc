/*
 * Exposes the b_2 singleton to implementors as the interface constant a.
 */
package dev.shreyaspatil.permissionFlow;

public interface c_2 {
    b_2 a = b_2.INSTANCE;
}
