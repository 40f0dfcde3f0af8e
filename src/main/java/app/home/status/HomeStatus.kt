package app.home.status

import app.ui.ac.AcHomeState

/** The home's status as the top bar shows it. */
enum class HomeStatus { Ready, Refreshing }

/** Refreshing while the home's appliance list loads, else ready. */
fun homeStatus(state: AcHomeState): HomeStatus =
    if (state.data.home.isRefreshing) HomeStatus.Refreshing else HomeStatus.Ready

/** The drawable of [status], named like it (null where the app has none). */
fun statusIcon(status: HomeStatus): Int? = app.ui11.ImageResources.drawableId(status.name)
