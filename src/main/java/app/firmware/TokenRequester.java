/*
 * Declares one call turning two strings into a LocalOtaInProgressState.
 */
package app.firmware;

import app.setup.LocalOtaInProgressState;

public interface TokenRequester {
    LocalOtaInProgressState requestToken(String str, String str2);
}
