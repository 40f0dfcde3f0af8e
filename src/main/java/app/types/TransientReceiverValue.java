package app.types;

import typecheck.ErasedUpperBound;

import receivers.BaseCommandHandler;

/**
 * A receiver value that holds only its type; toString shows it as transient.
 */
public final class TransientReceiverValue extends BaseCommandHandler {
    public String toString() {
        return "{Transient} : " + this.getReceiverType();
    }

    public TransientReceiverValue(ErasedUpperBound receiverType) {
        super(receiverType);
    }
}
