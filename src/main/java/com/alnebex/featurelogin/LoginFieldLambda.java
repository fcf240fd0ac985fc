/*
 * Function2 that stores the arguments of UnitPickerDialogs.showUnitPicker and repeats the call
 * with a Composer. The field names do not describe their contents; each constructor argument goes,
 * in order, to the same position in the call.
 */
package com.alnebex.featurelogin;

public final class LoginFieldLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $actionRes;
    public final int $changed;
    public final int $dstLatitude;
    public final kotlin.jvm.functions.Function0 $dstLongitude;
    public final kotlin.jvm.functions.Function1 $hint;
    public final androidx.compose.ui.Modifier $label;
    public final int $this_checkNotNull;
    public final String $value;

    /**
     * titleRes, messageRes and actionRes go into $dstLatitude, $this_checkNotNull and $actionRes.
     * title, message, action and positiveLabel go into $value, $dstLongitude, $hint and $label.
     */
    public LoginFieldLambda(int titleRes, int messageRes, int actionRes, String title, kotlin.jvm.functions.Function0 message, kotlin.jvm.functions.Function1 action, androidx.compose.ui.Modifier positiveLabel, int changed) {
        this.$dstLatitude = titleRes;
        this.$this_checkNotNull = messageRes;
        this.$actionRes = actionRes;
        this.$value = title;
        this.$dstLongitude = message;
        this.$hint = action;
        this.$label = positiveLabel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        ((Integer)changedObject).getClass();
        // Bit 0 is set on changed before e0 receives it, so 2 becomes 3.
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        kotlin.jvm.functions.Function1 valueCallback = this.$hint;
        androidx.compose.ui.Modifier modifier = this.$label;
        UnitPickerDialogs.showUnitPicker(this.$dstLatitude, this.$this_checkNotNull, this.$actionRes, this.$value, this.$dstLongitude, valueCallback, modifier, composer, n);
        return kotlin.Unit.INSTANCE;
    }
}
