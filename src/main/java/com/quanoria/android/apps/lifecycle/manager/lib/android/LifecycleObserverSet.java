package com.quanoria.android.apps.lifecycle.manager.lib.android;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The observer set.
 */
public final class LifecycleObserverSet implements DefaultLifecycleObserver {

  public final Set observers;

  /**
   * Observers are held in a set, so adding the same one twice keeps a single entry.
   */
  public LifecycleObserverSet() {
    observers = new CopyOnWriteArraySet();
  }

  /**
   * Holds [owner] in the set until its lifecycle is destroyed (a sheet's view lifecycle keeps the
   * app-start actions cancelled while the sheet shows).
   */
  public void observeViewLifecycle(final LifecycleOwner owner) {
    if (observers.add(owner)) {
      owner.getLifecycle().addObserver(this);
    }
  }

  @Override
  public void onDestroy(final LifecycleOwner owner) {
    // Detaches itself and drops the destroyed owner so that the set does not keep it alive.
    owner.getLifecycle().removeObserver(this);
    observers.remove(owner);
  }
}
