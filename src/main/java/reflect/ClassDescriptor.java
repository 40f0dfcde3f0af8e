package reflect;

import DA.k_2;

/**
 * Member2 narrowed by k_2; it is returned by PropertyAccessor.
 */
public interface ClassDescriptor extends Member2, k_2 {

}
