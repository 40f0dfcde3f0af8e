package app.appliance.model

import L7.CalneTecEntity
import app.appliance.kind.ApplianceKind
import app.text.StringLimit
import app.ui10.ClockUtil
import java.util.Locale

class ApplianceMapper(
    val variant: Int,
) : ApplianceIdFormat {

    companion object {
        val Standard: ApplianceMapper = ApplianceMapper(0)
        val Alternate: ApplianceMapper = ApplianceMapper(1)

        /**
         * Unknown colour codes fall back to None and unknown status codes to NOT_CONNECTABLE, so
         * unmatched entity values never fail the mapping.
         */
        fun createAppliance(source: CalneTecEntity): CalneTec {
            val kind = ApplianceKind.all()
                .firstOrNull { it.code() == source.colour?.uppercase(Locale.ROOT) }
                ?: ApplianceKind.None

            // The project is stored uppercased with Locale.ROOT regardless of how the entity
            // spells it.
            val project = source.project.uppercase(Locale.ROOT)

            val status = CalneTecStatus.all()
                .firstOrNull { it.code() == source.status }
                ?: CalneTecStatus.NOT_CONNECTABLE

            return CalneTec(
                pnc = source.pnc,
                brand = source.brand,
                deviceType = source.deviceType,
                model = source.model,
                variantCode = source.variant,
                color = kind,
                market = source.market,
                project = project,
                connectivity = status,
            )
        }
    }

    /**
     * Variant 0 fixes the raw id to length 9; any other variant first passes the id through substringAfter
     * with ":" and then fixes the result to length 9.
     */
    override fun formatId(applianceId: String): String = when (variant) {
        0 -> StringLimit.fixLength(9, applianceId)
        else -> StringLimit.fixLength(9, applianceId.substringAfter(":", applianceId))
    }

    override fun normalizeId(type: ApplianceType, applianceId: String): String =
        when (variant) {
            // In variant 0, only a primary type whose id passes both contains checks (with ":" and
            // with "-") goes through ClockUtil.clean; otherwise it is padded to 9 and then fixed
            // to 8.
            0 -> when {
                type.isPrimary() -> {
                    if (applianceId.contains(":", false) && applianceId.contains("-", false))
                        ClockUtil.clean(applianceId)
                    else
                        StringLimit.fixLength(8, StringLimit.pad(9, applianceId))
                }
                type.isSecondary() -> ClockUtil.clean(applianceId)
                // Legacy ids take the same pad-to-9 then fix-to-8 path as primary ids that fail
                // the check.
                type.isLegacy() -> StringLimit.fixLength(8, StringLimit.pad(9, applianceId))
                else -> ClockUtil.clean(applianceId)
            }
            else -> ClockUtil.clean(applianceId.substringAfter(":", applianceId))
        }
}
