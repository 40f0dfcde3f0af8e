/*
 * An empty abstract base implementing ViewState, giving its subclasses a shared type.
 */
package warranty;

import state.ViewState;

public abstract class WarrantyStateBase implements ViewState {
}
