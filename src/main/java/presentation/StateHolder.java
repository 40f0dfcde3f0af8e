package presentation;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds a screen's state (of type S): what the screen shows, as a flow that always has a current value.
 * (Java, so that Kotlin view models override getUiState() and Kotlin screens read uiState.)
 */
public interface StateHolder<S> {
    StateFlow<S> getUiState();
}
