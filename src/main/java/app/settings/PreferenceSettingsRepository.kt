package app.settings

import app.preference.PreferenceState

/**
 * The app's [SettingsRepository], as Koin hands it out (app.provisioning3.DependencyProvider's
 * lookup 25, the assisted food probe's view model). The first commit's wiring builds this binding
 * from the preference state (app.di.ModuleLambda, ModuleDefinitions 14), which it holds; no caller
 * reads a member of it, so it adds none.
 */
class PreferenceSettingsRepository(val preferences: PreferenceState) : SettingsRepository
