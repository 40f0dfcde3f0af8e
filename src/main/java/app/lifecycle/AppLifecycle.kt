package app.lifecycle

import app.effects.AppEvent

/** The app's lifecycle events that its navigation reacts to (app.linking.NavigationEventHandler). */
sealed interface AppLifecycle : AppEvent {
    /** The user is back at the app's home after linking an account: the linking confirmation follows. */
    object Home : AppLifecycle
}
