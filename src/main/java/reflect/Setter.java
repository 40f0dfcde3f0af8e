/*
 * PropertyLike that is also a one-argument function; getFieldType narrows to SetterDescriptor.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface Setter extends PropertyLike, Function1 {

    SetterDescriptor getFieldType();

    Object get(Object newValue);
}
