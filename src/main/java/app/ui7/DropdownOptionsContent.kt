/*
 * DropdownOptionsContent fills an open dropdown with one menu item per constant of an option enum
 * chosen by state, labelled with the constant's name. Each item's click sends the constant to
 * onOptionSelected and then sets expand to false to close the menu. Because the callback takes
 * Any, the caller must cast the reported value back to the enum that matches the state it passed.
 */
package app.ui7

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.alignment.AlignmentOption
import app.transition.BadgeStyle
import app.button.ButtonStyle
import app.ui7.ContentType
import app.segmented.ContentItem
import topbar.TopBarType

/**
 * Fills a dropdown menu with one item per value of the option enum picked by
 * [state]. Choosing an item reports it and closes the menu.
 */
@Composable
internal fun DropdownOptionsContent(
    state: Int,
    onOptionSelected: (Any) -> Unit,
    expand: MutableState<Boolean>
) {
    // States 0 to 5 each pick one enum; any other value, including negatives, falls through to
    // BadgeStyle.
    when (state) {
        0 -> {
            // Items appear in the enum's declaration order, and an enum with no constants leaves
            // the menu empty.
            TopBarType.values().forEach { type ->
                DropdownMenuItem(
                    text = { Text(type.name) }, // Displaying the enum name
                    onClick = {
                        onOptionSelected(type) // Notify parent of selection
                        expand.value = false
                    }
                )
            }
        }

        1 -> {
            ContentType.values().forEach { type ->
                DropdownMenuItem(
                    text = { Text(type.name) },
                    onClick = {
                        onOptionSelected(type)
                        expand.value = false
                    }
                )
            }
        }

        2 -> {
            ButtonStyle.values().forEach { btnStyle ->
                DropdownMenuItem(
                    text = { Text(btnStyle.name) },
                    onClick = {
                        onOptionSelected(btnStyle)
                        expand.value = false
                    }
                )
            }
        }

        3 -> {
            // Entries lists the same constants in the same order as values(), so both forms give
            // the same menu.
            ContentItem.entries.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.name) },
                    onClick = {
                        onOptionSelected(item)
                        expand.value = false
                    }
                )
            }
        }

        4 -> {
            TextStyleOption.entries.forEach { style ->
                DropdownMenuItem(
                    text = { Text(style.name) },
                    onClick = {
                        onOptionSelected(style)
                        expand.value = false
                    }
                )
            }
        }

        5 -> {
            AlignmentOption.values().forEach { alignOption ->
                DropdownMenuItem(
                    text = { Text(alignOption.name) },
                    onClick = {
                        onOptionSelected(alignOption)
                        expand.value = false
                    }
                )
            }
        }

        else -> {
            // Being the else branch, this list is also what an out-of-range state shows, rather
            // than an empty menu.
            BadgeStyle.values().forEach { style ->
                DropdownMenuItem(
                    text = { Text(style.name) },
                    onClick = {
                        onOptionSelected(style)
                        expand.value = false
                    }
                )
            }
        }
    }
}
