package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Adapter: hands on to firebase-messaging's own package-private steps that the program's merged
 * task callbacks (app.dispatch11.DispatchAdapter) run on completion. Nothing here is rebuilt; each
 * method calls the library.
 */
public final class MessagingInternals {
    private MessagingInternals() {
    }

    /** Starts the topic sync when auto-init is on and an operation is pending (the library's own check). */
    public static void startTopicsSyncIfNecessary(FirebaseMessaging messaging, Object topicsSubscriber) {
        if (messaging.isAutoInitEnabled()) {
            ((TopicsSubscriber) topicsSubscriber).startTopicsSyncIfNecessary();
        }
    }

    /** Releases the wake lock that a wakeful intent holds. */
    public static void completeWakefulIntent(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }

    /** Finishes a bound-service request, completing its task. */
    public static void finishBindRequest(Object bindRequest) {
        ((WithinAppServiceConnection.BindRequest) bindRequest).finish();
    }
}
