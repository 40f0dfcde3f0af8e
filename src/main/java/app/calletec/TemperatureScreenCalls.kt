package app.calletec

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle
import app.navigation9.composeInto

/**
 * The compiled-form button call of [TemperatureScreenContent] (an explicit composer, changed flags
 * and a defaults mask; a null argument takes its default), handed on to the tree's button. Its list
 * row goes through app.ui10.TileCalls.
 */
object TemperatureScreenCalls {

    /** The design-system button ([app.ui11.EmptyCardComposables.Button]). */
    object EmptyCardComposables {
        @JvmStatic
        fun ActionButton(
            modifier: Modifier?,
            text: String?,
            iconRes: Int?,
            showNotificationBadge: Boolean,
            style: ButtonStyle,
            size: ButtonSize?,
            isLoading: Boolean,
            isDisabled: Boolean,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composeInto(composer, changed) {
                app.ui11.EmptyCardComposables.Button(
                    modifier = modifier ?: Modifier,
                    text = text,
                    iconRes = iconRes,
                    showNotificationBadge = showNotificationBadge,
                    style = style,
                    size = size ?: ButtonSize.LARGE,
                    isLoading = isLoading,
                    isDisabled = isDisabled,
                    onClick = onClick,
                )
            }
        }
    }
}
