/*
 * Hands its ComposeContext to ShellWrapperBase and defines nothing further.
 */
package app.shell;

import app.events.ComposeContext;

public final class ShellWrapperSecondary extends ShellWrapperBase {

	public ShellWrapperSecondary(final ComposeContext composeContext) {
		super(composeContext);
	}

}
