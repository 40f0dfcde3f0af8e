/*
 * Forwards its ComposeContext to ShellWrapperBase and adds no behaviour of its own.
 */
package app.shell;

import app.events.ComposeContext;

public final class ShellWrapperPrimary extends ShellWrapperBase {

	public ShellWrapperPrimary(final ComposeContext composeContext) {
		super(composeContext);
	}

}
