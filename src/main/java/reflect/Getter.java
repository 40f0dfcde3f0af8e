package reflect;

import DA.a_2;

/**
 * Readable property; get returns its current value.
 */
public interface Getter extends PropertyLike, a_2 {
    Object get();
    GetterDescriptor getFieldType();
}
