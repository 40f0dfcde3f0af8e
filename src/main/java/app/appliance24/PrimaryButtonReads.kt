package app.appliance24

import app.actions.SettingsStore
import app.connectivity2.FeatureToggleManager
import org.koin.core.component.get

/**
 * Where the cooking session reads the app's feature toggles, in the form
 * TasteRecipePrimaryButtonHandler reads them: the toggle manager in Koin, asked by remote key
 * (app.actions.SettingsStore).
 */
internal val CookingSession.statusSource: SessionStatusSource
    get() = SessionStatusSource(SessionFeatureFlags(SettingsStore(get<FeatureToggleManager>())))

/** The session's view of the app's state that it reads: its [featureFlags]. */
internal class SessionStatusSource(val featureFlags: SessionFeatureFlags)

/** The app's feature toggles by remote key; a key the app does not know is off. */
internal class SessionFeatureFlags(private val store: SettingsStore) {
    fun isEnabled(featureFlag: String): Boolean = store.isEnabled(featureFlag)
}
