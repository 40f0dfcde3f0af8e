/*
 * Stateless auth event shared through INSTANCE; a kind-0 AuthFlowDispatcher turns it into an
 * AuthStatusHandler flow.
 */
package app.auth;

public final class LoginAction extends AuthAction {
	public static final LoginAction INSTANCE = new LoginAction();
}
