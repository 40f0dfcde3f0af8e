/*
 * Abstract setup screen type adding no members to ApplianceSetupScreen.
 */
package app.setup;

public abstract class Screen extends ApplianceSetupScreen {
}
