package com.quanoria.android.apps.intro;

import androidx.compose.material3.a1_2;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

import java.util.List;

import core.Unit2;

/**
 * Two unrelated targets share this class; fields are named for the ActionButton variant, and the
 * intro screen variant stores its pager state, callbacks and flags in those slots.
 */
public final class IntroScreenRenderer implements functions.BiValueCallback {

    public final Object items;

    public final Object trailingIcon;

    public final androidx.compose.ui.p_2 modifier;

    public final Object text;

    public final Object colors;

    public final functions.ActionCallback onPrevious;

    public final int variant;

    public final String label;

    public final Object icon;

    public final Object contentDescription;

    public final boolean enabled;

    public final functions.ActionCallback onNext;

    /**
     * Variant 0: the title int goes into changedBits and the two changed masks into changedBits1
     * and changedBits2, so the field roles differ from variant 1.
     */
    public IntroScreenRenderer(androidx.compose.foundation.pager.m_2 pagerState, int title, String pagerState_pageCount, functions.ValueCallback subtitle, functions.ActionCallback onPrevious, functions.ActionCallback onNext, functions.ActionCallback onSkip, functions.ActionCallback onFinish, functions.ValueCallback notificationPermissionLauncher, boolean pagerState_currentPage, functions.ValueCallback notificationPermissionGranted, androidx.compose.ui.p_2 pagerState_targetPage, int changed, int changed_1) {
        this.variant = 0;
        this.icon = pagerState;
        this.changedBits = title;
        this.label = pagerState_pageCount;
        this.contentDescription = subtitle;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.text = onSkip;
        this.colors = onFinish;
        this.trailingIcon = notificationPermissionLauncher;
        this.enabled = pagerState_currentPage;
        this.items = notificationPermissionGranted;
        this.modifier = pagerState_targetPage;
        this.changedBits1 = changed;
        this.changedBits2 = changed_1;
    }

    public final int changedBits1;

    public final int changedBits2;

    public final int changedBits;

    /**
     * Variant 1: colors_1 is the first changed mask, and changedBits2 is passed on unconverted as
     * the defaults mask.
     */
    public IntroScreenRenderer(String icon, androidx.compose.ui.graphics.vector.f_2 label, androidx.compose.ui.p_2 subtitle, String contentDescription, boolean modifier, androidx.compose.ui.graphics.vector.f_2 trailingIcon, List enabled, String items, a1_2 colors, functions.ActionCallback text, functions.ActionCallback onNext, int colors_1, int changed, int changed_1) {
        this.variant = 1;
        this.label = icon;
        this.icon = label;
        this.modifier = subtitle;
        this.contentDescription = contentDescription;
        this.enabled = modifier;
        this.trailingIcon = trailingIcon;
        this.items = enabled;
        this.text = items;
        this.colors = colors;
        this.onPrevious = text;
        this.onNext = onNext;
        this.changedBits = colors_1;
        this.changedBits1 = changed;
        this.changedBits2 = changed_1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;

        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // Only the first mask gets the forced bit; the second goes through e0
                    // unchanged.
                    int changedBits = this.changedBits1;
                    int changedBits_1 = androidx.compose.runtime.c_2.e0(changedBits | 1);
                    int changedBits_2 = androidx.compose.runtime.c_2.e0(this.changedBits2);
                    EquipmentClickAction.renderIntroScreen((androidx.compose.foundation.pager.m_2) this.icon, this.changedBits, this.label, (functions.ValueCallback) this.contentDescription, this.onPrevious, this.onNext, (functions.ActionCallback) this.text, (functions.ActionCallback) this.colors, (functions.ValueCallback) this.trailingIcon, this.enabled, (functions.ValueCallback) this.items, this.modifier, composer, changedBits_1, changedBits_2);
                    return Unit2.INSTANCE;
                }
            default:
                {
                    int changedBits_3 = androidx.compose.runtime.c_2.e0(this.changedBits | 1);
                    int changedBits_4 = androidx.compose.runtime.c_2.e0(this.changedBits1);
                    ActionButtonComposables.ActionButton(this.label, (androidx.compose.ui.graphics.vector.f_2) this.icon, this.modifier, (String) this.contentDescription, this.enabled, (androidx.compose.ui.graphics.vector.f_2) this.trailingIcon, (List) this.items, (String) this.text, (a1_2) this.colors, this.onPrevious, this.onNext, composer, changedBits_3, changedBits_4, this.changedBits2);
                    return Unit2.INSTANCE;
                }
        }
    }
}
