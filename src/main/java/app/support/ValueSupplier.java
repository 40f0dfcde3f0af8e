/*
 * Yields a value of type T from a no-argument get, leaving how it is produced to each
 * implementation.
 */
package app.support;

public interface ValueSupplier<T> {
    T get();
}
