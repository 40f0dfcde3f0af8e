package reflect;

import DA.n_2;

/**
 * Member2 narrowed by n_2; it is returned by MutablePropertyAccessor.
 */
public interface FunctionDescriptor extends Member2, n_2 {

}
