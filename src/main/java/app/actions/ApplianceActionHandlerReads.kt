@file:JvmName("ApplianceActionHandlerReads")

package app.actions

import app.api.TextKey
import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.nortevio.WelveViaLoadSettingsViewModel
import app.welvevia.WelveViaEntryPoint
import faq.FAQSideEffects
import faq.FaqEffectType

/** What ApplianceActionHandler reads of the values it handles, under the names it reads them by. */

/** The code of a FAQ effect kind: its position. */
fun FaqEffectType.code(): Int = ordinal

/** What the FAQ effect reports on. */
val FAQSideEffects.action: FaqEffectType get() = type

/** The text key of the FAQ effect's message; null for none. */
val FAQSideEffects.messageKey: TextKey? get() = message

/**
 * The appliance family of the product: that of the device type the service reports (null for a
 * product without info, or a type without a family).
 */
fun CalneTec?.type(): ApplianceName? = ApplianceType.resolve(this?.deviceType).fullApplianceType()

/**
 * Where the settings-loading screen was opened from, as the entry point of the assisted cooking
 * steps it opens (the entry of the same name; null where none has it).
 */
val WelveViaLoadSettingsViewModel.dialogState: WelveViaEntryPoint?
    get() = WelveViaEntryPoint.entries.firstOrNull { it.name == openedFrom.name }
