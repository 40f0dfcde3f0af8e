/*
 * Concrete ApplianceState2 that also implements SetupListener, adding no members.
 */
package app.setup2;

public final class ApplianceStateImpl extends ApplianceState2 implements SetupListener {
}
