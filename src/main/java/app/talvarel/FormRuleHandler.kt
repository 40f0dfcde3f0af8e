/*
 * Runs one of many unrelated small jobs, chosen by a fixed case number: filling program presets,
 * setting accessibility semantics, formatting numbers, registering settings dependencies, stepping
 * a setting within its range and validating text fields. The argument is cast to the type each
 * case expects, so a wrong type throws a ClassCastException, and cases with empty blocks return
 * Unit.
 */
package app.talvarel

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.api.Keys
import app.welvevia.SettingRange
import app.zallemex.WelveViaSuggestedSettingsViewState
import app.zallemex.SuggestedSettingsStatus
import app.connectivity2.ResourceStrings
import settings.remote.SettingsRemoteSource as RemoteSettingsSource
import app.continuation.SettingsRepository
import app.logging.ProgramBuilder
import app.setup.PermissionListItem
import app.utils.countGraphemes
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import org.koin.core.module.Module

/**
 * Shared lambda selected by [caseIndex]: program presets, semantics blocks,
 * formatters and text input validators.
 */
class FormRuleHandler(private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The owner argument is discarded; behaviour depends only on caseIndex.
     */
    constructor(caseIndex: Int, owner: Any?) : this(caseIndex)

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                (p1 as ProgramBuilder).apply {
                    id = "P39"
                    name = ResourceStrings.getString(Keys.keyOf("Navigation_Lasagne"))
                    description = ResourceStrings.getString(Keys.keyOf("Navigation_Lasagne_Desc"))
                }
                Unit
            }
            1 -> {
                (p1 as ProgramBuilder).apply {
                    id = "P40"
                    name = ResourceStrings.getString(Keys.keyOf("Navigation_PotatoGratin"))
                }
                Unit
            }
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> ResourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), (p1 as Int).toString())
            8 -> ResourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), (p1 as Int).toString())
            // Gives two uppercase hex digits; a negative byte is shown as its unsigned value, so
            // -1 gives FF.
            9 -> String.format("%02X", p1 as Byte)
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {
                (p1 as SemanticsPropertyReceiver).apply {
                    this.contentDescription = ResourceStrings.getString(Keys.keyOf("Change_Filter_Header"))
                    // Marks the node as a heading for accessibility services, alongside the spoken
                    // description.
                    this.heading()
                }
                Unit
            }
            16 -> {
                (p1 as Module).apply {
                    // factory builds a fresh source on each request, while single keeps one shared
                    // repository; get() resolves each constructor argument from the container.
                    factory { RemoteSettingsSource(get()) }
                    single { SettingsRepository(get(), get(), get()) }
                }
                Unit
            }
            17 -> ResourceStrings.getString((p1 as PermissionListItem).textKey)
            // Keeps every other field of the view state and only switches its status to ERROR.
            18 -> (p1 as WelveViaSuggestedSettingsViewState).copy(status = SuggestedSettingsStatus.ERROR)
            // Steps up but not past max: value 90, step 5, max 92 gives 92.
            19 -> (p1 as SettingRange).run { min(max, value + step) }
            // Steps down but not below min: value 3, step 5, min 0 gives 0.
            20 -> (p1 as SettingRange).run { max(min, value - step) }
            21 -> {}
            22 -> {}
            23 -> (p1 as String?).let { s -> s != null && s.trim().isNotBlank() && s.countGraphemes() <= 40 }
            // e-mail address
            24 -> (p1 as String?).let { s ->
                s != null && Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matcher(s).matches()
            }
            // Needs at least eight characters; null fails.
            25 -> (p1 as String?).let { s -> s != null && s.length > 7 }
            // Only an upper bound applies after trimming, so empty or all-space input passes.
            26 -> (p1 as String?).let { s -> s != null && s.trim().length <= 15 }
            27 -> (p1 as String?).let { s -> s != null && s.trim().isNotBlank() && s.countGraphemes() <= 24 }
            // empty, or an international phone number
            28 -> (p1 as String?).let { s ->
                when {
                    // An empty string is accepted; otherwise a plus sign, a first digit from 1 to
                    // 9 and 1 to 14 more digits are required, so 2 to 15 digits in all.
                    s != null && s.isEmpty() -> true
                    else -> s != null && Pattern.compile("^\\+[1-9]\\d{1,14}\$").matcher(s).matches()
                }
            }
            else -> (p1 as String?).let { s -> s != null && s.countGraphemes() <= 40 }
        }
    }
}
