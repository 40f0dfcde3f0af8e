package app.types;

import typecheck.ErasedUpperBound;

/**
 * Supplies the erased upper-bound type of a receiver.
 */
public interface ReceiverTypeProvider {
    ErasedUpperBound getReceiverType();
}
