package com.quanoria.android.apps.skiresorts;

import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchTopAppBar;

import lang.Unit2;

/**
 * Composable lambda that draws the ski resort search top bar from captured title and callbacks.
 */
public final class SkiResortContent implements functions.BiValueCallback {
    public final functions.ActionCallback $onAction$inlined;
    public final functions.ActionCallback $onBack$inlined;
    public final functions.ValueCallback $onSelect$inlined;
    public final String $title$inlined;

    public SkiResortContent(String str, functions.ValueCallback valueCallback, functions.ActionCallback actionCallback, functions.ActionCallback actionCallback2) {
        this.$title$inlined = str;
        this.$onSelect$inlined = valueCallback;
        this.$onBack$inlined = actionCallback;
        this.$onAction$inlined = actionCallback2;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // Low two bits equal to 2 means no parameter changed, so when the composer can skip, the
        // group is skipped and nothing is redrawn.
        if (((((Integer) obj2).intValue() & 3) == 2) && ((androidx.compose.runtime.m_2) composer).B()) {
            ((androidx.compose.runtime.m_2) composer).O();
        } else {
            SearchTopAppBar.SearchBar(this.$title$inlined, null, this.$onSelect$inlined, this.$onBack$inlined, this.$onAction$inlined, null, composer, 0);
        }
        return Unit2.INSTANCE;
    }
}
