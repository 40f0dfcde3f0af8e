/*
 * Abstract setup step type that adds nothing to ApplianceState.
 */
package app.setup;

public abstract class AbstractSetupStep extends ApplianceState {
}
