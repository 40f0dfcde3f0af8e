package appliancecommands

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/*
 * The appliance-state commands that an appliance command list may hold.
 * app.appliance17.CommandSerializer (kind 0) tells them apart by type and writes each with its own
 * serializer; no file gives any of them a member, so each is written with none
 * and encodes as an empty object.
 */

@Serializable
class ApplianceMetadata : SerializerMarker

@Serializable
class HealthState : SerializerMarker

@Serializable
class ConnectionStatus : SerializerMarker

@Serializable
class AuxMode : SerializerMarker

@Serializable
class AuxTemperature : SerializerMarker

@Serializable
class AuxTemperatureLevels : SerializerMarker

@Serializable
class InstallationQuality : SerializerMarker

@Serializable
class VacationModeDurationMinutes : SerializerMarker

@Serializable
class VacationModeStatusOptX : SerializerMarker
