/*
 * A single-method test of some data against a MessageValidator.
 */
package app.storage;

import reporting.MessageValidator;

public interface ResultMatcher {

    boolean matches(MessageValidator validator, Object data);
}
