/*
 * Auth event carrying one flag, compared and hashed by that flag alone. A kind-0
 * AuthFlowDispatcher sends it to CacheClearer whatever the flag's value.
 */
package app.auth;

public final class UserIsAuthenticated extends AuthAction {
	public final boolean userIsAuthenticated;

	public UserIsAuthenticated(boolean userIsAuthenticated) {
		this.userIsAuthenticated = userIsAuthenticated;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof UserIsAuthenticated)) return false;
		return userIsAuthenticated == ((UserIsAuthenticated) other).userIsAuthenticated;
	}

	@Override
	public int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		return Boolean.hashCode(userIsAuthenticated);
	}

	@Override
	public String toString() {
		return "UserIsAuthenticated(userIsAuthenticated=" + userIsAuthenticated + ")";
	}
}
