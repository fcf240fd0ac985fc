/*
 * Defers a call to one of two composables until Compose invokes it with a Composer and an int. The
 * variant 0 constructor feeds EquipmentClickAction.renderIntroScreen, and the variant 1
 * constructor feeds ActionButtonComposables.ActionButton. Both store their arguments in one shared
 * set of loosely typed fields whose names fit neither call, and invoke casts each field back to
 * what that constructor put there. Keep a constructor's assignments and its invoke branch in step
 * when changing either.
 */
package com.quanoria.android.apps.intro;

import androidx.compose.material3.TopAppBarColors;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

import java.util.List;

import kotlin.Unit;

public final class IntroScreenRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Object items;

    public final Object trailingIcon;

    public final androidx.compose.ui.Modifier modifier;

    public final Object text;

    public final Object colors;

    public final kotlin.jvm.functions.Function0 onPrevious;

    public final int variant;

    public final String label;

    public final Object icon;

    public final Object contentDescription;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onNext;

    /**
     * Field slots for variant 0: icon holds the pager state, changedBits the int title and label
     * the page-count string. contentDescription holds the subtitle, text and colors the skip and
     * finish callbacks, trailingIcon and items the two permission callbacks, enabled the boolean
     * and modifier the Modifier.
     */
    public IntroScreenRenderer(androidx.compose.foundation.pager.m_2 pagerState, int title, String pagerState_pageCount, kotlin.jvm.functions.Function1 subtitle, kotlin.jvm.functions.Function0 onPrevious, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function0 onSkip, kotlin.jvm.functions.Function0 onFinish, kotlin.jvm.functions.Function1 notificationPermissionLauncher, boolean pagerState_currentPage, kotlin.jvm.functions.Function1 notificationPermissionGranted, androidx.compose.ui.Modifier pagerState_targetPage, int changed, int changed_1) {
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

    /**
     * Plays two roles: a plain int argument in variant 0 and the first flags word in variant 1.
     */
    public final int changedBits;

    /**
     * Field slots for variant 1: label holds the icon string, icon the label vector and modifier
     * the subtitle Modifier. enabled holds the boolean named modifier, items the list and text the
     * items string. onPrevious and onNext hold the two callbacks, and changedBits holds the
     * colors_1 int.
     */
    public IntroScreenRenderer(String icon, androidx.compose.ui.graphics.vector.ImageVector label, androidx.compose.ui.Modifier subtitle, String contentDescription, boolean modifier, androidx.compose.ui.graphics.vector.ImageVector trailingIcon, List enabled, String items, TopAppBarColors colors, kotlin.jvm.functions.Function0 text, kotlin.jvm.functions.Function0 onNext, int colors_1, int changed, int changed_1) {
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

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                {
                    int changedBits = this.changedBits1;
                    // Only the first flags word has bit 0 forced on; the second goes through the
                    // same call without it, so stored values 2 and 2 enter it as 3 and 2.
                    int changedBits_1 = androidx.compose.runtime.c_2.e0(changedBits | 1);
                    int changedBits_2 = androidx.compose.runtime.c_2.e0(this.changedBits2);
                    EquipmentClickAction.renderIntroScreen((androidx.compose.foundation.pager.m_2) this.icon, this.changedBits, this.label, (kotlin.jvm.functions.Function1) this.contentDescription, this.onPrevious, this.onNext, (kotlin.jvm.functions.Function0) this.text, (kotlin.jvm.functions.Function0) this.colors, (kotlin.jvm.functions.Function1) this.trailingIcon, this.enabled, (kotlin.jvm.functions.Function1) this.items, this.modifier, composer, changedBits_1, changedBits_2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In variant 1 the three flags words shift. changedBits gets bit 0,
                    // changedBits1 goes through the same call without the OR, and changedBits2 is
                    // passed as stored.
                    int changedBits_3 = androidx.compose.runtime.c_2.e0(this.changedBits | 1);
                    int changedBits_4 = androidx.compose.runtime.c_2.e0(this.changedBits1);
                    ActionButtonComposables.ActionButton(this.label, (androidx.compose.ui.graphics.vector.ImageVector) this.icon, this.modifier, (String) this.contentDescription, this.enabled, (androidx.compose.ui.graphics.vector.ImageVector) this.trailingIcon, (List) this.items, (String) this.text, (TopAppBarColors) this.colors, this.onPrevious, this.onNext, composer, changedBits_3, changedBits_4, this.changedBits2);
                    return Unit.INSTANCE;
                }
        }
    }
}
