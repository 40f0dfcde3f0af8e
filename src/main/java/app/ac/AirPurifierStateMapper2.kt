/*
 * Turns wellbeing air purifier data into WellbeingPurifier models and folds newer data into stored
 * ones. withEntity builds a fresh model from a WellbeingPurifierA9Entity, withCharge merges a
 * second WellbeingPurifier into a stored one, and withLines applies a batch of MetricsEntity
 * name/value lines. updateSchedule and updateScheduleRange each edit a single sensor entry. The
 * three builders share one order: errors first, then hasActiveError, then the operation state from
 * factory.resolveState, and only then the button, mode, power, base and switch states, which all
 * take that operation state and error list as input. The class keeps no state beyond its two
 * collaborators, so each call returns a new or copied model.
 */
package app.ac

import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ApplianceStateMapper as ApplianceStateMapper2
import app.observer.Observer
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.Capabilities
import app.codec.DefaultValues
import L7.ApplianceEntity
import app.socket2.MetricsEntity
import app.payments.ops.PaymentOperations
import app.properties.DeviceProperty
import wellbeing2.WellbeingPurifierA9Entity
import wellbeing2.WellbeingPurifierA9Reported
import sensors.ErrorLists
import app.ui10.MenuItemBuilder as SensorValues
import app.ui10.Temperature
import app.home.product.SignalQuality
import app.ac.StateResolver
import util.ValueParser
import wellbeing.ConnectionStatusLevel
import market.Market
import wellbeing.ConnectionState as OperationState
import wellbeing.Period
import wellbeing.PurifierCapabilities
import wellbeing.RegionResolver
import wellbeing.ScheduleEditor
import wellbeing.SensorErrorCode
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.Visibility
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierTaskCapabilities
import wellbeing.FanMode as WorkMode

internal class AirPurifierStateMapper2(val helper: ApplianceStateMapper2, val factory: ApplianceDisplayProvider) : PaymentOperations, ScheduleEditor {
	/**
	 * Returns the given appliance unchanged; capabilities is not read.
	 */
	override fun withOrigin(appliance: Appliance?, capabilities: Capabilities): Appliance? = appliance

	/**
	 * Both arguments must be WellbeingPurifier, since the plain casts throw ClassCastException
	 * otherwise. Most fields take the source value when it is non-null and fall back to the
	 * current one.
	 */
	override fun withCharge(current: Appliance, source: Appliance): Appliance {
		val old = current as WellbeingPurifier
		val update = source as WellbeingPurifier

		val newConnectionState = update.connectionState
		// Errors for the new connection state are merged with the source's errors, and that result
		// is then merged with the stored errors, so older errors stay in the list.
		val unavailableErrors = ApplianceDisplayProvider.buildUnavailableError(newConnectionState)
		val allErrors = ApplianceDisplayProvider.mergeErrors(update.errors, unavailableErrors)
		val mergedErrors = ApplianceDisplayProvider.mergeErrors(old.errors, allErrors)
		// True only when at least one merged error has Active severity; an empty list gives false.
		val hasActiveError = mergedErrors.isNotEmpty() && mergedErrors.any { it.severity == ConnectionStatusLevel.Active }
		val resolvedConnectionState = old.connectionState.merge(newConnectionState)
		val firmwareVersion = StateResolver.chooseString(old.firmwareVersion, update.firmwareVersion)
		val workMode = old.workMode.merge(update.workMode)
		val createdAt = update.created
		// A missing creation date arrives as the default date; the stored one is kept then.
		val created = StateResolver.chooseDate(old.created, createdAt.takeIf { it != DefaultValues.date })
		// The operation state needs the merged connection state, work mode, error flag, firmware
		// and creation date, so all of these must be computed before this call.
		val operationState = factory.resolveState(old.state, resolvedConnectionState, workMode, hasActiveError, firmwareVersion, created, old.id)

		// The five resolve calls all read the same merged work mode, the new operation state and
		// the merged errors, so they stay consistent with each other.
		val resolvedButtons = ApplianceStateMapper2.resolveButtonStates(workMode, operationState, mergedErrors)
		val operationMode = ApplianceStateMapper2.resolveModeState(workMode, operationState, mergedErrors)
		val isPowerOn = ApplianceStateMapper2.resolvePowerState(workMode, operationState, mergedErrors)
		val resolvedAvailability = Visibility.Visible
		val isBaseOnline = ApplianceStateMapper2.resolveBaseState(operationState, mergedErrors)
		// The source's capabilities win; when both are null, the humidity, VOC and ionizer flags
		// below all default to false.
		val wellbeingCapabilities = update.capabilities ?: old.capabilities
		val switchState = ApplianceStateMapper2.resolveSwitchState(workMode, operationState, mergedErrors, wellbeingCapabilities?.hasHumidity ?: false)

		// For example, capabilities with hasVocSensor true give Visible, while null capabilities
		// give Invisible.
		val visibility = if (wellbeingCapabilities?.hasVocSensor ?: false) resolvedAvailability else Visibility.Invisible
		val sensors = update.sensorValues
		// Only the first sample of a type counts; later samples of the same type are ignored.
		fun valueOf(type: SensorType): Float? = sensors.firstOrNull { it.type == type }?.value
		// A reading missing from the source's samples is passed on as Float.MIN_VALUE, the
		// smallest positive float, not as zero.
		val pm1 = valueOf(SensorType.PM1) ?: Float.MIN_VALUE
		val pm25 = valueOf(SensorType.PM2_5) ?: Float.MIN_VALUE
		val pm10 = valueOf(SensorType.PM10) ?: Float.MIN_VALUE
		val humidity = valueOf(SensorType.Humidity) ?: Float.MIN_VALUE
		val temperature = valueOf(SensorType.Temp) ?: Float.MIN_VALUE
		val tvoc = valueOf(SensorType.TVOC) ?: Float.MIN_VALUE
		val canCtrlPlasma = wellbeingCapabilities?.canUserChangeIonizer ?: false
		// An empty list is passed as the existing dimensions here, so the result is built only
		// from the readings given in this call.
		val sensorValues = helper.createDimensions(emptyList(), old.type, update.market, workMode, mergedErrors, update.calneTec, pm1, pm25, pm10, humidity, temperature, tvoc, canCtrlPlasma, created)
		// The PM2.5 entry's level is what drives the air quality summary; with no PM2.5 entry the
		// level is null.
		val pm25Value = SensorValues.pickSensor(sensorValues, SensorType.PM2_5)
		val level = pm25Value?.level
		val location = old.market
		val resolvedMarket = location.merge(update.market)
		val calneTec = update.calneTec
		val airQuality = factory.buildAirQuality(old.type, calneTec?.region, level, resolvedMarket, SensorType.PM2_5, wellbeingCapabilities?.canUserChangeIonizer ?: false)

		val shortName = StateResolver.chooseString(old.name, update.name)
		val market = location.merge(update.market)
		val speed = update.fanSpeed
		// If clampLevel changes the reported speed, for example 12 to 9, the stored speed is kept.
		// If it returns the reported value unchanged, that value is used.
		val fanSpeed = ApplianceDisplayProvider.clampLevel(old.type, speed)
		val fanSpeedValue = if (fanSpeed != speed) old.fanSpeed else fanSpeed
		val uiLightOn = update.uiLight ?: old.uiLight
		val purifierSafetyLockOn = update.safetyLock ?: old.safetyLock
		val ionizerValue = update.ionizer ?: old.ionizer
		val signalStrength = old.signalStrength.merge(update.signalStrength)
		val filter = update.filterStatus ?: old.filterStatus
		// Copies the stored model with these fields replaced; isOwner is taken from the source
		// with no fallback.
		return old.with(
			name = shortName,
			created = created,
			connectionState = resolvedConnectionState,
			isOwner = update.isOwner,
			errors = mergedErrors,
			state = operationState,
			market = market,
			firmwareVersion = firmwareVersion,
			workMode = workMode,
			buttonState = resolvedButtons,
			fanSpeed = fanSpeedValue,
			modeState = operationMode,
			safetyLock = purifierSafetyLockOn,
			baseState = isBaseOnline,
			ionizer = ionizerValue,
			switchState = switchState,
			vocVisibility = visibility,
			signalStrength = signalStrength,
			airQuality = airQuality,
			sensorValues = sensorValues,
			capabilities = wellbeingCapabilities,
			hasActiveError = hasActiveError,
			uiLight = uiLightOn,
			powerState = isPowerOn,
			visibility = resolvedAvailability,
			filterStatus = filter,
		)
	}

	/**
	 * A null appliance gives null, and a missing entry of this type returns the appliance
	 * unchanged. Otherwise every entry of that type is replaced by a copy of the first one found,
	 * with its value set from newValue, for example 42 becoming 42.0f.
	 */
	override fun updateSchedule(appliance: Appliance?, valueType: SensorType, newValue: Int): Appliance? {
		val unit = (appliance as WellbeingPurifier?) ?: return null
		val info = unit.sensorValues.find { it.type == valueType }
			?: return unit
		val updated = info.copy(value = newValue.toFloat())
		return unit.copy(sensorValues = unit.sensorValues.map {
			if (it.type == valueType) updated else it
		})
	}

	/**
	 * Elements that are not SensorSample are dropped silently from both lists before use.
	 */
	override fun updateScheduleRange(appliance: Appliance?, indoorSamples: List<*>, outdoorSamples: List<*>, valueType: SensorType, period: Period): Appliance? {
		val indoorValues = indoorSamples.filterIsInstance<SensorSample>()
		val outdoorValues = outdoorSamples.filterIsInstance<SensorSample>()
		val unit = (appliance as WellbeingPurifier?) ?: return null
		val info = unit.sensorValues.find { it.type == valueType }
			?: return unit
		// Only indoor samples are scaled through Temperature.scale; outdoor samples are stored as
		// given.
		val srcList = indoorValues.map { it.copy(value = Temperature.scale(it.value, 9500f)) }
		// Both histories are copied into new HashMaps, so the entry's own maps are never mutated.
		// Only the slot for this period is replaced, and the other periods are kept.
		val indoor = HashMap(info.indoorHistory)
		indoor[period] = srcList
		val outdoor = HashMap(info.outdoorHistory)
		outdoor[period] = outdoorValues
		// The indoor map is stored as colorRanges and the outdoor map as rangeLabels.
		val info2 = info.copy(colorRanges = indoor, rangeLabels = outdoor)
		return unit.copy(sensorValues = unit.sensorValues.map {
			if (it.type == valueType) info2
			else it
		})
	}

	/**
	 * Returns null when the entity is not a WellbeingPurifierA9Entity, or when its applianceId,
	 * its applianceData or that data's name is null.
	 */
	override fun withEntity(source: ApplianceEntity, calneTec: CalneTec?, observer: Observer?): Appliance? {
		val entity = source as? WellbeingPurifierA9Entity
			?: return null
		val applianceId = entity.applianceId ?: return null
		val applianceData = entity.applianceData ?: return null
		if (applianceData.name == null) return null
		val type = ApplianceType.parse(applianceData.type)
		val properties = entity.properties
		val reported = properties?.reported
		val connectionState = ConnectionState.parse(entity.connectionState)
		val pm25 = reported?.pm25
		// reported may be null here, so buildErrorItems receives null reported data and pm25 for
		// an entity without properties.
		val errors = helper.buildErrorItems(reported, connectionState, pm25)
		val hasActiveError = errors.isNotEmpty() && errors.any { it.severity == ConnectionStatusLevel.Active }
		// The filter status is computed as available unless the errors contain
		// SensorErrorCode.Unavailable.
		val filterStatus = ApplianceStateMapper2.toFilterStatus(reported, !ErrorLists.containsError(errors, SensorErrorCode.Unavailable))
		val firmwareVersion = reported?.firmwareVersion ?: ""
		val workMode = WorkMode.parse(reported?.workMode)
		// A missing creation date becomes DefaultValues.date, the same value withCharge treats as
		// missing.
		val created = applianceData.created ?: DefaultValues.date
		// There is no earlier model, so state resolution starts from Unknown.
		val initialState = OperationState.Unknown
		val operationState = factory.resolveState(initialState, connectionState, workMode, hasActiveError, firmwareVersion, created, applianceId)

		val resolvedButtons = ApplianceStateMapper2.resolveButtonStates(workMode, operationState, errors)
		val operationMode = ApplianceStateMapper2.resolveModeState(workMode, operationState, errors)
		val isPowerOn = ApplianceStateMapper2.resolvePowerState(workMode, operationState, errors)
		val resolvedAvailability = Visibility.Visible
		val isBaseOnline = ApplianceStateMapper2.resolveBaseState(operationState, errors)
		val sensorCapabilities = reported?.capabilities
		// Each capability flag is true only when the matching reported sub-object is present. The
		// remaining positions are fixed at 0 or false, and the argument order must match
		// PurifierCapabilities' constructor.
		val reportedCapabilities = if (sensorCapabilities != null) {
			PurifierCapabilities(
				0,
				0,
				sensorCapabilities.pm10Sensor != null,
				false,
				sensorCapabilities.vocSensor != null,
				false,
				sensorCapabilities.filterSettings != null,
				sensorCapabilities.fanSettings != null,
				false,
			)
		} else {
			null
		}
		val capabilities = ApplianceStateMapper2.buildCapabilities(reportedCapabilities, filterStatus)
		// The fan speed range for tasks is fixed at 1 to 9 and is not read from the entity.
		val sensorConfig = WellbeingPurifierTaskCapabilities(minFanSpeed = 1, maxFanSpeed = 9)
		val switchState = ApplianceStateMapper2.resolveSwitchState(workMode, operationState, errors, capabilities.hasHumidity)

		// The market is derived from calneTec alone; the same call is repeated for the air quality
		// below.
		val market = regionOf(calneTec)
		// Unlike withCharge, missing readings become 0f here, and the ionizer flag is passed as
		// false.
		val sensorValues = helper.createDimensions(emptyList(), type, market, workMode, errors, calneTec, reported?.pm1 ?: 0f, reported?.pm25 ?: 0f, reported?.pm10 ?: 0f, reported?.humidity ?: 0f, reported?.temperature ?: 0f, reported?.tvoc ?: 0f, false, created)

		val pm25Value = SensorValues.pickSensor(sensorValues, SensorType.PM2_5)
		val level = pm25Value?.level
		val airQualityMarket = regionOf(calneTec)
		val airQuality = factory.buildAirQuality(type, calneTec?.region, level, airQualityMarket, SensorType.PM2_5, false)

		val shortName = applianceData.name ?: ""
		val reportedFanSpeed = reported?.fanSpeed
		// The clamped speed is used directly, because there is no stored speed to fall back to.
		val fanSpeedValue = ApplianceDisplayProvider.clampLevel(type, reportedFanSpeed)
		val uiLight = reported?.uiLight
		val safetyLock = reported?.safetyLock
		val ionizer = reported?.ionizer
		val signalStrength = SignalQuality.fromName(reported?.signalStrength)
		// The arguments are positional, so their order must match WellbeingPurifier's declaration.
		// resolvedAvailability fills two positions, and the two string literals are passed as they
		// stand.
		return WellbeingPurifier(
			applianceId,
			shortName,
			type,
			created,
			calneTec,
			connectionState,
			false,
			"iconHimalayaAirPurifier",
			errors,
			operationState,
			RegionResolver.findRegion(calneTec),
			firmwareVersion,
			"bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
			workMode,
			resolvedButtons,
			fanSpeedValue,
			operationMode,
			safetyLock,
			isBaseOnline,
			ionizer,
			switchState,
			resolvedAvailability,
			signalStrength,
			airQuality,
			sensorValues,
			capabilities,
			hasActiveError,
			null,
			sensorConfig,
			uiLight,
			isPowerOn,
			resolvedAvailability,
			filterStatus,
		)
	}

	/**
	 * current must be a WellbeingPurifier. Lines that are not MetricsEntity, and names
	 * DeviceProperty.from does not recognise, are skipped.
	 */
	override fun withLines(current: Appliance, lines: java.util.ArrayList<*>, observer: Observer?): Appliance {
		val list = lines.filterIsInstance<MetricsEntity>()
		val update = current as WellbeingPurifier
		// This fresh object gathers only the values present in this batch, and the merges below
		// fall back to the stored model for anything it lacks.
		val reported = WellbeingPurifierA9Reported()
		var connectionState: ConnectionState? = null
		var workMode: WorkMode? = null
		// These counters act as 0/1 flags that pick which part of the model is rebuilt after the
		// loop.
		var sensorsChanged = 0
		var statusChanged = 0
		var signalStrength: SignalQuality? = null
		var connectionChanged = 0
		for (line in list) {
			val property = DeviceProperty.from(line.name)
				?: continue
			val value = line.value
			// branches follow the ordinals of DeviceProperty
			when (property.ordinal) {
				0 -> {
					connectionState = ConnectionState.parse(value)
				}

				1 -> {
					reported.firmwareVersion = value
				}

				2 -> {
					workMode = WorkMode.parse(value)
				}

				3 -> {
					reported.fanSpeed = ValueParser.parseIntOrMin(value)
				}

				4 -> {
					// String.toBoolean is true only for "true" in any letter case; any other text
					// gives false.
					reported.safetyLock = value.toBoolean()
				}

				5 -> {
					reported.uiLight = value.toBoolean()
				}

				6 -> {
					reported.ionizer = value.toBoolean()
				}

				7 -> {
					signalStrength = SignalQuality.fromName(value)
				}

				10 -> {
					reported.pm25 = ValueParser.parseFloatOrMin(value)
				}

				11 -> {
					reported.pm1 = ValueParser.parseFloatOrMin(value)
				}

				12 -> {
					reported.pm10 = ValueParser.parseFloatOrMin(value)
				}

				13 -> {
					reported.tvoc = ValueParser.parseFloatOrMin(value)
				}

				15 -> {
					reported.humidity = ValueParser.parseFloatOrMin(value)
				}

				16 -> {
					reported.temperature = ValueParser.parseFloatOrMin(value)
				}

				43 -> {
					reported.doorOpenA9 = value.toBoolean()
				}

				44 -> {
					reported.filterLifeA9 = ValueParser.parseIntOrMin(value)
				}

				45 -> {
					reported.filterTypeA9 = ValueParser.parseIntOrMin(value)
				}

				46 -> {
					reported.errPM25A9 = value.toBoolean()
				}

				47 -> {
					reported.errTVOCA9 = value.toBoolean()
				}

				48 -> {
					reported.errTempHumidityA9 = value.toBoolean()
				}

				49 -> {
					reported.errFanMtrA9 = value.toBoolean()
				}

				50 -> {
					reported.errCommSensorDisplayBrdA9 = value.toBoolean()
				}

				51 -> {
					reported.errRFIDA9 = value.toBoolean()
				}

				else -> {

				}
			}
			// The flags are set for every recognised property, including ordinals with no branch
			// above. When a property repeats in the batch, the last line's value wins.
			if (property.affectsSensors()) sensorsChanged = 1
			if (property.affectsStatus()) statusChanged = 1
			// Only a connection state line sets this flag.
			if (property in listOf(DeviceProperty.CONNECTION_STATE)) connectionChanged = 1
		}
		// Falls back to the stored connection state when the batch has no connection line.
		var resolvedConnectionState = connectionState ?: update.connectionState
		val mergedWorkMode = update.workMode.merge(workMode)
		// Sensor or status data arriving while the stored state is Disconnected moves it to
		// Connecting, before errors and the operation state are derived from it.
		if (sensorsChanged != 0 || statusChanged != 0) {
			if (resolvedConnectionState == ConnectionState.Disconnected) {
				resolvedConnectionState = ConnectionState.Connecting
			}
		}
		val pm25 = reported.pm25
		// New errors come only from this batch's values and are then merged with the stored
		// errors.
		val newErrors = helper.buildErrorItems(reported, resolvedConnectionState, pm25)
		val allErrors = ApplianceDisplayProvider.mergeErrors(update.errors, newErrors)
		val hasActiveError = allErrors.isNotEmpty() && allErrors.any { it.severity == ConnectionStatusLevel.Active }
		val reportedFirmware = reported.firmwareVersion
		// The stored firmware is passed first and the reported one second.
		val firmwareVersion = StateResolver.chooseString(update.firmwareVersion, reportedFirmware)
		val operationState = factory.resolveState(update.state, resolvedConnectionState, mergedWorkMode, hasActiveError, firmwareVersion, update.created, update.id)
		val wellbeingCapabilities = update.capabilities
		// The sensor branch returns early, so a batch that also changed status never reaches the
		// status branch, and its capabilities and filter status stay as stored.
		if (sensorsChanged != 0) {
			val canUserChangeIonizer = wellbeingCapabilities != null && wellbeingCapabilities.canUserChangeIonizer
			// Dimensions built from the stored list and the new readings are merged back into the
			// stored list.
			val sensorValues = SensorValues.mergeValues(
				update.sensorValues,
				helper.createDimensions(update.sensorValues, update.type, update.market, mergedWorkMode, allErrors, update.calneTec, reported.pm1, reported.pm25, reported.pm10, reported.humidity, reported.temperature, reported.tvoc, canUserChangeIonizer, update.created)
			)
			val level = SensorValues.pickSensor(sensorValues, SensorType.PM2_5)?.level
			val airQuality = factory.buildAirQuality(update.type, update.calneTec?.region, level, update.market, SensorType.PM2_5, wellbeingCapabilities != null && wellbeingCapabilities.canUserChangeIonizer)
			val hasHumidity = wellbeingCapabilities?.hasHumidity ?: false
			val hasVocSensor = wellbeingCapabilities?.hasVocSensor ?: false
			val resolvedButtons = ApplianceStateMapper2.resolveButtonStates(mergedWorkMode, operationState, allErrors)
			val fanSpeed = reported.fanSpeed
			val clampedSpeed = ApplianceDisplayProvider.clampLevel(update.type, fanSpeed)
			// The reported speed is used only when clampLevel leaves it unchanged; otherwise the
			// stored speed stays.
			val fanSpeedValue = if (clampedSpeed == fanSpeed) clampedSpeed else update.fanSpeed
			val operationMode = ApplianceStateMapper2.resolveModeState(mergedWorkMode, operationState, allErrors)
			val isPowerOn = ApplianceStateMapper2.resolvePowerState(mergedWorkMode, operationState, allErrors)
			val resolvedAvailability = Visibility.Visible
			val isBaseOnline = ApplianceStateMapper2.resolveBaseState(operationState, allErrors)
			val ionizer = reported.ionizer
			return update.with(
				connectionState = resolvedConnectionState,
				errors = allErrors,
				state = operationState,
				firmwareVersion = firmwareVersion,
				workMode = mergedWorkMode,
				buttonState = resolvedButtons,
				fanSpeed = fanSpeedValue,
				modeState = operationMode,
				safetyLock = reported.safetyLock ?: update.safetyLock,
				baseState = isBaseOnline,
				ionizer = ionizer ?: update.ionizer,
				switchState = ApplianceStateMapper2.resolveSwitchState(mergedWorkMode, operationState, allErrors, hasHumidity),
				vocVisibility = if (hasVocSensor) resolvedAvailability else Visibility.Invisible,
				signalStrength = update.signalStrength.merge(signalStrength),
				airQuality = airQuality,
				sensorValues = sensorValues,
				hasActiveError = hasActiveError,
				uiLight = reported.uiLight ?: update.uiLight,
				powerState = isPowerOn,
				visibility = resolvedAvailability,
			)
		}
		// This branch recomputes filter status and capabilities, sets vocVisibility to Visible
		// unconditionally, passes false as the ionizer flag, and leaves airQuality as stored.
		if (statusChanged != 0 || connectionChanged != 0) {
			val filterStatus = ApplianceStateMapper2.toFilterStatus(reported, !ErrorLists.containsError(allErrors, SensorErrorCode.Unavailable))
			val capabilities = ApplianceStateMapper2.buildCapabilities(wellbeingCapabilities, filterStatus)
			val sensorValues = helper.createDimensions(update.sensorValues, update.type, update.market, mergedWorkMode, allErrors, update.calneTec, reported.pm1, reported.pm25, reported.pm10, reported.humidity, reported.temperature, reported.tvoc, false, update.created)
			val resolvedButtons = ApplianceStateMapper2.resolveButtonStates(mergedWorkMode, operationState, allErrors)
			val fanSpeed = reported.fanSpeed
			val clampedSpeed = ApplianceDisplayProvider.clampLevel(update.type, fanSpeed)
			val fanSpeedValue = if (clampedSpeed == fanSpeed) clampedSpeed else update.fanSpeed
			val operationMode = ApplianceStateMapper2.resolveModeState(mergedWorkMode, operationState, allErrors)
			val isPowerOn = ApplianceStateMapper2.resolvePowerState(mergedWorkMode, operationState, allErrors)
			val resolvedAvailability = Visibility.Visible
			val isBaseOnline = ApplianceStateMapper2.resolveBaseState(operationState, allErrors)
			val ionizer = reported.ionizer
			return update.with(
				connectionState = resolvedConnectionState,
				errors = allErrors,
				state = operationState,
				firmwareVersion = firmwareVersion,
				workMode = mergedWorkMode,
				buttonState = resolvedButtons,
				fanSpeed = fanSpeedValue,
				modeState = operationMode,
				safetyLock = reported.safetyLock ?: update.safetyLock,
				baseState = isBaseOnline,
				ionizer = if (ionizer == null) update.ionizer else ionizer,
				switchState = ApplianceStateMapper2.resolveSwitchState(mergedWorkMode, operationState, allErrors, capabilities.hasHumidity),
				vocVisibility = resolvedAvailability,
				signalStrength = update.signalStrength.merge(signalStrength),
				sensorValues = sensorValues,
				capabilities = capabilities,
				filterStatus = filterStatus ?: update.filterStatus,
				hasActiveError = hasActiveError,
				uiLight = reported.uiLight ?: update.uiLight,
				powerState = isPowerOn,
				visibility = resolvedAvailability,
			)
		}
		// When no line raised any flag, everything computed above is discarded and current is
		// returned unchanged.
		return update
	}
}
