package app.model;

import app.loader.ParserDependency;
import app.options.LoggerProvider;
import app.options.OptionConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps only the dependency; the other two constructor arguments are not stored.
 */
public final class StateBundle {

    public final ParserDependency dependency;

    /** The latest option path the user selected, as reported by {@link #report}. */
    public final MutableStateFlow<String> selectedPath = StateFlowKt.MutableStateFlow("");

    public StateBundle(ParserDependency value, OptionConverter displayResults, LoggerProvider getClimeIndexNumberList) {

        this.dependency = value;
    }

    /** Records the selected option path; suspend form for Kotlin callers. */
    public final Object report(String selectedPath, Continuation<? super Unit> continuation) {
        this.selectedPath.setValue(selectedPath);
        return Unit.INSTANCE;
    }
}
