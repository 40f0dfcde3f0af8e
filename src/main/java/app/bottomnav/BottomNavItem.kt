package app.bottomnav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui11.composeInline
import app.ui11.invokeContent

/**
 * An item of the bottom navigation bar in [scope], in the form in which the written-out bar body
 * calls it: [icon] and [label] (composable lambdas of no parameter), selected when [selected], a
 * tap runs [onClick]; the selected parts take [selectedColor], the others [unselectedColor] (packed colours).
 */
fun BottomNavItem(
    scope: RowScope,
    selected: Boolean,
    onClick: () -> Unit,
    icon: Any,
    modifier: Modifier?,
    enabledFlag: Boolean,
    label: Any?,
    alwaysShowLabel: Boolean,
    colors: Any?,
    selectedColor: Long,
    unselectedColor: Long,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    composeInline(composer, 0) {
        with(scope) {
            NavigationBarItem(
                selected = selected,
                onClick = onClick,
                icon = { invokeContent(icon, androidx.compose.runtime.currentComposer, 0) },
                modifier = modifier ?: Modifier,
                label = label?.let { content -> { invokeContent(content, androidx.compose.runtime.currentComposer, 0) } },
                alwaysShowLabel = alwaysShowLabel,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color(selectedColor.toULong()),
                    selectedTextColor = Color(selectedColor.toULong()),
                    unselectedIconColor = Color(unselectedColor.toULong()),
                    unselectedTextColor = Color(unselectedColor.toULong()),
                ),
            )
        }
    }
}
