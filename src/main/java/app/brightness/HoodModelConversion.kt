package app.brightness

/**
 * The hood [HoodModel2] (the shape the appliance list's mapper, hood.state.HoodStateMapper, builds and
 * the store keeps) in the shape the hood's manager and screens read ([HoodModel]): the same hood, its
 * identity, product data, fan, light, filters, timers, clock and the capabilities' values it holds.
 */
fun HoodModel2.toHoodModel(): HoodModel = HoodModel(
    id = id,
    name = name,
    type = type,
    created = created,
    calneTec = calneTec,
    connectionState = connectionState,
    imageName = imageName,
    alerts = alerts,
    serialNumber = serialNumber,
    productCode = productCode,
    brand = brand,
    softwareVersion = softwareVersion,
    hardwareVersion = hardwareVersion,
    timeToEnd = timeToEnd,
    hoodCharcFilterTimer = hoodCharcFilterTimer,
    tvocPrep = tvocPrep,
    tvocFilterTime = tvocFilterTime,
    autosenseEnabled = autosenseEnabled,
    autoSwitchOff = autoSwitchOff,
    autosenseControl = autosenseControl,
    greaseFilterTimer = greaseFilterTimer,
    lightIntensity = lightIntensity,
    lightColorTemperature = lightColorTemperature,
    targetDuration = targetDuration,
    fanLevel = fanLevel,
    localTimeOffset = localTimeOffset,
    languages = languages,
    timeToEndText = timeToEndText,
    timezoneDatabaseName = timezoneDatabaseName,
    hasProductLight = hasProductLight,
    filterToggle = filterToggle,
    hoodFanLevels = hoodPrograms.orEmpty(),
    hoodSyncClockIsSupported = hoodSyncClockIsSupported,
    isDrawerClosed = isDrawerClosed,
    state = usage,
    filterCharc = filterCharc,
    filterGrease = filterGrease,
)
