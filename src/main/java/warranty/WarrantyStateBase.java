package warranty;

import care.scheduler.ViewState;

/**
 * Common base for warranty view states.
 */
public abstract class WarrantyStateBase implements ViewState {
}
