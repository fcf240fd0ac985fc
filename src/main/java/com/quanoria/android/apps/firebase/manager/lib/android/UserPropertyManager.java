/*
 * Keeps user property values in a named preferences store and starts a sync job when they change.
 * setValue writes a value only when it differs from the stored one, under the key "UPM_" plus the
 * name; save writes the set of keys to send. Both then call scheduleInvalidateIfNeeded, which
 * starts at most one job at a time on the process lifecycle scope and only when a Firebase
 * Analytics instance exists. The constructor needs LifecycleManagerImpl.instance to be set already
 * and throws IllegalArgumentException otherwise.
 */
package com.quanoria.android.apps.firebase.manager.lib.android;


import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import helpers.FileUriHelper;
import app.prefs.store.PreferenceKey;
import app.prefs.store.PreferencesStore;
import storage.PreferencesFactory;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

public final class UserPropertyManager {
    /**
     * Running sync job; a new job starts only when this is null or no longer active, so repeated
     * changes while a job runs start no second job.
     */
    public Job invalidateJob;
    public final PreferenceKey sendKeysName = new PreferenceKey("sendKeys");
    public final PreferenceKey storedKeysName = new PreferenceKey("storedKeys");
    public final String keyPrefix;
    public final PreferencesStore prefs;
    public final LinkedHashSet keysToSync;
    public Set sendKeys;
    public Set sentKeys;
    public Set storedKeys;

    public UserPropertyManager() {
        this.keyPrefix = "UPM_";
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.prefs = PreferencesFactory.create(lifecycleManager.getLocalizedContext(), "firebase-manager-lib-android");
        this.keysToSync = new LinkedHashSet<>();
        this.sendKeys = ExtensionsKt.getLoggedUserProperties();
        Set sent = (Set) this.prefs.snapshot().get(this.sendKeysName);
        // A missing entry yields an empty set; otherwise a new LinkedHashSet holding the persisted
        // elements in their iteration order.
        this.sentKeys = sent == null ? new java.util.LinkedHashSet() : new java.util.LinkedHashSet(sent);
        Set stored = (Set) this.prefs.snapshot().get(this.storedKeysName);
        // A missing stored-key set becomes an empty mutable set, so later code can add to it
        // without a null check.
        this.storedKeys = CollectionsKt.toMutableSet((Iterable) (stored == null ? EmptySet.INSTANCE : stored));
    }

    /**
     * Prefixes the name, so "speed" becomes the key "UPM_speed".
     */
    public final PreferenceKey keyFor(String name) {
        return FileUriHelper.createKey(this.keyPrefix + name);
    }

    public final void scheduleInvalidateIfNeeded() {
        // Without an analytics instance, values are still written but no job starts.
        if (ExtensionsKt.getFirebaseAnalytics() == null) {
            return;
        }
        Job job = this.invalidateJob;
        if (job != null && job.isActive()) {
            return;
        }
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.invalidateJob = UserPropertyManagerKt.launchInvalidate(this, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManager.processLifecycle));
    }

    /**
     * Stores the value of the setting under its key; true when it changed. A change is sent to
     * Firebase by the next sync.
     */
    public final boolean setValue(String value, String key) {
        PreferenceKey preferenceKey = keyFor(key);
        Object old = this.prefs.snapshot().get(preferenceKey);
        // A key never stored has a null old value, which never equals a value, so the first write
        // always goes through; a null value throws NullPointerException here.
        if (value.equals(old)) {
            return false;
        }
        this.prefs.edit(preferences -> {
            preferences.set(preferenceKey, value);
            return kotlin.Unit.INSTANCE;
        });
        scheduleInvalidateIfNeeded();
        return true;
    }

    public final Set getLoggedUserProperties() {
        return this.sendKeys;
    }

    public final void setLoggedUserProperties(Set properties) {
        this.sendKeys = properties;
    }

    /** Persists the keys to send and starts a sync. */
    public final void save() {
        // Writes the current sendKeys set through PreferenceEditor with kind 0, then requests a
        // sync under the same conditions as setValue.
        this.prefs.edit(new PreferenceEditor(this, (Set<String>) this.sendKeys, 0));
        scheduleInvalidateIfNeeded();
    }
}
