/*
 * Carries a secondary screen state as a view action.
 */
package checkout.model

import screen.ScreenState

class SecondaryStateAction(val state: ScreenState) : ViewAction()
