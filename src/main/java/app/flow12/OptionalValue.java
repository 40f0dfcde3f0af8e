/*
 * Base of the optional result types; getValue yields a Success's value, otherwise null.
 */
package app.flow12;

public abstract class OptionalValue implements OptionalOf<Object> {
    public final Object getValue() {
        return this instanceof Success ? ((Success) this).value : null;
    }
}
