/*
 * A receiver value for a Kotlin extension call. It pairs a receiver type with the declaring
 * CallableDescriptor. toString renders it as the type, then ": Ext {", then the descriptor, then a
 * closing brace.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ExtensionReceiverValue extends AbstractReceiverValue {
    public final CallableDescriptor receiver;
    public ExtensionReceiverValue(CallableDescriptor declaration,
                                  KotlinType type) {
        super(type, null);
        // The super call runs before this check, so a null type is handed to the superclass first
        // and only then rejected here with IllegalArgumentException. The declaration is not
        // checked and may be null.
        if (type == null) {
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>"));
        } else {
            // The extension's declaration is kept as it is (toString shows it).
            this.receiver = declaration;
        }
    }

    public String toString() {
        return this.getType() + ": Ext {" + this.receiver + "}";
    }
}
