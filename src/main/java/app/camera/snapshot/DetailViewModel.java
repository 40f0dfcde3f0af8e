package app.camera.snapshot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m0_2;

import app.viewmodel2.FlowViewModel;

import sanity.model.SanityRepository;

import y0.Q_2;
import y0.d0_2;

/**
 * Detail screen model; it starts refreshing as soon as it is built.
 */
public final class DetailViewModel extends ViewModel {
    public final SanityRepository repository;
    public final FlowViewModel config;
    public final d0_2 uiState;

    public DetailViewModel(SanityRepository sanityRepository, FlowViewModel flowViewModel) {
        repository = sanityRepository;
        config = flowViewModel;
        // The state starts loaded with the empty collection value, so the screen has content
        // before the refresh ends.
        uiState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new LoadedState(qA.C_2.a), Q_2.y);
        // The refresh is started last so the fields it reads are already set, and it is tied to
        // this view model's scope.
        XB.C_2.z(m0_2.f(this), null, null, new SnapshotRefresher(this, null), 3);
    }
}
