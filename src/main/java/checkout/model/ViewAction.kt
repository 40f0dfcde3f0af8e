package checkout.model

/**
 * One thing the checkout view model asks its view to do: show a screen state
 * ([ViewStateAction], [SecondaryStateAction]) or hand on what a payment component returned
 * ([ComponentDataAction]).
 */
abstract class ViewAction
