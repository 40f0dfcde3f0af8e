package picker

/** An item to pick: its [id], [label], and whether it is selected. */
data class SelectableItem(val id: String, val label: String, val isSelected: Boolean = false)

/** The picker's two lists. */
data class PickerSelection(val primaryItems: List<SelectableItem> = emptyList(), val secondaryItems: List<SelectableItem> = emptyList()) {
    /** The list that [itemId] belongs to ([isSecondary]) with it [isSelected]. */
    fun updated(itemId: String, isSelected: Boolean, isSecondary: Boolean): List<SelectableItem> =
        (if (isSecondary) secondaryItems else primaryItems).map { if (it.id == itemId) it.copy(isSelected = isSelected) else it }
}

/** An item picker: its [selection], whether several may be picked, its [title], whether it may be edited. */
data class ItemPickerContent(
    val selection: PickerSelection,
    val isMultiSelect: Boolean,
    val title: String?,
    val isEditable: Boolean,
    override val screenType: app.onboarding.ScreenId = app.onboarding.ScreenId.NONE,
) : factory.TypedContent
