/*
 * Empty interface with no members, so implementing it adds no obligations.
 */
package com.quanoria.android.apps.billing.lib.android.model.core;

public interface CoreModel {
}
