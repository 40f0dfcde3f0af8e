package device

/**
 * The appliance source that the appliance-data screen is built with (app.di8.DefinitionFactory,
 * entry 25, hands the ApplianceSource it resolves to ApplianceDataViewModel, which passes it on to
 * the screen's use cases). app.store2.ProbeUseCases and app.store2.StoreResetHandler keep it under
 * this name. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface DeviceOptions
