/*
 * Names the two login form fields, email and password.
 */
package com.alnebex.featurelogin.model

enum class LoginField {
    EMAIL, PASSWORD
}
