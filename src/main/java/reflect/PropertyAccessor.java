/*
 * Readable property whose getDescriptor narrows its result to ClassDescriptor.
 */
package reflect;

public interface PropertyAccessor extends Getter, PropertyDescriptor {

    ClassDescriptor getDescriptor();
}
