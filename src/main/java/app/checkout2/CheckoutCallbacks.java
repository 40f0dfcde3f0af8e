/*
 * Joins five checkout listener and state interfaces into one type, adding no members of its own.
 */
package app.checkout2;

import app.checkout.listeners.AccountAlertState;
import app.checkout.listeners.ApplianceRemoval;
import app.checkout.listeners.ApplianceRequest;
import app.checkout.listeners.RoutineListState;
import app.checkout.state.CommandSource;

public interface CheckoutCallbacks extends AccountAlertState, RoutineListState, ApplianceRequest, CommandSource, ApplianceRemoval {}
