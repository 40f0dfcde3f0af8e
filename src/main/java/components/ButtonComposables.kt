package components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle

/** The design system's buttons under the names that the compiled screen lambdas call. */
object ButtonComposables {
    /**
     * [styledButton] in its compiled form (an explicit Composer, the changed int and a default mask),
     * as the screen lambdas that hold their own Composer call it.
     */
    fun Button(
        modifier: Modifier?, title: String, iconResource: Int?, destructive: Boolean, style: ButtonStyle,
        size: ButtonSize?, isLoading: Boolean, isDisabled: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        ButtonComposablesBridge.button(
            modifier, title, iconResource, destructive, style, size, isLoading, isDisabled, onClick,
            composer, changed, defaults,
        )
    }

    /**
     * The design system's button ([AppButton]) labelled [title] in [style], at [size] (large when
     * none is given), with the drawable [iconResource] before the label; while [isLoading] it shows
     * progress, and [isDisabled] makes it ignore taps.
     */
    @JvmStatic
    @JvmName("styledButton")
    @Composable
    fun StyledButton(
        modifier: Modifier? = Modifier,
        title: String,
        @DrawableRes iconResource: Int? = null,
        destructive: Boolean = false,
        style: ButtonStyle,
        size: ButtonSize? = null,
        isLoading: Boolean = false,
        isDisabled: Boolean = false,
        onClick: () -> Unit,
    ) {
        AppButton(
            modifier = modifier ?: Modifier,
            text = title,
            style = style,
            size = size ?: ButtonSize.LARGE,
            isLoading = isLoading,
            isDisabled = isDisabled,
            icon = iconResource,
            destructive = destructive,
            onClick = onClick,
        )
    }
}
