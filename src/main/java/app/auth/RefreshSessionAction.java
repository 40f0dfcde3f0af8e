/*
 * Stateless auth event exposed as the shared INSTANCE; it carries no data.
 */
package app.auth;

public final class RefreshSessionAction extends AuthAction{
	public static final RefreshSessionAction INSTANCE = new RefreshSessionAction();
}
