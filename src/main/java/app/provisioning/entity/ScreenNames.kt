package app.provisioning.entity

import app.appliance.model2.ScreenContent
import app.setup.SetupStep

/**
 * The setup step that the cloud's screen name [screenName] stands for: the step of the
 * [ApplianceScreen] that lists that name ("6.0TurnonApplianceYellow" gives TURN_ON_APPLIANCE),
 * matched as written; a name that no screen lists gives the idle step, [SetupStep.S0_NONE], the
 * step a [ScreenContent] starts from.
 */
fun ScreenContent.Companion.resolve(screenName: String): SetupStep =
    ApplianceScreen.getEntries().firstOrNull { screenName in it.values }?.screenStateIdentifier ?: SetupStep.S0_NONE
