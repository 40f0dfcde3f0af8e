/*
 * Holds a SanityRepository and a FlowViewModel and exposes a Compose state that starts as Loaded
 * with an empty list. Construction also starts a SnapshotRefreshJob in the view-model scope.
 */
package app.camera.snapshot;

import androidx.lifecycle.ViewModel;

import app.viewmodel2.FlowViewModel;

import sanity.model.SanityRepository;

import androidx.compose.runtime.MutableState;

public final class DetailViewModel extends ViewModel {
    public final SanityRepository repository;
    public final FlowViewModel config;
    public final MutableState uiState;

    public DetailViewModel(SanityRepository sanityRepository, FlowViewModel flowViewModel) {
        repository = sanityRepository;
        config = flowViewModel;
        uiState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Loaded(kotlin.collections.EmptyList.INSTANCE), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // Launched after all three fields are assigned, so the job never sees them unset; the
        // coroutine is cancelled along with viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SnapshotRefreshJob(this));
    }
}
