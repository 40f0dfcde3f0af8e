/*
 * Stateless auth event shared through INSTANCE; a kind-0 AuthFlowDispatcher turns it into a
 * GuestSessionCacheDisabler flow.
 */
package app.auth;

public final class ResetPasswordAction extends AuthAction {
	public static final ResetPasswordAction INSTANCE = new ResetPasswordAction();
}
