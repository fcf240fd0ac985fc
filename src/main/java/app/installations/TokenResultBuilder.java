/*
 * Serves several unrelated roles through three untyped fields, whose meaning depends on how an
 * instance was set up. As a builder, token, expirationTimestamp and responseCode hold the parts of
 * a TokenResult, and build() checks that the timestamp is present. When built from a Context and a
 * TypedArray, the same fields hold the context, the attribute array and a reusable TypedValue, and
 * the getters resolve colors, drawables and fonts from styled attributes. With a Room WorkDatabase
 * in token, the SystemIdInfo methods read, insert and delete rows keyed by work spec id. Each
 * method casts the fields to the types its role expects, so calling a method from another role
 * throws ClassCastException.
 */
package app.installations;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

import common.CoordinatesDisplayFormatFlowCollector;

import res.DoDisplayPhotoAddressFlowCollector;

import sqlite.LambdaFactory;

import widget.FontCallback;
import widget.MarkerFlowCollector;

import worker.ChartTimeModeFlowCollector;

public final class TokenResultBuilder implements tasks.SettingsActionLambda {
    public static TokenResultBuilder defaultInstance;

    public Object token;
    public Object expirationTimestamp;
    public Object responseCode;

    /**
     * Reads the styled attributes with no default style resource (the final argument is 0). The
     * caller must call recycle2 when done, so that the TypedArray is handed back to the platform.
     */
    public static TokenResultBuilder obtain(Context context, AttributeSet attrs, int[] set, int defStyleAttrResId) {
        return new TokenResultBuilder(context, context.obtainStyledAttributes(attrs, set, defStyleAttrResId, 0));
    }

    public TokenResultBuilder() {
    }

    /**
     * The context goes in token and the TypedArray in expirationTimestamp. responseCode stays null
     * until getFont stores a TypedValue there.
     */
    public TokenResultBuilder(Context context, TypedArray typedArray) {
        this.token = context;
        this.expirationTimestamp = typedArray;
    }

    public TokenResult build() {
        // Collects the names of missing required properties. Only the timestamp is required, so
        // the token and the response code may be null.
        String str = "";
        if (this.expirationTimestamp == null) {
            str = str + " tokenExpirationTimestamp";
        }
        if (str.isEmpty()) {
            // expirationTimestamp must hold a Long. Any other type throws ClassCastException on
            // the cast, and builder()'s preset 0L yields a TokenResult whose timestamp is 0.
            return new TokenResult((String) this.token, (Long) this.expirationTimestamp, (TokenResult$ResponseCode) this.responseCode);
        }
        // Each missing name is added with a leading space, for example "Missing required
        // properties: tokenExpirationTimestamp".
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Hands the runnable to the object held in token, which must be a ChartTimeModeFlowCollector
     * for this call to work.
     */
    @Override // tasks.SettingsActionLambda
    public void execute2(Runnable runnable) {
        ((ChartTimeModeFlowCollector) this.token).execute(runnable);
    }

    public ColorStateList getColorStateList(int index) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) this.expirationTimestamp;
        // If the attribute references a resource, it is resolved by id through
        // compat.LocaleUtils.getColorStateList with the context. The method falls back to the
        // TypedArray's own value when the attribute is absent, when its resource id is 0, or when
        // that lookup returns null.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0 && (colorStateList = compat.LocaleUtils.getColorStateList((Context) this.token, resourceId)) != null) {
            return colorStateList;
        }
        return typedArray.getColorStateList(index);
    }

    public Drawable getDrawable(int index) {
        int resourceId;
        TypedArray typedArray = (TypedArray) this.expirationTimestamp;
        // If the attribute references a resource, the drawable is loaded through a_2.s with the
        // context. Otherwise TypedArray.getDrawable is used, which returns null for an absent
        // attribute.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            Context context = (Context) this.token;
            return android.support.v4.media.session.a_2.s(context, resourceId);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, this method returns null when the attribute is missing or has no
     * resource id. Otherwise it takes the drawable from the resource cache of the shared
     * MarkerFlowCollector.
     */
    public Drawable getCachedDrawable(int index) {
        int resourceId;
        if (((TypedArray) this.expirationTimestamp).hasValue(index) && (resourceId = ((TypedArray) this.expirationTimestamp).getResourceId(index, 0)) != 0) {
            MarkerFlowCollector drawableManager = MarkerFlowCollector.get();
            Context context = (Context) this.token;
            Drawable drawable;
            // Locks the shared manager instance, so this cache lookup never overlaps with other
            // code that synchronizes on the same instance.
            synchronized (drawableManager) {
                drawable = drawableManager.resourceCache.getDrawable(context, true, resourceId);
            }
            return drawable;
        }
        return null;
    }

    public Typeface getFont(int index, int style, FontCallback fontCallback) {
        Typeface typeface;
        int resourceId = ((TypedArray) this.expirationTimestamp).getResourceId(index, 0);
        // An id of 0 means the attribute is unset or does not reference a resource, so there is no
        // font to load.
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is created on the first call and reused by later calls on the same
        // instance.
        if (((TypedValue) this.responseCode) == null) {
            this.responseCode = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) this.responseCode;
        ThreadLocal tempTypedValue = DoDisplayPhotoAddressFlowCollector.tempTypedValue;
        Context context = (Context) this.token;
        // A restricted context gets null instead of a font load.
        if (context.isRestricted()) {
            return null;
        }
        typeface = DoDisplayPhotoAddressFlowCollector.loadFont(context, resourceId, typedValue, style, fontCallback, true, false);
        return typeface;
    }

    public app.work.StringIntPair getSystemIdInfo(String workSpecId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.f(1);
        } else {
            query.i(1, workSpecId);
        }
        RoomDatabase workDatabase = (WorkDatabase_Impl) this.token;
        workDatabase.b();
        Cursor cursor = androidx.room.util.DBUtil.query(workDatabase, query, false, null);
        try {
            // Columns are looked up by their alias names, so those names must match the aliases in
            // the query. getColumnIndexOrThrow throws if either column is missing.
            int workSpecIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            app.work.StringIntPair stringIntPair = null;
            // Only the first row is read. When no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(workSpecIdIndex);
                stringIntPair = new app.work.StringIntPair(string, cursor.getInt(systemIdIndex));
            }
            return stringIntPair;
        } finally {
            // The cursor is closed and query.h() is called on every path, including when reading a
            // column throws.
            cursor.close();
            query.h();
        }
    }

    public void insertSystemIdInfo(app.work.StringIntPair stringIntPair) {
        RoomDatabase workDatabase = (WorkDatabase_Impl) this.token;
        workDatabase.b();
        workDatabase.c();
        // The insert runs inside try, and its finally calls n() even when the insert throws. q()
        // is reached only if the insert returns normally.
        try {
            ((app.work.AccessTokenFlowCollector) this.expirationTimestamp).insert(stringIntPair);
            workDatabase.q();
        } finally {
            workDatabase.n();
        }
    }

    /**
     * After this call the TypedArray must not be read again, so the style getters can no longer be
     * used on this instance.
     */
    public void recycle2() {
        ((TypedArray) this.expirationTimestamp).recycle();
    }

    public void removeSystemIdInfo(String workSpecId) {
        RoomDatabase workDatabase = (WorkDatabase_Impl) this.token;
        workDatabase.b();
        // The delete statement comes from the SystemIdInfoDeleter held in responseCode.
        LambdaFactory lambdaFactory = (app.work.SystemIdInfoDeleter) this.responseCode;
        CoordinatesDisplayFormatFlowCollector statement = lambdaFactory.acquire();
        // A null id goes through bindNull instead of bindString, in both cases on the statement's
        // first parameter.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        workDatabase.c();
        try {
            statement.execute();
            workDatabase.q();
        } finally {
            workDatabase.n();
            // The statement is released after n() whether or not execute throws, so the deleter
            // gets it back on every path.
            lambdaFactory.release(statement);
        }
    }

}
