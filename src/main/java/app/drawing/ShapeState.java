/*
 * Holds the shared drawing state of a shape drawable: outline, animator, tints, blend mode, alpha,
 * scale, translation, rotation, flags and paint style. newDrawable wraps this state in a new
 * drawable that is flagged as needing an update. The copy constructor builds a separate state from
 * another one.
 */
package app.drawing;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import animation.ShapeAnimator;

public class ShapeState extends Drawable.ConstantState {

    public CurrentUserIdFlowCollector outline;
    public ShapeAnimator animator;
    public float elevation;
    public ColorStateList tint = null;
    public ColorStateList fillTint = null;
    public ColorStateList strokeTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Null unless set; each copy gets its own Rect instead of sharing this one.
     */
    public Rect bounds = null;

    public int alpha;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public int rotation;
    public int flags;
    public Paint.Style paintStyle;

    public ShapeState(CurrentUserIdFlowCollector outline) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // 255 is full opacity on the 0–255 alpha scale.
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0;
        this.flags = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.outline = outline;
        this.animator = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero declares that no configuration changes affect this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ChartTimeModeFlowCollector drawable = new ChartTimeModeFlowCollector(this);
        drawable.needsUpdate = true;
        return drawable;
    }

    /**
     * Copies every field from other; outline, animator and the tint lists stay shared references,
     * and the defaults set first are all overwritten.
     */
    public ShapeState(ShapeState other) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0;
        this.flags = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.outline = other.outline;
        this.animator = other.animator;
        this.elevation = other.elevation;
        this.tint = other.tint;
        this.fillTint = other.fillTint;
        this.tintMode = other.tintMode;
        this.strokeTint = other.strokeTint;
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.flags = other.flags;
        this.scaleY = other.scaleY;
        this.translateX = other.translateX;
        this.translateY = other.translateY;
        this.rotation = other.rotation;
        this.paintStyle = other.paintStyle;
        // A null source leaves bounds null; otherwise a new Rect keeps later edits to one state's
        // bounds from reaching the other.
        if (other.bounds != null) {
            this.bounds = new Rect(other.bounds);
        }
    }
}
