/*
 * Marker subtype of ErrorInfo that the OCP appliance error classes implement.
 */
package app.error2;

import app.errors2.ErrorInfo;

public interface ApplianceError extends ErrorInfo {
}
