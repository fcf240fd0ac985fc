package com.belberen.coredataaccount;

/**
 * Centralized resource IDs for coredataaccount module.
 */
public final class AccountDataResourceIds {
    private AccountDataResourceIds() {}

}
