/*
 * Holds the arguments of one of several composable calls, so that call can be replayed later with
 * only a Composer and an Integer. The classId chosen at construction selects which composable
 * invoke calls. The four generic fields are cast back to that composable's own parameter types, so
 * the constructor and the id have to agree, or a ClassCastException follows. Two constructors take
 * the id as a parameter, the String/Function0 one fixes id 1, and the ExecutorController one fixes
 * id 3. The Integer argument is only touched so that a null throws.
 */
package com.quanoria.android.apps.skiresorts;

import callbacks.ActionHolder;

import components.ExecutorController;

import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;
import com.alnebex.featurelogin.LoginDialogsKt;

import java.util.List;

import kotlin.Unit;

public final class ComposableSwitchWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $$changed;
    public final int $$changed$1;
    public final Object $backStackEntry;
    public final Object $modifier;
    public final Object $resorts;
    public final int classId;

    /**
     * Used for ids 0, 2, 4 and any id above 6. obj becomes the Function0 or List argument, and
     * content becomes the lambda, second Function0 or Function1. For id 0 content must be a
     * ComposableLambdaImpl.
     */
    public ComposableSwitchWrapper(int i, Object obj, kotlin.Function content, Modifier modifier, int i2, int i3) {
        this.classId = i3;
        this.$$changed = i;
        this.$backStackEntry = obj;
        this.$resorts = content;
        this.$modifier = modifier;
        this.$$changed$1 = i2;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        // The cases differ in which int gets bit 1 ORed in before e0. For ids 0, 2, 3, 4 and
        // default, $$changed is a leading plain argument and $$changed$1 is the flags value. For
        // ids 1, 5 and 6 it is the reverse: $$changed gets the OR and $$changed$1 is passed last
        // unchanged. For example, with $$changed 6 and $$changed$1 0, id 1 passes e0(7) and then
        // 0.
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed$1 | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.$resorts;
                Modifier modifier = (Modifier) this.$modifier;
                SkiResortsScreenKt.LoadMoreList(this.$$changed, (kotlin.jvm.functions.Function0) this.$backStackEntry, content, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ActionButtonComposables.TextActionButton((String) this.$resorts, (kotlin.jvm.functions.Function0) this.$backStackEntry, (Modifier) this.$modifier, composer, androidx.compose.runtime.c_2.e0(this.$$changed | 1), this.$$changed$1);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ActionButtonComposables.DualActionButton(this.$$changed, (kotlin.jvm.functions.Function0) this.$backStackEntry, (kotlin.jvm.functions.Function0) this.$resorts, (Modifier) this.$modifier, composer, androidx.compose.runtime.c_2.e0(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed$1 | 1);
                // Here $modifier holds a DisplayOptions, not a Modifier, because the
                // ExecutorController constructor stores it in that slot.
                ActionButtonComposables.ExecutorActionButton((ExecutorController) this.$backStackEntry, (ActionHolder) this.$resorts, this.$$changed, (navigation.DisplayOptions) this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed$1 | 1);
                ActionButtonComposables.SelectionButtonRow(this.$$changed, (List) this.$backStackEntry, (kotlin.jvm.functions.Function1) this.$resorts, (Modifier) this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The stored String and the Integer are passed as label and value. The Integer may
                // be null if the constructor was given null, since only the cast is applied.
                TalvaRiaScreenKt.IconLabelRow((String) this.$backStackEntry, (Integer) this.$resorts, (Modifier) this.$modifier, composer, androidx.compose.runtime.c_2.e0(this.$$changed | 1), this.$$changed$1);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                TalvaRiaScreenKt.InfoRow((String) this.$backStackEntry, (String) this.$resorts, (Modifier) this.$modifier, composer, androidx.compose.runtime.c_2.e0(this.$$changed | 1), this.$$changed$1);
                return Unit.INSTANCE;
            }
            // Any classId outside 0 to 6 lands here, so an unexpected id renders IntConfirmDialog
            // rather than failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed$1 | 1);
                LoginDialogsKt.IntConfirmDialog(this.$$changed, (kotlin.jvm.functions.Function0) this.$backStackEntry, (kotlin.jvm.functions.Function1) this.$resorts, (Modifier) this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for ids 5 and 6: str goes to $backStackEntry, and obj must be an Integer for id 5 or a
     * String for id 6.
     */
    public ComposableSwitchWrapper(String str, Object obj, Modifier modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.$backStackEntry = str;
        this.$resorts = obj;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed$1 = i2;
    }

    /**
     * Fixes id 1 and puts the String in $resorts and the callback in $backStackEntry, the reverse
     * of the id 5/6 constructor's layout.
     */
    public ComposableSwitchWrapper(String str, kotlin.jvm.functions.Function0 actionCallback, Modifier modifier, int i, int i2) {
        this.classId = 1;
        this.$resorts = str;
        this.$backStackEntry = actionCallback;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed$1 = i2;
    }

    /**
     * Fixes id 3, storing the DisplayOptions where other ids keep their Modifier.
     */
    public ComposableSwitchWrapper(ExecutorController executorController, ActionHolder actionHolder, int i, navigation.DisplayOptions displayOptions, int i2) {
        this.classId = 3;
        this.$backStackEntry = executorController;
        this.$resorts = actionHolder;
        this.$$changed = i;
        this.$modifier = displayOptions;
        this.$$changed$1 = i2;
    }
}
