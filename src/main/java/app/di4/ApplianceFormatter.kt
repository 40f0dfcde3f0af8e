/*
 * Turns a program key and appliance id into a localized program label. It parses the key and picks
 * a tumble-dryer text source for the id. It then looks up the program's text key and formats it
 * through a label resolver, which a ServiceFactory with index 0 fetches lazily from the Koin root
 * scope.
 */
package app.di4

import app.api.ProgramId
import app.api.TextKey
import appliance.clean.ApplianceIdUtils
import app.appliance.config.ApplianceTextProvider
import app.appliance.model.ApplianceType
import app.appliance.text.ApplianceTextSource
import app.appliance.wrapper.ApplianceTextSourceWrapper
import app.connectivity2.LabelResolver
import app.internal.StringFormatter
import app.screens2.SettingsScreens3
import app.di4.ScopedKoinComponent as Deserializer

class ApplianceFormatter : ApplianceTextProvider, Deserializer {
    override val scopeRegistry
        get() = SettingsScreens3.getKoin()

    /**
     * The resolver is resolved on first access and reused after that. The cast relies on
     * ServiceFactory index 0 yielding a LabelResolver.
     */
    override val labelResolver: LabelResolver
        get() = serviceLazy.value as LabelResolver

    override fun formatText(text: TextKey): String {
        return StringFormatter.format(text, labelResolver)
    }

    override fun formatText(key: TextKey, vararg params: String): String {
        throw NullPointerException()
    }

    private val serviceLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 0))

    private val timeFormatterLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(this, 1))

    /**
     * A null key is parsed as an empty string, and any key that parses to ProgramId.NotSet returns
     * null before a source is built. A null appliance id becomes an empty id. The result is null
     * when the source has no text for the program.
     */
    fun formatApplianceText(programKey: String?, applianceId: String?): String? {
        val programId = ProgramId.parse(programKey ?: "")
        if (programId == ProgramId.NotSet) {
            return null
        }
        val id = applianceId ?: ""
        val source = if (ApplianceIdUtils.needsWrapper(id)) {
            ApplianceTextSourceWrapper(ApplianceTextSource(ApplianceType.TumbleDryer, id))
        } else {
            ApplianceTextSource(ApplianceType.TumbleDryer, id)
        }
        val text = source.textFor(programId)
        return text?.let { formatText(it) }
    }
}
