/*
 * Empty interface. LoginFormContent and LoginFormAltContent each hold one as their first captured
 * value.
 */
package com.alnebex.featurelogin;

public interface LoginScreenMarker {
}
