/*
 * Holds two Compose states for a screen, both starting as the empty list, and takes its Koin
 * container from the global Java entry point.
 */
package app.actions7;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.EmptyList;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

public final class StateViewModel extends ViewModel implements KoinComponent {

    public final MutableState uiState;
    public final MutableState dataState;

    public StateViewModel() {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Under structural equality, assigning a list equal to the current one does not notify
        // readers. One policy object is shared by both states.
        SnapshotMutationPolicy logger = SnapshotStateKt.structuralEqualityPolicy();
        this.uiState = SnapshotStateKt.mutableStateOf(emptyList, logger);
        this.dataState = SnapshotStateKt.mutableStateOf(emptyList, logger);
    }

    @Override
    public Koin getKoin() {
        // Uses the global Koin context, not one held by this view model.
        return KoinJavaComponent.getKoin();
    }
}
