/*
 * Names the five register form fields, from name to password confirmation.
 */
package com.alnebex.featurelogin.model

enum class RegisterField {
    NAME, SURNAME, EMAIL, PASSWORD, CONFIRM_PASSWORD
}
