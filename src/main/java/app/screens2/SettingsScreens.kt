package app.screens2

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.label
import app.ui.controls.SwitchAccessory
import app.ui10.TaskComposables
import app.ui5.AppThemeDefaults
import cards.CardDefaults
import app.ui5.ChecksumHelper
import app.ui7.ShapeCardPageState
import app.ui7.ShapeScreenWrapper
import org.koin.compose.koinInject

abstract class SettingsScreens {

    companion object {
        @JvmStatic
        @Composable
        fun showTurboSetting(
            modifier: Modifier, screenType: app.navigation4.ScreenType,
            enabled: Boolean, turbo: app.cooking.ui.TurboState,
            onValueChange: (Boolean) -> Unit
        ) {
            val resolver: LabelResolver = koinInject()
            // The title comes from the injected resolver and the subtitle from ResourceStrings, so
            // the two may resolve through different lookups.
            val title = resolver.label("Turbo_Title")
            val subtitle = ResourceStrings.resolve(Keys.keyOf("Turbo_Desc"))
            TaskComposables.SettingItem(
                modifier, title, subtitle, screenType.toItemStyle(),
                SwitchAccessory(turbo.isActive, enabled, onValueChange)
            )
        }

        /** Screen whose layout direction follows the RTL flag held here */
        @JvmStatic
        @Composable
        fun showLocalizedScreen(navController: NavController) {
            // The RTL flag is remembered here and handed to the wrapper, which can toggle it; each
            // change re-provides the layout direction below.
            val isRtl = remember { mutableStateOf(false) }
            // The card page state is held here so it survives recompositions of the wrapper.
            val cardState = remember { mutableStateOf(ShapeCardPageState(CardDefaults, false)) }

            CompositionLocalProvider(
                LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr
            ) {
                ShapeScreenWrapper(navController, isRtl, cardState)
            }
        }


        /** Dropdown for picking one of the available options */
        @JvmStatic
        @Composable
        fun showSelectionPanel(
            modifier: Modifier, cardDefaults: AppThemeDefaults,
            onValueChange: (AppThemeDefaults) -> Unit
        ) {
            val featureState = remember { mutableStateOf(false) }
            // The options are fixed; the current selection is shown on the button even if it is
            // not in this list.
            val featureList2 = listOf(
                CardDefaults,
                ChecksumHelper
            )
            // Labels come from toString, so an option's label is whatever that type prints.
            val actionInfo: (AppThemeDefaults) -> String = remember { { option -> option.toString() } }


            Box(modifier) {
                TextButton(onClick = { featureState.value = true }) {
                    Text(actionInfo(cardDefaults))
                }
                DropdownMenu(
                    expanded = featureState.value,
                    onDismissRequest = { featureState.value = false }
                ) {
                    featureList2.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(actionInfo(option)) },
                            onClick = {
                                onValueChange(option)
                                featureState.value = false
                            }
                        )
                    }
                }
            }
        }

        /** Popup listing the given items */
        @JvmStatic
        @Composable
        fun showDismissibleDialog(
            list: java.util.ArrayList<*>, alignment: Alignment = Alignment.TopCenter,
            onDismissRequest: () -> Unit
        ) {
            Box {
                // The popup width is fixed at 220 dp; longer item text wraps inside it.
                val width = 220.dp
                // Tapping outside or pressing back calls onDismissRequest; the caller must stop
                // composing this to close it.
                Popup(alignment = alignment, onDismissRequest = { onDismissRequest() }) {
                    Column(Modifier.width(width)) {
                        // Items of any type are shown through toString.
                        list.forEach { item -> Text(item.toString()) }
                    }
                }
            }
        }
    }

    abstract fun applyFontStyle(typeface: Typeface, bold: Boolean)
    abstract fun onItemChanged(index: Int)
}
