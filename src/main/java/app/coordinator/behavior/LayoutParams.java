/*
 * Child layout parameters for a coordinator layout: the base-class margins plus gravity, anchor,
 * keyline, inset-edge and behavior fields. Every constructor sets keyline and anchorId to -1 and
 * the other ints to 0. Only the attribute constructor reads real values, and it may build a
 * behavior from a class name, caching the reflective constructor per thread and calling
 * onAttachedToLayoutParams once all fields are set. The copy constructors keep only what the
 * matching base-class constructor copies.
 */
package app.coordinator.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dispatch.StringUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect tempRect;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    /**
     * True whenever the layout_behavior attribute is present, even if its value is empty and
     * behavior stays null.
     */
    public boolean hasBehavior;
    public CoordinatorBehavior behavior;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int gravity;
    public int anchorGravity;
    public int keyline;
    public int anchorId;
    public View anchorView;
    public View anchorDirectChild;
    public int offsetX;
    public int offsetY;

    public LayoutParams() {
        // -2 is WRAP_CONTENT, used for both width and height.
        super(-2, -2);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        this.hasBehavior = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (this.hasBehavior) {
            String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            String pkg = CoordinatorLayout.t;
            if (TextUtils.isEmpty(name)) {
                this.behavior = null;
            } else {
                // A leading dot means the name is relative to the app package, so ".Foo" in
                // package "a.b" becomes "a.b.Foo".
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf(46) < 0 && !TextUtils.isEmpty(pkg)) {
                    name = pkg + '.' + name;
                }

                try {
                    // Constructors are cached in a per-thread map keyed by the resolved name and
                    // created on first use, so each thread looks up a class once without locking.
                    ThreadLocal<Map<String, Constructor<CoordinatorBehavior>>> constructors = CoordinatorLayout.v;
                    Map<String, Constructor<CoordinatorBehavior>> map = constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }

                    Constructor<CoordinatorBehavior> c = map.get(name);
                    if (c == null) {
                        // Loads the class without running static initializers, through the app's
                        // class loader. getConstructor finds only public constructors, so the
                        // class must publicly declare one with the parameter types in
                        // CoordinatorLayout.u.
                        Class<CoordinatorBehavior> clazz = (Class<CoordinatorBehavior>) Class.forName(name, false, context.getClassLoader());
                        c = clazz.getConstructor(CoordinatorLayout.u);
                        c.setAccessible(true);
                        map.put(name, c);
                    }

                    // A new behavior instance is built for every LayoutParams, even when the
                    // constructor came from the cache.
                    this.behavior = c.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException(StringUtils.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
        }

        // The TypedArray is recycled before the behavior callback and must not be read afterwards.
        a.recycle();
        CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // Runs last so the behavior sees every attribute-derived field already set.
            behavior.onAttachedToLayoutParams(this);
        }

    }

    /**
     * Does not copy behavior, gravity, anchor or the other fields from p; they take the same
     * defaults as in every other constructor.
     */
    public LayoutParams(LayoutParams p) {
        super(p);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.hasBehavior = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    /**
     * Maps type 0 to didBlockInteraction and type 1 to didAcceptNestedScroll; any other type,
     * negative included, returns false.
     */
    public boolean didAcceptForType(int type) {
        switch (type) {
            case 0:
                return this.didBlockInteraction;
            case 1:
                return this.didAcceptNestedScroll;
            default:
                return false;
        }
    }
}
