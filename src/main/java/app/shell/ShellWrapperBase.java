/*
 * Gives the shell wrappers a shared abstract parent that forwards the ComposeContext to
 * BaseEventViewModel.
 */
package app.shell;

import app.events.ComposeContext;

import app.appliance.viewmodel.BaseEventViewModel;

public abstract class ShellWrapperBase extends BaseEventViewModel {

	public ShellWrapperBase(final ComposeContext composeContext) {
		super(composeContext);
	}

}
