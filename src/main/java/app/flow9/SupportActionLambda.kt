/*
 * Routes a support action to one of three handlers: composing a feedback email, opening a fixed
 * support login URI, or fetching and opening an accessibility statement page. The handlers reach
 * outside only through the FlowHandler's client, repository and mapper. Only the statement path
 * suspends, and if it fails it logs an error and sends ApplianceFlag on the fallback channel so
 * the caller can react.
 */
package app.flow9

import app.flow.CommandChannel
import app.connectivity2.AppContext
import app.connectivity2.DeviceInfoProvider
import app.wellbeing.reducer.Action2

suspend fun supportAction(action: Action2, services: FlowHandler, fallback: CommandChannel) {
    when (action) {
        MenuOptionKindD -> handleCommunicateByEmail(services)
        RoutineListState -> handleGoToATSSRedirection(services)
        AccountAlertState -> handleOpeningStatementUrl(services, fallback)
        else -> {
            /* No-op */
        }
    }
}

private suspend fun handleOpeningStatementUrl(services: FlowHandler, fallback: CommandChannel) {
    val response = services.client.fetchStatement()
    // A failed response, null data, or a null or blank url all fall through to the
    // log-and-fallback steps below.
    if (response.success) {
        val accessibilityStatementUrl = response.data?.url
        if (!accessibilityStatementUrl.isNullOrBlank()) {
            services.repository.openWebPage(accessibilityStatementUrl)
            return
        }
    }
    services.mapper.logError("Failed to load accessibility statement URL")
    fallback.send(ApplianceFlag)
}

private fun handleGoToATSSRedirection(services: FlowHandler) {
    services.repository.openUri("https://support.example/login")
}

private fun handleCommunicateByEmail(services: FlowHandler) {
    val deviceInfo = DeviceInfoProvider.appVersion()
    val osVersion = DeviceInfoProvider.osVersion()
    val orderPrefix = "OneApp app feedback"
    val noteInstruction = "\n\n\nNote: Please include a screenshot of your Product Information found under Device Information."
    val ccEmail = "AppTeam@support.example"
    val appVersionPrefix = "App version: "
    val osPrefix = "OS: android"
    val osVersionPrefix = "OS Version: "

    val locale = AppContext.locale()
    // The body starts with three blank lines and the screenshot note, then one line each for app
    // version, the fixed OS name, OS version and locale.
    val message = buildString {
        append(noteInstruction)
        append("\n")
        append(appVersionPrefix)
        append(deviceInfo)
        append("\n")
        append(osPrefix)
        append("\n")
        append(osVersionPrefix)
        append(osVersion)
        append("\n")
        append("Locale: ")
        append(locale)
        append("\n")
    }
    services.repository.openUri("mailto:?subject=$orderPrefix&body=$message&to=$ccEmail")
}
