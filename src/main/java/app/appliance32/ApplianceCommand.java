package app.appliance32;

import reducer.Action;

/**
 * Base type for actions that carry no label.
 */
public abstract class ApplianceCommand implements Action {
}
