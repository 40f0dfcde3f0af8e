package listitems

/**
 * What a list row holds beside its title: the [trailing] action at its end and its [content] (a
 * composable lambda object).
 */
class ContentSlot(val trailing: TrailingAction?, val content: Any?)

/**
 * The action at the end of a list row, told apart by [kind]: kind 3 is a
 * chevron that calls [onClick]; [contentDescription] is read aloud where given.
 */
class TrailingAction(val kind: Int, val onClick: () -> Unit, val contentDescription: String?)
