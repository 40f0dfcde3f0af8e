/*
 * Passes its ComposeContext straight to ShellWrapperBase and adds nothing else.
 */
package app.shell;

import app.events.ComposeContext;

public final class ShellWrapperFinal extends ShellWrapperBase {

	public ShellWrapperFinal(final ComposeContext composeContext) {
		super(composeContext);
	}

}
