/*
 * Groups an OvenProgramsUseCase and a SourceHolder and, as a KoinComponent, can resolve further
 * dependencies from Koin.
 */
package app.hood;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import appliance.programs.OvenProgramsUseCase;

import app.screens2.SettingsScreens3;
import org.koin.java.KoinJavaComponent;

public final class ContextProvider implements KoinComponent {

    public final OvenProgramsUseCase store;
    public final SourceHolder holder;

    public ContextProvider(OvenProgramsUseCase store, SourceHolder holder) {
        this.store = store;
        this.holder = holder;
    }

    /**
     * Returns the global Koin instance held by KoinJavaComponent, not a scoped container.
     */
    @Override
    public Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
