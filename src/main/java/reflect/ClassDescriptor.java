package reflect;

import kotlin.jvm.functions.Function1;

/**
 * Member2 narrowed by Function1; it is returned by PropertyAccessor.
 */
public interface ClassDescriptor extends Member2, Function1 {

}
