/*
 * Supplies a value on request as a boxed Double, a type that admits null.
 */
package stats;

public interface ValueProvider {
    Double provideValue();
}
