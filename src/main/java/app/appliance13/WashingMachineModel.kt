package app.appliance13

/**
 * A washing machine among the appliance models (seen only as a type: checks, parameters and
 * casts); it declares nothing beyond [ApplianceModel].
 */
interface WashingMachineModel : ApplianceModel
