/*
 * Adds nothing to Annotated, so implementers need only getAnnotations.
 */
package reflect;

public interface Documented extends Annotated {
}
