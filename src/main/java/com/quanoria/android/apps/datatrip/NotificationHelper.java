/*
 * Static one-line wrappers around Android platform calls for notification channels, job
 * constraints, starting a foreground service, registering a Bluetooth receiver and autofill. Each
 * one passes its arguments straight through or adds a fixed constant.
 */
package com.quanoria.android.apps.datatrip;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class NotificationHelper {

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Channel");
    }

    public static void setLockscreenPrivate(NotificationChannel notificationChannel) {
        // Visibility 0 is Notification.VISIBILITY_PRIVATE, so the lock screen shows the
        // notification but hides its sensitive content.
        notificationChannel.setLockscreenVisibility(0);
    }

    public static void setLockscreenPublic(NotificationChannel notificationChannel) {
        // Visibility 1 is VISIBILITY_PUBLIC, so the lock screen shows the trip's progress.
        notificationChannel.setLockscreenVisibility(1);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // The platform requires the started service to call startForeground shortly after it
        // starts.
        context.startForegroundService(intent);
    }

    public static void registerReceiver(Context context, com.quanoria.android.barometer.databluetooth.BluetoothDeviceReceiver bluetoothDeviceReceiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so broadcasts from other apps that match the filter
        // are delivered as well.
        context.registerReceiver(bluetoothDeviceReceiver, intentFilter, 2);
    }

    public static void setImportantForAutofillYes(android.view.View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public static NotificationChannel createAisChannel(String str) {
        // Importance 0 is NotificationManager.IMPORTANCE_NONE, and the caller supplies the channel
        // id.
        return new NotificationChannel(str, "Background Service AIS", 0);
    }

    public static NotificationChannel createAltimeterChannel() {
        // Importance 3 is IMPORTANCE_DEFAULT; because the id is fixed, repeated calls describe the
        // same channel.
        return new NotificationChannel("altimeter_notification_channel", "Altimeter notification channel", 3);
    }

    public static NotificationChannel createBackgroundServiceChannel(String str) {
        // Uses the same importance 0 as the AIS channel and differs only in its display name.
        return new NotificationChannel(str, "Background Service", 0);
    }

    public static void doNothing() {
    }
}
