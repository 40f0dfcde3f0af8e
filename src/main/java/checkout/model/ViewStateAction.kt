/*
 * Carries the main screen state as a view action.
 */
package checkout.model

import screen.ScreenState

class ViewStateAction(val state: ScreenState) : ViewAction()
