/*
 * A receiver value that holds only a KotlinType and no descriptor. toString prints "{Transient} :
 * " followed by the type.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientReceiverValue extends AbstractReceiverValue {
    public String toString() {
        return "{Transient} : " + this.getType();
    }

    public TransientReceiverValue(KotlinType receiverType) {
        super(receiverType, null);
    }
}
