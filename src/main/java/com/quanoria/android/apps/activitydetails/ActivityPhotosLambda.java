/*
 * Builds the photos section of the activity details screen as two nested composable lambdas over
 * the same ActivityDetailsUI. Variant 0 draws a SectionTitle with the localized photos string. As
 * that title's content it passes a new instance of this class with variant 1, which draws the
 * PhotoList for data.photos. Both variants skip their body when Compose reports nothing changed.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.ActivityDetailsUI;
import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.telvilor.coreui.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.StringResources;

public final class ActivityPhotosLambda implements Function2 {
    // 0 renders the photos section title, any other value renders the photo list inside it.
    public final int variant;
    public final ActivityDetailsUI data;

    public ActivityPhotosLambda(ActivityDetailsUI data, int variant) {
        this.variant = variant;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Unlike the sibling lambdas, the flags are read here to decide whether to skip.
        int flags = (Integer) flagsArg;
        switch (variant) {
            case 0:
                {
                    ComposerImpl composerImpl;
                    // In Compose, low flag bits equal to 2 mean no parameter changed. Skipping is
                    // allowed only if the composer is also skipping, in which case the group is
                    // jumped over instead of re-emitted.
                    if ((flags & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The nested instance carries the same data, so the title's content lambda
                        // renders this activity's photos. The 48 is the final int argument passed
                        // to SectionTitle.
                        SectionTitleKt.SectionTitle(StringResources.stringResource(composer, R.string.photos),
                                androidx.compose.runtime.internal.f_2.b(-1737819851, new ActivityPhotosLambda(data, 1), composer), null, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl composerImpl;
                    if ((flags & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Only data.photos is passed on. The rest of ActivityDetailsUI is not used
                        // by this branch.
                        ActivityDetailsUIKt.PhotoList(data.photos,
                                androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.o(V_2.e(androidx.compose.ui.Modifier.Companion,
                                1.0F), 12, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8, 7), composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
