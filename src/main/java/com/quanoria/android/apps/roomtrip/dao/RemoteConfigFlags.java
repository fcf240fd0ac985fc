/*
 * Bundles several unrelated callbacks in one class, where the int kind fixed at construction
 * decides what apply and get return. The static block builds twenty shared instances with kinds 6
 * and 11 through 29, and get reads one configuration value for each kind. apply passes its
 * argument through unless kind is 7. The logging, registration, module-version and
 * file-replacement members never read kind and behave the same for every instance.
 */
package com.quanoria.android.apps.roomtrip.dao;

import analytics.CrashReporter;
import analytics.FlagList;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;

import bridge.EventLogger;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.R2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.j3;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.gms.internal.measurement.m3;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.play_billing.H1_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.Request;

import mapper.ValueMapper;

import app.module.ModuleLoader;
import app.module.VersionResult;
import app.module.VersionSource;

import naming.AnnotationNames;

import supplier.ValueSupplier;

import app.transport.Transformer;

import java.io.File;
import java.util.List;

/**
 * Shared callback implementation; {@link #kind} selects what {@link #apply} and {@link #get} do.
 */
public final class RemoteConfigFlags implements ModuleLoader, EventLogger, AnnotationNames, Transformer, ValueMapper, ValueSupplier, CrashReporter {

    /**
     * Static slot that is not assigned anywhere in this class, so it holds null until code outside
     * the class sets it.
     */
    public static RemoteConfigFlags instance;

    /**
     * Each constant below pairs one branch of get with its kind value. defaultLongFlag (6) and
     * fallbackLongFlag (29) have no case of their own, so both reach the default branch of get.
     */
    public static final RemoteConfigFlags defaultLongFlag;
    public static final RemoteConfigFlags enabledFlag;
    public static final RemoteConfigFlags consentFlag;
    public static final RemoteConfigFlags maxCountFlag;
    public static final RemoteConfigFlags timeoutFlag;
    public static final RemoteConfigFlags retryLimitFlag;
    public static final RemoteConfigFlags pollIntervalFlag;
    public static final RemoteConfigFlags batchDelayFlag;
    public static final RemoteConfigFlags sessionTimeoutFlag;
    public static final RemoteConfigFlags sampleDelayFlag;
    public static final RemoteConfigFlags cacheTtlFlag;
    public static final RemoteConfigFlags pageSizeFlag;
    public static final RemoteConfigFlags apiKeyFlag;
    public static final RemoteConfigFlags endpointFlag;
    public static final RemoteConfigFlags queueSizeFlag;
    public static final RemoteConfigFlags debugFlag;
    public static final RemoteConfigFlags threadCountFlag;
    public static final RemoteConfigFlags bufferSizeFlag;
    public static final RemoteConfigFlags verboseFlag;
    public static final RemoteConfigFlags fallbackLongFlag;

    static {
        // Kinds must match the case labels in get. Changing a number here quietly moves the
        // instance to another branch or to the default.
        defaultLongFlag = new RemoteConfigFlags(6);
        enabledFlag = new RemoteConfigFlags(11);
        consentFlag = new RemoteConfigFlags(12);
        maxCountFlag = new RemoteConfigFlags(13);
        timeoutFlag = new RemoteConfigFlags(14);
        retryLimitFlag = new RemoteConfigFlags(15);
        pollIntervalFlag = new RemoteConfigFlags(16);
        batchDelayFlag = new RemoteConfigFlags(17);
        sessionTimeoutFlag = new RemoteConfigFlags(18);
        sampleDelayFlag = new RemoteConfigFlags(19);
        cacheTtlFlag = new RemoteConfigFlags(20);
        pageSizeFlag = new RemoteConfigFlags(21);
        apiKeyFlag = new RemoteConfigFlags(22);
        endpointFlag = new RemoteConfigFlags(23);
        queueSizeFlag = new RemoteConfigFlags(24);
        debugFlag = new RemoteConfigFlags(25);
        threadCountFlag = new RemoteConfigFlags(26);
        bufferSizeFlag = new RemoteConfigFlags(27);
        verboseFlag = new RemoteConfigFlags(28);
        fallbackLongFlag = new RemoteConfigFlags(29);
    }

    /**
     * Read only by apply and get. It is final and set once in the constructor, so an instance
     * always yields the same kind of value.
     */
    public final int kind;

    public RemoteConfigFlags(final int i) {
        kind = i;
    }

/**
 * The body is empty, so the message and throwable passed here are dropped.
 */
@java.lang.Override
public final void logError(final java.lang.String s, final java.lang.Throwable th) {
}

/**
 * The body is empty, so the throwable, message and float are discarded.
 */
@java.lang.Override
public final void logNonFatal(final java.lang.Throwable th, final java.lang.String s, final float f) {
}

@java.lang.Override
public final void logEvent(final Bundle bundle) {
    // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for the
    // tag. The bundle itself is never read or forwarded.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event " + "to Firebase, no Firebase Analytics", null);
    }
}

@java.lang.Override
public final java.lang.Object register(final Request request) {
    // Registration is delegated entirely. The Request is passed through unchanged, and whatever
    // the registrar returns is returned as it is.
    return AnalyticsConnectorRegistrar.zza(request);
}

/**
 * Moves file onto file2, replacing it. On success it returns a file Uri for file2; otherwise it
 * throws ImageCaptureException with error code 1 and the destination path.
 */
public static Uri replaceFile(final File file, final File file2) throws ImageCaptureException {
    // The existing target is removed first so the rename can take its place. The delete result is
    // not checked, so a failed delete shows up as a failed rename below.
    if (file2.exists()) {
        file2.delete();
    }
    if (file.renameTo(file2)) {
        return Uri.fromFile(file2);
    }
    throw new ImageCaptureException(1, "Failed to overwrite the file: " + file2.getAbsolutePath(), null);
}

/**
 * Reads two version numbers and reports which one wins in selectedVersion: 0 when both are 0, 1
 * when the second value is larger, and -1 otherwise.
 */
@java.lang.Override
public final VersionResult loadModule(final Context context, final java.lang.String s, final VersionSource versionSource) {
    int fetchedVersion;
    int compared = 0;
    final VersionResult versionResult = new VersionResult();
    // The getRemoteVersion result is stored in the localVersion field. Whether it is zero decides
    // the boolean passed to getLocalVersion below.
    final int remoteVersion = versionSource.getRemoteVersion(context, s);
    versionResult.localVersion = remoteVersion;
    if (remoteVersion != 0) {
        fetchedVersion = versionSource.getLocalVersion(context, s, false);
        versionResult.remoteVersion = fetchedVersion;
    }
    else {
        fetchedVersion = versionSource.getLocalVersion(context, s, true);
        versionResult.remoteVersion = fetchedVersion;
    }
    final int localVersion = versionResult.localVersion;
    // With both values zero there is nothing to compare, so the selection is 0. Otherwise compared
    // stays 0 when the first value is 0, so any positive second value wins.
    if (localVersion == 0) {
        if (fetchedVersion == 0) {
            versionResult.selectedVersion = 0;
            return versionResult;
        }
    }
    else {
        compared = localVersion;
    }
    int selectedVersion;
    // Ties go to -1. First 5 and second 5 gives -1; first 3 and second 5 gives 1; first 0 and
    // second 4 gives 1; first 7 and second 0 gives -1.
    if (compared >= fetchedVersion) {
        selectedVersion = -1;
    }
    else {
        selectedVersion = 1;
    }
    versionResult.selectedVersion = selectedVersion;
    return versionResult;
}

@java.lang.Override
public final java.lang.Object apply(java.lang.Object o) {
    // Only kind 7 transforms its argument, which must then be an H1_2 or the cast throws
    // ClassCastException. Every other kind returns the input object itself.
    switch (this.kind) {
        case 7:
            return ((H1_2) o).b();
        default:
            return o;
    }
}

@java.lang.Override
public final java.lang.Object get() {
    // Each case calls get on one holder before reading a value with b and casting it. The cast
    // decides the boxed type returned (Boolean, Long, Integer or String), so callers must expect
    // the right type for their kind.
    switch (this.kind) {
        case 11: {
            m3.b.a.get();
            final boolean enabled = (Boolean) o3_2.a.b();
            return enabled;
        }
        case 12: {
            List flagList = FlagList.entries;
            K3_2.b.a.get();
            return (Boolean) M3_2.a.b();
        }
        case 13: {
            List flagList = FlagList.entries;
            R2.b.get();
            // Narrowing the Long with (int) keeps only its low 32 bits, so a value outside the int
            // range wraps. The same applies to kinds 15, 21, 24, 26 and 27.
            return (int) ((Long) T2_2.q0.b()).longValue();
        }
        case 14: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.T.b();
        }
        case 15: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (int) ((Long) T2_2.P.b()).longValue();
        }
        case 16: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.f.b();
        }
        case 17: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.z.b();
        }
        case 18: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.t0.b();
        }
        case 19: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.G.b();
        }
        case 20: {
            List flagList = FlagList.entries;
            B3_2.b.get();
            return (Long) D3_2.b.b();
        }
        case 21: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (int) ((Long) T2_2.d.b()).longValue();
        }
        case 22: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (java.lang.String) T2_2.c0.b();
        }
        case 23: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (java.lang.String) T2_2.k.b();
        }
        case 24: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (int) ((Long) T2_2.w.b()).longValue();
        }
        case 25: {
            List flagList = FlagList.entries;
            j3.b.a.get();
            return (Boolean) l3.a.b();
        }
        case 26: {
            List flagList = FlagList.entries;
            U2.b.a.get();
            return (int) ((Long) W2_2.a.b()).longValue();
        }
        case 27: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (int) ((Long) T2_2.m0.b()).longValue();
        }
        case 28: {
            List flagList = FlagList.entries;
            a3_2.b.a.get();
            return (Boolean) c3_2.b.b();
        }
        // Reached by kinds 6 and 29 and by any kind without its own label; all of them return the
        // same Long read.
        default: {
            List flagList = FlagList.entries;
            R2.b.get();
            return (Long) T2_2.a.b();
        }
    }
}
}
