package app.step

/**
 * A divider between two steps as app.coroutine7.DispatchLambda (kind 19) hands it to
 * app.ui11.DividerComposable.StepDivider. No file reads a member of it, so it has none.
 */
class StepDividerData
