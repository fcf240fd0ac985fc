/*
 * Empty marker interface; ContentData implements it to carry a list of activities.
 */
package com.quanoria.android.apps.activities;

public interface ActivityContent {
}
