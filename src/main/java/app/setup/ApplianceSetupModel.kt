package app.setup

/**
 * An appliance setup shown as pages, one [AppliancePageModel] a page (app.coroutine.timed.ScreenContentLambda,
 * kind 2, draws the page at the pager's index).
 */
data class ApplianceSetupModel(val pages: List<AppliancePageModel>)
