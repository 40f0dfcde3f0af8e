package testsupport

import app.appliance32.acFromEntity
import app.capabilities2.WellbeingAc
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.dalvolia.ClimateStateFactory
import app.dehumidifier.DehumidifierSettings
import app.device.UnitConverter
import kotlinx.serialization.json.Json
import wellbeing2.WellbeingAcEntity

/** An air conditioner as the appliance list gives it (off, cool, 22 °C, fan auto), for the AC's rule tests. */
fun sampleAirConditioner(): WellbeingAc = acFromEntity(
    Json { ignoreUnknownKeys = true }.decodeFromString(
        WellbeingAcEntity.serializer(),
        """{"applianceId":"ac-1","applianceData":{"name":"AC","type":"AC"},"connectionState":"Connected",
           "properties":{"reported":{"applianceState":"off","mode":"cool","targetTemperatureC":22.0,"fanSpeedSetting":"auto"}}}""",
    ),
    null,
)!!

/** Koin with the climate state factory that the AC's model reads its drain instructions from, for the AC's rule tests. */
fun acModelKoin() = ClientKoin { single { ClimateStateFactory(LabelResolver(), UnitConverter(), DatadogLogger(), DehumidifierSettings()) } }
