/*
 * Implements MeasurementApi by forwarding every call to the one i0_2 held in appMeasurement. The
 * write-style calls (logging, sending, and setting, adding or removing conditional properties)
 * wrap their arguments with that instance in a task object and pass it to c, returning nothing.
 * Four of the queries return the instance's own a, b, f or g result directly. The four String
 * getters instead create a fresh G_2, submit a b0_2 task that carries it, then read it back
 * through c and cast it to String with G_2.e.
 */
package app.analytics;

import app.measurement.MeasurementApi;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.i0_2;

import java.util.List;
import java.util.Map;

public final class AppMeasurementListener implements MeasurementApi {

    /**
     * Each task object built below is handed this same instance as its first argument, as well as
     * being passed to it.
     */
    public final i0_2 appMeasurement;

    public AppMeasurementListener(i0_2 measurement) {
        appMeasurement = measurement;
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        // The trailing true is the only flag logEventInternal adds; sendEvent uses the separate
        // W_2 type, which takes no flag.
        appMeasurement.c(new U_2(appMeasurement, origin, name, params, true));
    }

    @Override
    public final void setConditionalProperty(Bundle conditionalProperty) {
        appMeasurement.c(new V_2(appMeasurement, conditionalProperty));
    }

    @Override
    public final List getUserProperties(String origin, String name) {
        return appMeasurement.f(origin, name);
    }

    @Override
    public final void removeConditionalProperty(String name) {
        // Adding and removing build the same X_2 type. Only this trailing 2, versus 1 in
        // addConditionalProperty, tells the two calls apart.
        appMeasurement.c(new X_2(appMeasurement, name, 2));
    }

    @Override
    public final void addConditionalProperty(String name) {
        appMeasurement.c(new X_2(appMeasurement, name, 1));
    }

    @Override
    public final void sendEvent(String origin, String name, Bundle params) {
        appMeasurement.c(new W_2(appMeasurement, origin, name, params));
    }

    @Override
    public final Map getUserPropertiesMap(String origin, String name, boolean includeInternal) {
        return appMeasurement.a(origin, name, includeInternal);
    }

    @Override
    public final String getCurrentScreenClass() {
        // The same g_2 goes into the task and is then read. Across the four getters, the b0_2
        // selector (3 here, then 4, 1, 0) and the number passed to c are all that differ.
        G_2 g_2 = new G_2();
        this.appMeasurement.c(new b0_2(this.appMeasurement, g_2, 3));
        return (String) G_2.e(String.class, g_2.c(500L));
    }

    @Override
    public final String getCurrentScreenName() {
        G_2 g_2 = new G_2();
        this.appMeasurement.c(new b0_2(this.appMeasurement, g_2, 4));
        return (String) G_2.e(String.class, g_2.c(500L));
    }

    @Override
    public final String getGmpAppId() {
        G_2 g_2 = new G_2();
        this.appMeasurement.c(new b0_2(this.appMeasurement, g_2, 1));
        // This getter passes 50L to c, where the other three getters pass 500L.
        return (String) G_2.e(String.class, g_2.c(50L));
    }

    @Override
    public final String getAppInstanceId() {
        G_2 g_2 = new G_2();
        this.appMeasurement.c(new b0_2(this.appMeasurement, g_2, 0));
        return (String) G_2.e(String.class, g_2.c(500L));
    }

    @Override
    public final long getSessionTimeout() {
        // This is answered directly by the instance, without building a task object.
        return this.appMeasurement.g();
    }

    @Override
    public final int getMaxUserProperties(String name) {
        return this.appMeasurement.b(name);
    }
}
