package app.actions7;

import androidx.lifecycle.ViewModel;

import app.effect.HealthState;
import app.screens2.SettingsScreens3;

import component.Deserializer;

import compose.EmptyValue;
import compose.MutableState2;
import compose.StateFactory;

import kotlin.collections.EmptyList;

/**
 * A view model holding two observable states that both start as the empty list.
 */
public final class StateViewModel extends ViewModel implements Deserializer {

    public final MutableState2 uiState;
    public final MutableState2 dataState;

    public StateViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptyValue logger = EmptyValue.INSTANCE;
        // Both states start with the same EmptyList instance and the same EmptyValue argument, so
        // they begin with equal values.
        this.uiState = StateFactory.mutableStateOf(emptyList, logger);
        this.dataState = StateFactory.mutableStateOf(emptyList, logger);
    }

    @Override
    public HealthState getDefaults() {
        return SettingsScreens3.getKoin();
    }
}
