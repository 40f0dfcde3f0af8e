/*
 * Holds one ParserDependency, given at construction, in a final field and has no other state.
 */
package app.model;

import app.loader.ParserDependency;

public final class CachedState {

    public final ParserDependency dependency;

    public CachedState(ParserDependency value) {
        this.dependency = value;
    }
}
