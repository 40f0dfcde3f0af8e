/*
 * Supplies the KotlinType of a receiver.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ReceiverTypeProvider {
    KotlinType getReceiverType();
}
