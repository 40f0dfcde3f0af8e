/*
 * Single-method contract that returns the PropertyLike giving a type.
 */
package reflect;

public interface TypeProvider {
    PropertyLike getType();
}
