/*
 * Contract for a lazily produced value that can be read and checked for initialization.
 */
package core.lazy;

public interface LazyHolder {
    Object getValue();

    boolean isInitialized();
}
