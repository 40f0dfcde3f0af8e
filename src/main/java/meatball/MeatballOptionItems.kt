package meatball

import common.RightItemType

/** A row that shows its value ([MeatballOption.rightText]) on the right. */
object ValueItemType : RightItemType() {
    override fun toString(): String = "ValueItemType"
}

/** A row that opens the appliance's manual. */
object ManualItemType : RightItemType() {
    override fun toString(): String = "ManualItemType"
}

/** The kind of a menu row, under the name the appliance menus give it. */
typealias MeatballItemType = app.menu.MeatballItemType

/**
 * A menu row in the form the appliance menu builders write it: [type] is the row's right item (a
 * [RightItemType], or a [MeatballItemType] for a row with or without a switch), [title] its text,
 * [testTag] its accessibility tag and [value] the text shown on its right.
 */
fun MeatballOption(
    type: Any,
    action: RoutineListState,
    title: String,
    testTag: String,
    value: String = "",
): MeatballOption = MeatballOption(
    rightItemType = type as? RightItemType ?: ApplianceFlag((type as MeatballItemType).hasSwitch),
    action = action,
    text = title,
    accessibilityTag = testTag,
    rightText = value,
)

/**
 * A menu row in the form the dishwasher settings rows build it: [itemType] says whether the row
 * has a switch; the rest as in the form above.
 */
fun MeatballOption(
    itemType: MeatballItemType,
    action: RoutineListState,
    title: String,
    testTag: String,
    value: String = "",
): MeatballOption = MeatballOption(type = itemType, action = action, title = title, testTag = testTag, value = value)

/**
 * A menu row in the form the dishwasher care menu builds it (app/flow5/FendeTorSectionsBuilder):
 * [callback] is the item at the row's end, [id] what tapping it does, [value] the text on its
 * right and [errorMessage] the description under the title (the subtitle where there is none).
 */
fun MeatballOption(
    callback: RightItemType,
    id: RoutineListState,
    title: String,
    subtitle: String,
    value: String = "",
    errorMessage: String? = null,
): MeatballOption = MeatballOption(
    rightItemType = callback,
    action = id,
    text = title,
    accessibilityTag = null,
    title = title,
    description = errorMessage ?: subtitle.ifEmpty { null },
    rightText = value,
)
