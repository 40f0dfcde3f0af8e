/*
 * Adds no members of its own and only extends the Tagged marker.
 */
package reflect;

public interface AnnotationType extends Tagged {
}
