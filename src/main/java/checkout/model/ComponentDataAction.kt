/*
 * Wraps the action data a component produced as a view action.
 */
package checkout.model

import com.adyen.checkout.components.core.ActionComponentData

class ComponentDataAction(val data: ActionComponentData) : ViewAction()
