/*
 * Stateless auth event shared through INSTANCE; a kind-0 AuthFlowDispatcher turns it into a
 * GuestSessionEmitter flow.
 */
package app.auth;

public final class LogoutAction extends AuthAction {
	public static final LogoutAction INSTANCE = new LogoutAction();
}
