package app.country

import app.connectivity2.LabelResolver
import app.onboarding.ScreenId
import factory.ScreenFactory
import model.Address
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import picker.ItemPickerContent
import picker.SelectableItem
import picker.PickerSelection
import state.ScreenStack

/** An address form of [type] for [country]; its dialog asks to confirm it. */
class AddressContent(val address: Address, override val screenType: ScreenId, val country: Any?) : factory.TypedContent {
    fun toDialog(): prompt.Prompt = prompt.Prompt().also { it.screenType = screenType; it.title = address.street }
}

/**
 * The helpers of one flow's reducer ([kind]: 0 country, 1 address, 2 household, 3 picker): the
 * screen factory and stack, the labels, and the picker and address contents.
 */
class SubReducer(val kind: Int) : KoinComponent {
    val stackLazy: Lazy<ScreenStack> = lazy { ScreenStack() }
    val factoryLazy: Lazy<ScreenFactory> = lazy { ScreenFactory() }

    fun languageService(): LabelResolver = get()
    fun householdLanguageService(): LabelResolver = get()
    fun factory(): ScreenFactory = factoryLazy.value
    fun stack(): ScreenStack = stackLazy.value

    /** The picker of [type] for [country] with [options] (none while they load). */
    fun pickerContent(options: List<SelectableItem>?, type: ScreenId, country: Any?): ItemPickerContent =
        ItemPickerContent(PickerSelection(options ?: emptyList()), false, country?.toString(), true, type)

    fun addressContent(address: Address, type: ScreenId, country: Any?): AddressContent = AddressContent(address, type, country)
}
