/*
 * Holds a SanityRepository and a LabelResolver and exposes a Compose state that starts at
 * DefaultPageState. Loading is started elsewhere: StartLoadContinuation launches a SnapshotLoader
 * in this view model's scope.
 */
package app.camera.snapshot;

import androidx.lifecycle.ViewModel;

import app.connectivity2.LabelResolver;

import sanity.model.SanityRepository;

import androidx.compose.runtime.MutableState;

public final class PageViewModel extends ViewModel {
    public final SanityRepository repository;
    public final LabelResolver navigator;
    public final MutableState uiState;

    public PageViewModel(SanityRepository sanityRepository, LabelResolver labelResolver) {
        repository = sanityRepository;
        navigator = labelResolver;
        // With structuralEqualityPolicy, assigning a value equal to the current one does not
        // notify readers.
        uiState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new DefaultPageState(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
