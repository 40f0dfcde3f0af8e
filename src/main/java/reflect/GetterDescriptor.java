package reflect;

import kotlin.jvm.functions.Function0;

/**
 * TypeOwner narrowed by Function0 for getter use.
 */
public interface GetterDescriptor extends TypeOwner, Function0 {
}
