package reflect;

import kotlin.jvm.functions.Function1;

/**
 * TypeOwner narrowed by Function1 for setter use.
 */
public interface SetterDescriptor extends TypeOwner, Function1 {
}
