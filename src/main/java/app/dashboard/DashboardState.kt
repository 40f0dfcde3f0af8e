package app.dashboard

/**
 * The dashboard's state as app.country.select.ContentBridge hands it to
 * app.ui10.DashboardScreens.DashboardContent. No file reads a member of it, so it has none.
 */
class DashboardState
