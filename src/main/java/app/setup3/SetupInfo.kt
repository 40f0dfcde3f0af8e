package app.setup3

import app.setup2.SetupState
import wifi.state.WifiNetworkInfo

/** The network the setup shows the user for this state (see [SetupStateMapper.createInfo]). */
fun SetupState.createInfo(): WifiNetworkInfo? = SetupStateMapper.createInfo(this)
