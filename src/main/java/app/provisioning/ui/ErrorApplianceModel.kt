package app.provisioning.ui

/**
 * How the appliance list shows an appliance that failed to connect during its setup: the same
 * thing as [app.cloud.model.ui.ConnectionErrorUiModel].
 */
typealias ErrorApplianceModel = app.cloud.model.ui.ConnectionErrorUiModel
