/*
 * A PropertyDescriptor that can also assign; getDescriptor narrows its result to
 * FunctionDescriptor.
 */
package reflect;

public interface MutablePropertyAccessor extends PropertyDescriptor, Setter {

    FunctionDescriptor getDescriptor();

    void assign(Object thisRef, Object newValue);
}
