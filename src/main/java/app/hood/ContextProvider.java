package app.hood;

import injection.Deserializer;

import app.effect.HealthState;

import appliance.programs.OvenProgramsUseCase;

import app.screens2.SettingsScreens3;

/**
 * Carries the programs use case and source holder. The Koin lookup is handed off to
 * SettingsScreens3.
 */
public final class ContextProvider implements Deserializer {

    public final OvenProgramsUseCase store;
    public final SourceHolder holder;

    public ContextProvider(OvenProgramsUseCase store, SourceHolder holder) {
        this.store = store;
        this.holder = holder;
    }

    @Override
    public HealthState getKoin() {
        // Gives back the shared result from SettingsScreens3 and does not use store or holder.
        return SettingsScreens3.getKoin();
    }
}
