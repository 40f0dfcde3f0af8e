/*
 * Property-like declaration that exposes a Member2 through getDescriptor.
 */
package reflect;

public interface PropertyDescriptor extends PropertyLike {

    Member2 getDescriptor();
}
