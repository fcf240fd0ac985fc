/*
 * Alert dialog builder styled from the Material alert dialog theme attributes. The constructor
 * resolves the dialog theme, then reads background insets, a tint color and, on API 28 and later,
 * a corner radius from the styled context. It stores the insets and a shape background drawable in
 * fields. createDialog then applies both to the window of the dialog the parent builds.
 */
package app.ui.dialog;

import app.core.MultiBuffer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.view.P_2;
import androidx.core.view.Y_2;
import androidx.fragment.app.FragmentActivity;

import coil3.request.d_2;

import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.google.android.material.R;

import java.util.WeakHashMap;

import app.alert.AppAlertDialog;
import app.alert.DialogParams;
import app.attributes.AttributeResolver;
import app.overlay.ThemeOverlayWrapper;
import app.theme.ThemeChecks;
import app.view.ThemedContextWrapper;

import app.drawing.ShapeBackgroundDrawable;

public final class InsetAlertDialog extends MultiBuffer {
    public static final int alertDialogStyleAttr = R.attr.alertDialogStyle;
    public static final int materialAlertDialogStyle = R.style.MaterialAlertDialog_MaterialComponents;
    public static final int materialAlertDialogThemeAttr = R.attr.materialAlertDialogTheme;
    /**
     * Background insets in pixels, stored as physical left, top, right and bottom after the swap
     * for right-to-left layouts.
     */
    public final Rect insets;
    /**
     * Shape drawable filled with the surface or tint color; createDialog wraps it in an
     * InsetDrawable.
     */
    public final ShapeBackgroundDrawable backgroundDrawable;

    public InsetAlertDialog(FragmentActivity activity) {
        int i;

        int themeAttr = materialAlertDialogThemeAttr;
        TypedValue value = AttributeResolver.resolve(activity, themeAttr);
        // If materialAlertDialogTheme is not resolved, the theme id stays 0 and no
        // ThemedContextWrapper is added on top of the overlay context.
        if (value == null) {
            i = 0;
        } else {
            i = value.data;
        }
        Context context1 = ThemeOverlayWrapper.wrap(activity, null, alertDialogStyleAttr, materialAlertDialogStyle);
        Context context2 = i != 0 ? new ThemedContextWrapper(context1, i) : context1;
        TypedValue value1 = AttributeResolver.resolve(activity, materialAlertDialogThemeAttr);
        // The attribute is resolved again to give the parent its theme id, with 0 when it is
        // absent.
        super(context2, value1 == null ? 0 : value1.data);
        // All later styling reads from the context held in the parent's params, not from the
        // activity.
        Context context3 = ((DialogParams) params).context;
        Resources.Theme theme = context3.getTheme();
        int[] attrs = R.styleable.MaterialAlertDialog;
        int i2 = alertDialogStyleAttr;
        int i3 = materialAlertDialogStyle;
        int[] emptyAttrs = new int[0];
        ThemeChecks.verifyTheme(context3, null, i2, i3);
        ThemeChecks.verifyStyledAttributes(context3, null, attrs, i2, i3, emptyAttrs);
        TypedArray array = context3.obtainStyledAttributes(null, attrs, i2, i3);
        // Each inset falls back to the Material dimension resource when the style does not set it.
        int dimensionPixelSize = array.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context3.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize1 = array.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context3.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize2 = array.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context3.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize3 = array.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context3.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        array.recycle();
        // Direction 1 is right-to-left. Start and end swap so the Rect holds physical sides: start
        // 24 and end 16 give left 16 and right 24.
        if (context3.getResources().getConfiguration().getLayoutDirection() == 1) {
            int i1 = dimensionPixelSize2;
            dimensionPixelSize2 = dimensionPixelSize;
            dimensionPixelSize = i1;
        }
        Rect rect = new Rect(dimensionPixelSize, dimensionPixelSize1, dimensionPixelSize2, dimensionPixelSize3);
        this.insets = rect;
        Class<InsetAlertDialog> clazz = InsetAlertDialog.class;
        TypedValue value2 = AttributeResolver.resolveOrThrow(context3, R.attr.colorSurface, clazz.getCanonicalName());
        int resourceId = value2.resourceId;
        // A color resource reference is read through getColor; otherwise the inline color in data
        // is used.
        int i1 = resourceId != 0 ? context3.getColor(resourceId) : value2.data;
        TypedArray array1 = context3.obtainStyledAttributes(null, R.styleable.MaterialAlertDialog, i2, i3);
        // backgroundTint replaces the surface color only when the style sets it.
        int color = array1.getColor(R.styleable.MaterialAlertDialog_backgroundTint, i1);
        array1.recycle();
        ShapeBackgroundDrawable materialDialogBackground = new ShapeBackgroundDrawable(context3, null, i2, i3);
        materialDialogBackground.initElevationOverlay(context3);
        ColorStateList colorState = android.content.res.ColorStateList.valueOf(color);
        materialDialogBackground.setFillColor(colorState);
        int sdkVersion = Build.VERSION.SDK_INT;
        // dialogCornerRadius exists only from API 28, so older versions keep the drawable's
        // default shape.
        if (sdkVersion >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((DialogParams)params).context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. A radius given any other way, or a negative
            // one, leaves the shape unchanged.
            if (typedValue.type == 5) {
                if (dimension >= 0.0f) {
                    // The same radius goes into four builder fields as a FixedCornerSize, and the
                    // rebuilt model then replaces the drawable's shape.
                    d_2 shapeAppearanceBuilder = materialDialogBackground.drawableState.shapeAppearanceModel.toBuilder();
                    shapeAppearanceBuilder.e = new app.drawing.FixedCornerSize(dimension);
                    shapeAppearanceBuilder.f = new app.drawing.FixedCornerSize(dimension);
                    shapeAppearanceBuilder.g = new app.drawing.FixedCornerSize(dimension);
                    shapeAppearanceBuilder.h = new app.drawing.FixedCornerSize(dimension);
                    d_2 builder = shapeAppearanceBuilder;
                    var model = builder.b();
                    materialDialogBackground.setShapeAppearanceModel(model);
                }
            }
        }
        this.backgroundDrawable = materialDialogBackground;
    }

    @Override
    public final AppAlertDialog createDialog() {
        // Styling needs the built dialog's window, so the parent's createDialog runs first.
        AppAlertDialog dialog = super.createDialog();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapeBackgroundDrawable background = this.backgroundDrawable;
        if (background != null) {
            WeakHashMap viewState = Y_2.a;
            background.setElevation(P_2.e(decorView));
        }
        Rect insets = this.insets;
        // The InsetDrawable draws the background inside the window bounds, shrunk by the stored
        // insets.
        InsetDrawable drawable = new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(drawable);
        // The touch listener gets the dialog and the same Rect instance the drawable uses.
        decorView.setOnTouchListener(new InsetTouchListener(dialog, insets));
        return dialog;
    }

    // Ignores the given text and listener; the positive button is set through setMessageWithListener.
    @Override
    public final void setPositiveButton(CharSequence sequence, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(null, null);
    }

    /**
     * Calls the parent's setPositiveButton directly, so the message becomes the button text and
     * the dialog becomes the listener, bypassing this class's override.
     */
    public final void setMessageWithListener(String message, BaseDialog dialog) {
        super.setPositiveButton(message, dialog);
    }
}
