/*
 * Stateless auth event shared through INSTANCE; a kind-0 AuthFlowDispatcher turns it into a
 * GuestSessionCacheEnabler flow.
 */
package app.auth;

public final class SwitchAccountAction extends AuthAction {
	public static final SwitchAccountAction INSTANCE = new SwitchAccountAction();
}
