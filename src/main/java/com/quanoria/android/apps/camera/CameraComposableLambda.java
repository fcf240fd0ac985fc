/*
 * Holds the arguments for one of four composable screen calls and, when invoked with a Composer,
 * calls that screen's function with them. Each constructor fixes code: 0 for the camera screen, 1
 * for the main route, 2 for the boat map and 3 for save trip. It stores its parameters in shared
 * fields whose runtime types differ from case to case. invoke switches on code, casts each field
 * back to the type that case's constructor stored, and forwards them together with the Composer
 * and a value derived from registration.
 */
package com.quanoria.android.apps.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.t_2;

import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.main.MainScreenKt;
import com.quanoria.android.apps.main.MainViewModel;
import com.quanoria.android.apps.sytavia.SytaViaScreenKt;
import com.quanoria.android.apps.sytavia.SytaViaViewModel2;
import com.quanoria.android.apps.savetrip.SaveTripScreenKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;

import kotlin.Unit;

/**
 * Composable lambda shared by several screens; {@code code} selects which screen is rendered
 * and how the captured arguments are passed on.
 */
public final class CameraComposableLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onClose;
    /**
     * Declared as the general kotlin.Function because, depending on code, it holds a Function1, a
     * q5.b_2 or a RouteNavigationCallback.
     */
    public final kotlin.Function $onImage;
    public final kotlin.jvm.functions.Function0 $onNext;
    public final kotlin.Function $onSelect;
    public final kotlin.Function OnCancel;
    public final int code;
    /**
     * Holds a Function0 for code 0, a MainViewModel for 1, a SytaViaViewModel2 for 2 and a g5.a_2
     * for 3.
     */
    public final Object context;
    /**
     * The leading state argument of the screen call: a CameraUiState for code 0, a
     * PermissionsHandler for codes 1 and 3, and an R4.e_2 for code 2.
     */
    public final Object data;
    /**
     * Despite its name this is a Modifier, passed unchanged as the modifier argument of every
     * screen call.
     */
    public final Modifier navController;
    public final int registration;

    /**
     * Code 0 constructor for the camera screen; each field gets the type that case 0 of invoke
     * casts it back to.
     */
    public CameraComposableLambda(CameraUiState cameraUiState, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onImage, kotlin.jvm.functions.Function1 onCancel, kotlin.jvm.functions.Function0 context, Modifier navController, int registration) {
        this.code = 0;
        this.data = cameraUiState;
        this.$onClose = onClose;
        this.$onNext = onNext;
        this.$onSelect = onSelect;
        this.$onImage = onImage;
        this.OnCancel = onCancel;
        this.context = context;
        this.navController = navController;
        this.registration = registration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.code) {
            case 0: {
                Composer composer = (Composer) obj;
                // ORs registration with 1 so its lowest bit is always set before e0 is applied: a
                // stored 6 becomes 7 and a stored 7 stays 7. Every case repeats this step.
                int changed = androidx.compose.runtime.c_2.e0(this.registration | 1);
                kotlin.jvm.functions.Function0 context = (kotlin.jvm.functions.Function0) this.context;
                Modifier navController = this.navController;
                CameraScreenKt.cameraScreen((CameraUiState) this.data, this.$onClose, this.$onNext, (kotlin.jvm.functions.Function1) this.$onSelect, (kotlin.jvm.functions.Function1) this.$onImage, (kotlin.jvm.functions.Function1) this.OnCancel, context, navController, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = androidx.compose.runtime.c_2.e0(this.registration | 1);
                // Reading $onClose as a RouteNavigationCallback works only because the code 1
                // constructor stored one there. If a constructor and its case disagree, the cast
                // throws ClassCastException.
                RouteNavigationCallback onClose = (RouteNavigationCallback) this.$onClose;
                A1.p_2 onSelect = (A1.p_2) this.$onSelect;
                q5.b_2 onImage = (q5.b_2) this.$onImage;
                t_2 onCancel = (t_2) this.OnCancel;
                Modifier navController = this.navController;
                MainViewModel mainViewModel = (MainViewModel) this.context;
                MainScreenKt.mainRoute((PermissionsHandler) this.data, onClose, onSelect, onImage, this.$onNext, onCancel, navController, mainViewModel, composer, changed);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = androidx.compose.runtime.c_2.e0(this.registration | 1);
                t_2 onSelect = (t_2) this.$onSelect;
                RouteNavigationCallback onImage = (RouteNavigationCallback) this.$onImage;
                q5.b_2 onCancel = (q5.b_2) this.OnCancel;
                Modifier navController = this.navController;
                SytaViaViewModel2 sytaViaViewModel2 = (SytaViaViewModel2) this.context;
                // Here $onNext is the second argument and $onClose the fifth, so the roles the
                // field names suggest do not carry over to the boat map call.
                SytaViaScreenKt.sytaViaBoatMapScreen((R4.e_2) this.data, this.$onNext, onSelect, onImage, this.$onClose, onCancel, navController, sytaViaViewModel2, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = androidx.compose.runtime.c_2.e0(this.registration | 1);
                kotlin.jvm.functions.Function0 onNext = this.$onNext;
                Modifier navController = this.navController;
                // The save trip call takes data and context first, then the four Function1
                // callbacks, then $onNext.
                SaveTripScreenKt.SaveTripContent((PermissionsHandler) this.data, (g5.a_2) this.context, this.$onClose, (kotlin.jvm.functions.Function1) this.$onSelect, (kotlin.jvm.functions.Function1) this.$onImage, (kotlin.jvm.functions.Function1) this.OnCancel, onNext, navController, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Code 3 constructor; it must store exactly the types that the default branch of invoke casts
     * to.
     */
    public CameraComposableLambda(PermissionsHandler permissionsHandler, g5.a_2 context, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onImage, kotlin.jvm.functions.Function1 onCancel, kotlin.jvm.functions.Function0 onNext, Modifier navController, int registration) {
        this.code = 3;
        this.data = permissionsHandler;
        this.context = context;
        this.$onClose = onClose;
        this.$onSelect = onSelect;
        this.$onImage = onImage;
        this.OnCancel = onCancel;
        this.$onNext = onNext;
        this.navController = navController;
        this.registration = registration;
    }

    /**
     * Code 2 constructor: onImage is a RouteNavigationCallback kept in the general $onImage field,
     * and onClose is a plain Function1.
     */
    public CameraComposableLambda(R4.e_2 boatState, kotlin.jvm.functions.Function0 onNext, t_2 onSelect, RouteNavigationCallback onImage, kotlin.jvm.functions.Function1 onClose, q5.b_2 onCancel, Modifier navController, SytaViaViewModel2 sytaViaViewModel2, int registration) {
        this.code = 2;
        this.data = boatState;
        this.$onNext = onNext;
        this.$onSelect = onSelect;
        this.$onImage = onImage;
        this.$onClose = onClose;
        this.OnCancel = onCancel;
        this.navController = navController;
        this.context = sytaViaViewModel2;
        this.registration = registration;
    }

    /**
     * Code 1 constructor; assigning the RouteNavigationCallback to the Function1 field $onClose
     * requires that type to implement Function1.
     */
    public CameraComposableLambda(PermissionsHandler permissionsHandler, RouteNavigationCallback onClose, A1.p_2 onSelect, q5.b_2 onImage, kotlin.jvm.functions.Function0 onNext, t_2 onCancel, Modifier navController, MainViewModel mainViewModel, int registration) {
        this.code = 1;
        this.data = permissionsHandler;
        this.$onClose = onClose;
        this.$onSelect = onSelect;
        this.$onImage = onImage;
        this.$onNext = onNext;
        this.OnCancel = onCancel;
        this.navController = navController;
        this.context = mainViewModel;
        this.registration = registration;
    }
}
