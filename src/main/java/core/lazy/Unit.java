/*
 * Unit value type with a shared INSTANCE; toString always returns the text kotlin.Unit.
 */
package core.lazy;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
