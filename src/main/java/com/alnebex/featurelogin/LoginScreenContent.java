/*
 * Replays one of two LoginScreenKt sections with the captured state, action callback and modifier.
 * Variant 0 calls AuthToolbarSection, and every other variant calls AccountSection. Both branches
 * derive the same change value from the stored bits.
 */
package com.alnebex.featurelogin;

import com.alnebex.featurelogin.model.UserUi;

import kotlin.Unit;

public final class LoginScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable is recomposed.
    public final int variant;
    public final UserUi $state;
    public final kotlin.jvm.functions.Function1 $onAction;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public LoginScreenContent(UserUi state, kotlin.jvm.functions.Function1 onAction, androidx.compose.ui.Modifier modifier,
            int changed, int variant) {
        this.variant = variant;
        $state = state;
        $onAction = onAction;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only 0 is matched explicitly. Variants 1, 5 or -1 all fall to AccountSection, so adding
        // a third section needs its own case before default.
        switch (variant) {
            case 0:
                {
                    // The stored change bits get their lowest bit set before e0. For example, 2
                    // becomes 3. The second invoke argument is read but not used.
                    int change = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
                    LoginScreenKt.AuthToolbarSection(this.$state, this.$onAction, this.$modifier, composer, change);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int change = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
                    LoginScreenKt.AccountSection(this.$state, this.$onAction, this.$modifier, composer, change);
                    return Unit.INSTANCE;
                }
        }
    }
}
