package session

import account.model.AreaUnit
import account.model.DistanceUnit
import account.model.MassUnit
import account.model.TemperatureUnit
import account.model.VolumeUnit
import app.auth.gigya.ChannelPreferences

/** The units the user picked, written to the account as preference entries. */
data class UnitPreferences(
    val distance: DistanceUnit,
    val temperature: TemperatureUnit,
    val surface: AreaUnit,
    val weight: MassUnit,
    val volume: VolumeUnit,
) {
    companion object {
        /** The metric units: kilometres, degrees Celsius, square metres, kilograms and millilitres. */
        fun metric(): UnitPreferences = UnitPreferences(
            DistanceUnit.KiloMeter, TemperatureUnit.Celsius, AreaUnit.SquareMeter, MassUnit.KiloGram, VolumeUnit.MilliLiter
        )
    }
}

/**
 * The details given to complete an account: every field is optional, and only those given are
 * written. [subscriptions] holds the email subscription ids; [optIn] says whether the channel
 * subscription goes to the brand's opt-in preference.
 */
data class AccountProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val unitPreferences: UnitPreferences? = null,
    val settings: Map<String, Any>? = null,
    val channelPreferences: ChannelPreferences? = null,
    val subscriptions: List<String>? = null,
    val optIn: Boolean = false,
)
