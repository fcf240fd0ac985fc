/*
 * One Function2 class serves two composables. The constructor used sets $r8$classId, and invoke
 * then repeats either AuthScreensKt.FormTextField (id 0) or AuthScreensKt.ProfilePhoto (id 1 or
 * any other id) with a Composer. The fields are typed loosely so that both argument shapes fit,
 * and invoke casts them back, which ties each constructor to its branch.
 */
package com.alnebex.featurelogin;

import android.net.Uri;

import com.alnebex.featurelogin.model.RegisterField;

public final class LoginFormLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $changed;
    public final kotlin.Function $email;
    public final Comparable $field;
    public final boolean $loading;
    public final androidx.compose.ui.Modifier $modifier;
    public final Object $onChange;
    public final boolean $passwordVisible;
    public final Object $password;
    public final int $r8$classId;

    /**
     * ProfilePhoto shape: $field holds the Uri, and $onChange, $password and $email hold the three
     * Function0 callbacks in order.
     */
    public LoginFormLambda(Uri uri, boolean loading, boolean passwordVisible, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function0 actionCallback2, kotlin.jvm.functions.Function0 actionCallback3, androidx.compose.ui.Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.$field = uri;
        this.$loading = loading;
        this.$passwordVisible = passwordVisible;
        this.$onChange = actionCallback;
        this.$password = actionCallback2;
        this.$email = actionCallback3;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    /**
     * FormTextField shape: $field and $onChange hold the two strings, $password holds the
     * RegisterField, and $email holds the Function2.
     */
    public LoginFormLambda(String string, String string2, RegisterField registerField, boolean loading, boolean passwordVisible, kotlin.jvm.functions.Function2 biValueCallback, androidx.compose.ui.Modifier modifier, int changed) {
        this.$r8$classId = 0;
        this.$field = string;
        this.$onChange = string2;
        this.$password = registerField;
        this.$loading = loading;
        this.$passwordVisible = passwordVisible;
        this.$email = biValueCallback;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Reading a field with the other branch's cast would throw ClassCastException, for example
        // casting the String held in $onChange to Function0.
        switch (this.$r8$classId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                ((Integer)changedObject).getClass();
                // As in the other branch, bit 0 is set on changed before e0 receives it, so 6
                // becomes 7.
                int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
                AuthScreensKt.FormTextField((String)this.$field, (String)this.$onChange, (RegisterField)this.$password, this.$loading, this.$passwordVisible, (kotlin.jvm.functions.Function2)this.$email, this.$modifier, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                ((Integer)changedObject).getClass();
                int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
                AuthScreensKt.ProfilePhoto((Uri)this.$field, this.$loading, this.$passwordVisible, (kotlin.jvm.functions.Function0)this.$onChange, (kotlin.jvm.functions.Function0)this.$password, (kotlin.jvm.functions.Function0)this.$email, this.$modifier, composer, n);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
