package model

/** One value handed on by the account mappers: the session token of a login answer. */
data class ValueWrapper<out T>(val value: T)
