package Ig

import app.auth2.AuthRepository
import app.holder.ObjectWrapper
import org.koin.core.context.GlobalContext
import settings.remote.SettingsRemoteSource
import settings.store.SettingsStore

/** The account settings repository: app.continuation.SettingsRepository (its twin). */
typealias SettingsRepository = app.continuation.SettingsRepository

/**
 * The repository in the call form of app.di3.DefinitionFactory (index 10): the sign-in repository
 * gives the access token, [remoteSource] the calls; the settings state is the app's settings store
 * (Koin's [SettingsStore], storage/StorageModule.kt), which the wrapped holder [store] stood for.
 */
fun SettingsRepository(
    localSource: AuthRepository,
    remoteSource: SettingsRemoteSource,
    @Suppress("UNUSED_PARAMETER") store: ObjectWrapper,
): SettingsRepository = app.continuation.SettingsRepository(localSource, remoteSource, GlobalContext.get().get<SettingsStore>())
