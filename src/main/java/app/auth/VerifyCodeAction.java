/*
 * Stateless auth event shared through INSTANCE; a kind-0 AuthFlowDispatcher turns it into a
 * SessionRefreshEmitter flow.
 */
package app.auth;

public final class VerifyCodeAction extends AuthAction {
	public static final VerifyCodeAction INSTANCE = new VerifyCodeAction();
}
