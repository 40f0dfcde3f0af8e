package app.capabilities.cache

import acs.AcsType
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.capabilities.CapabilityParser
import app.payments.ops.PaymentOperations
import kotlinx.serialization.KSerializer

// More members that CapabilitiesRepository reads under other names than the classes give them.

/**
 * Whether appliances of this type get a capabilities document: the families whose state mapper
 * builds their state from one (care, dishwasher, oven, fridge, hood, the wellbeing air conditioners,
 * dehumidifiers and purifiers). Placeholder: no file lists the types.
 */
internal fun ApplianceType.hasCapabilities(): Boolean =
    isCare() || isDishwasher() || isOven() || isFridge() || this == ApplianceType.Hood ||
        isAirPurifier() || this == ApplianceType.WellbeingDehumidifier ||
        this == ApplianceType.WellbeingLegacyAC || this == ApplianceType.WellbeingCombiAc ||
        this == ApplianceType.WellbeingPanther || this == ApplianceType.WellbeingTelica ||
        this == ApplianceType.WellbeingBogong || this == ApplianceType.WellbeingAzul

/** The appliance [baseAppliance] with its [capabilities] applied (PaymentOperations.withOrigin). */
internal fun PaymentOperations.applyCapabilities(baseAppliance: Appliance, capabilities: Capabilities): Appliance? =
    withOrigin(baseAppliance, capabilities)

/**
 * The serializer of [Capabilities], [CapabilityParser] (its `@Serializable(with = ...)`). The
 * serialization plugin's own `serializer()` on the companion wins where the plugin runs.
 */
internal fun Capabilities.Companion.serializer(): KSerializer<Capabilities> = CapabilityParser

/**
 * The air conditioner projects whose capabilities can be mocked, as the AC families that
 * WellbeingAc.getAcProject() gives: the bundled mocks name them (ac_daiane, ac_emmanuelle_latam,
 * ac_emmanuelle_sea).
 */
internal object AcProjects {
    val DOMESTIC: AcsType = AcsType.Daiane
    val LATIN_AMERICA: AcsType = AcsType.Emmanuelle
    val SEA: AcsType = AcsType.EmmanuelleSEA
}
