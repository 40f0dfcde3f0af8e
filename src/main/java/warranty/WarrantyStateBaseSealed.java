/*
 * An empty abstract base implementing ViewState, extended by WarrantyError and WarrantySuccess.
 */
package warranty;

import state.ViewState;

public abstract class WarrantyStateBaseSealed implements ViewState {
}
