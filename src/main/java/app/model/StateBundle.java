package app.model;

import app.loader.ParserDependency;
import app.options.LoggerProvider;
import app.options.OptionConverter;

/**
 * Keeps only the dependency; the other two constructor arguments are not stored.
 */
public final class StateBundle {

    public final ParserDependency dependency;

    public StateBundle(ParserDependency value, OptionConverter displayResults, LoggerProvider getClimeIndexNumberList) {

        this.dependency = value;
    }
}
