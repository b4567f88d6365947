/*
 * Observes lifecycle events: pause, resume and destroy each throw NullPointerException from
 * onStateChanged, and every other event returns with no effect.
 */
package com.jalmezo.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BannerAdLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            // The exception propagates out of whichever lifecycle dispatch delivered the event.
            Lifecycle.Event.ON_PAUSE -> throw NullPointerException()
            Lifecycle.Event.ON_RESUME -> throw NullPointerException()
            Lifecycle.Event.ON_DESTROY -> throw NullPointerException()
            Lifecycle.Event.ON_CREATE -> return
            Lifecycle.Event.ON_START -> return
            Lifecycle.Event.ON_STOP -> return
            Lifecycle.Event.ON_ANY -> return
        }
    }
}
