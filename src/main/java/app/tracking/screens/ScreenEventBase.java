/*
 * Thin base that forwards a screen name to BaseCommandHandler and adds nothing.
 */
package app.tracking.screens;

import tracking.BaseCommandHandler;

public abstract class ScreenEventBase extends BaseCommandHandler {
    public ScreenEventBase(String name) {
        super(name);
    }
}
