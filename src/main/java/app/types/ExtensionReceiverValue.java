package app.types;

import typecheck.ErasedUpperBound;

import descriptors.ReceiverValue;

import declarations.Declaration;

import receivers.BaseCommandHandler;

public final class ExtensionReceiverValue extends BaseCommandHandler {
    public final ReceiverValue receiver;
    public ExtensionReceiverValue(Declaration declaration,
                                  ErasedUpperBound type) {
        super(type);
        // The check runs after super(type), so a null type has already been passed to the
        // superclass before this exception.
        if (type == null) {
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>"));
        } else {
            // The cast fails with ClassCastException unless the declaration is a ReceiverValue.
            this.receiver = (ReceiverValue)declaration;
        }
    }

    public String toString() {
        return this.getReceiverType() + ": Ext {" + this.receiver + "}";
    }
}
