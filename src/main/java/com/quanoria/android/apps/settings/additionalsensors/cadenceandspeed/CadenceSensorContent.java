/*
 * Supplies two composable bodies for the cadence and speed sensor screen as one Function2 that
 * takes a composer and a changed mask. contentKind is fixed by whichever constructor is used, and
 * it picks the body. Kind 0 draws a TopBar with the title, onAction and a modifier built from
 * window insets. Any other kind wraps the title in a content lambda and hands it, with onAction,
 * to e_2.b. Either body may return early without drawing anything.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed;

import androidx.compose.foundation.layout.F_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.d0;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

import java.util.WeakHashMap;

import kotlin.Unit;

public final class CadenceSensorContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int contentKind;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String title;

    /**
     * Parameter order alone selects the body: passing the title first gives kind 0.
     */
    public CadenceSensorContent(String title, kotlin.jvm.functions.Function0 onAction) {
        this.contentKind = 0;
        this.title = title;
        this.onAction = onAction;
    }

    /**
     * Passing onAction first gives kind 1, which the default branch of invoke handles.
     */
    public CadenceSensorContent(kotlin.jvm.functions.Function0 onAction, String title) {
        this.contentKind = 1;
        this.onAction = onAction;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.contentKind) {
            case 0:
                // When the low two bits of changed equal 2 (for example, changed 6, since 6 & 3 is
                // 2) and B returns true, O is called and nothing is drawn on this pass.
                if ((((Integer) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.O();
                        return Unit.INSTANCE;
                    }
                }
                // A null title shows as an empty string in the top bar.
                String text = this.title;
                if (text == null) {
                    text = "";
                }
                WeakHashMap insetsByView = c0.v;
                WindowInsetsHolder insets = b0_2.e(composer);
                ActionButtonComposables.TopBar(
                        text,
                        icons.ChartIcons.navigationIcon,
                        d0.c(androidx.compose.ui.Modifier.Companion, new F_2(insets.k, 16)),
                        null,
                        null,
                        null,
                        this.onAction, null,
                        composer,
                        384,
                        368);
                return Unit.INSTANCE;
            default:
                if ((((Integer) changed).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl2.B()) {
                        composerImpl2.O();
                        return Unit.INSTANCE;
                    }
                }
                // The title goes to WebPageContent unchanged, without the null substitution that
                // kind 0 applies.
                androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(
                        -300280182,
                        new app.format.WebPageContent(this.title, 7),
                        composer
                );
                androidx.compose.material3.e_2.b(
                        this.onAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        content,
                        composer, 805306368, 510);
                return Unit.INSTANCE;
        }
    }
}
