package app.camera.snapshot;

import androidx.lifecycle.ViewModel;

import app.connectivity2.LabelResolver;

import sanity.model.SanityRepository;

import y0.Q_2;
import y0.d0_2;

/**
 * Holds the page's repository, label resolver and observable UI state.
 */
public final class PageViewModel extends ViewModel {
    public final SanityRepository repository;
    public final LabelResolver navigator;
    public final d0_2 uiState;

    public PageViewModel(SanityRepository sanityRepository, LabelResolver labelResolver) {
        repository = sanityRepository;
        navigator = labelResolver;
        // The observable state starts as the default page state until a load replaces it.
        uiState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new DefaultPageState(), Q_2.y);
    }
}
