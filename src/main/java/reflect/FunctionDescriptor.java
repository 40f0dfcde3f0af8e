package reflect;

import kotlin.jvm.functions.Function2;

/**
 * Member2 narrowed by Function2; it is returned by MutablePropertyAccessor.
 */
public interface FunctionDescriptor extends Member2, Function2 {

}
