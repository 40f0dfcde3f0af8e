/*
 * Subtype of ErrorInfo that adds no methods; every error class here except PairingError implements
 * it.
 */
package app.errors2;

public interface ErrorDescriptor extends ErrorInfo {}
