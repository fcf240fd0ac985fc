/*
 * Wraps WeatherContent as a function object that takes a Composer and a changed mask, holding the
 * weather and view size it draws.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.Composer;

import com.quanoria.android.apps.sytavia.model.ViewSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.summary.WeatherUI;

/**
 * The weather card's content that SizedContent puts in its card (kind 2, the one it builds): the
 * weather of {@code weather} at the card's size.
 */
public final class WeatherContentLambda implements Function2<Composer, Integer, Unit> {
    public final WeatherUI weather;
    public final ViewSize viewSize;

    public WeatherContentLambda(int kind, WeatherUI weather, ViewSize viewSize) {
        this.weather = weather;
        this.viewSize = viewSize;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipped when nothing changed and the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // The low two bits of changed equal to 2 mean no input changed, so the group's
            // previous output is kept.
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed mask makes WeatherContent compare its parameters itself.
            WeatherContentKt.WeatherContent(this.weather, this.viewSize, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
