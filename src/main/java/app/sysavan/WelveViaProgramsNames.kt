package app.sysavan

import welvevia.WelveViaChildNode

// The program menu (MenuScreen) names the programs list's view model and state thus.

/** The programs list's view model. */
typealias WelveViaProgramsViewModel = WelveViaProgramsV2ViewModel

/** The programs list's state. */
typealias WelveViaProgramsState = WelveViaProgramsV2ViewState

/** The menu's title: the top bar's title. */
val WelveViaProgramsV2ViewState.title: String get() = topBarTitle

/** The menu's categories: the nodes at the current level, each with its programs as children. */
val WelveViaProgramsV2ViewState.groups: List<WelveViaChildNode> get() = nodesList
