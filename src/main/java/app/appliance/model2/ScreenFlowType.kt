package app.appliance.model2

/**
 * The kind of setup flow a stored provisioning appliance went through (its serializer decodes
 * an [ApplianceCategory]), as [ScreenFlowState.flowType] holds it.
 */
typealias ScreenFlowType = ApplianceCategory

/**
 * The provisioning phase kind of a stored provisioning appliance (its serializer decodes a
 * [SetupPhase]), as [ScreenFlowState.applianceType] holds it.
 */
typealias ProvisioningApplianceType = SetupPhase
