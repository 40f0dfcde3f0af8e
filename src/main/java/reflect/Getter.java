/*
 * A PropertyLike that is also a no-argument function and returns its value from get.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface Getter extends PropertyLike, Function0 {
    Object get();
    GetterDescriptor getFieldType();
}
