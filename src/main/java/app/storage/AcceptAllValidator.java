package app.storage;

import reporting.MessageValidator;

/**
 * Validator that accepts all messages
 */
public final class AcceptAllValidator implements MessageValidator {
    /**
     * Always returns true, whatever the message, including an empty one.
     */
    @Override
    public boolean validate(byte[] message) {
        return true;
    }
}
