package reflect;

import DA.k_2;

/**
 * Settable property; getFieldType is narrowed to SetterDescriptor.
 */
public interface Setter extends PropertyLike, k_2 {

    SetterDescriptor getFieldType();

    Object get(Object newValue);
}
