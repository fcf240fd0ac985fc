/*
 * Builds two Compose lambda holders once, during class initialization, each wrapping a
 * ThemeContent body under its own fixed integer key, and exposes them as shared static instances.
 */
package com.quanoria.android.apps.activities;

import content.ThemeContent;

public abstract class ActivityComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;

    static {
        ThemeContent firstContent = new ThemeContent(2);
        firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1193852462, false, firstContent);
        ThemeContent secondContent = new ThemeContent(3);
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1048935109, false, secondContent);
    }
}
