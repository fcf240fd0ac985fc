package com.alnebex.featurelogin;

/**
 * Re-runs showUnitPicker; the field names do not describe the arguments they hold.
 */
public final class LoginFieldLambda
implements functions.BiValueCallback {
    public final int $actionRes;
    public final int $changed;
    public final int $dstLatitude;
    public final functions.ActionCallback $dstLongitude;
    public final functions.ValueCallback $hint;
    public final androidx.compose.ui.p_2 $label;
    public final int $this_checkNotNull;
    public final String $value;

    /**
     * The arguments are stored in order: the three resource ids, then the title, the callback, the
     * value callback and the modifier.
     */
    public LoginFieldLambda(int titleRes, int messageRes, int actionRes, String title, functions.ActionCallback message, functions.ValueCallback action, androidx.compose.ui.p_2 positiveLabel, int changed) {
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2)composerObject;
        ((Integer)changedObject).getClass();
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        functions.ValueCallback valueCallback = this.$hint;
        androidx.compose.ui.p_2 modifier = this.$label;
        UnitPickerDialogs.showUnitPicker(this.$dstLatitude, this.$this_checkNotNull, this.$actionRes, this.$value, this.$dstLongitude, valueCallback, modifier, composer, n);
        return common.NoValue.INSTANCE;
    }
}
