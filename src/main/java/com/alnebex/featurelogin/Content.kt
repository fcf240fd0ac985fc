/*
 * Login screen state that carries the loaded user as a UserUi.
 */
package com.alnebex.featurelogin

import com.alnebex.featurelogin.model.UserUi

internal data class Content(
    val data: UserUi
): LoginScreenMarker
