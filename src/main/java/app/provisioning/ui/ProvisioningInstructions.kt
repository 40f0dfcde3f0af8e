/*
 * Provides the Compose building blocks for provisioning instruction screens: a header-and-body
 * block followed by appliance-adding actions, and a primary/secondary button pair.
 * ProvisioningButtons reads the device orientation and sends the same arguments either to a
 * side-by-side row (InstructionsLayout) or to a stacked column (AlignedInstructionsLayout). Both
 * layouts drop a button whose text is null or blank, and both draw buttons through PrimaryButton
 * and SecondaryButton, which turn a ButtonVariant into an AppButton style via toButtonStyle. Next
 * to the UI sit helpers for packing two floats into one Long and a synchronized, cached
 * instant-app check.
 */
package app.provisioning.ui

import addappliance.SelectableItem2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import appliances.AddApplianceController
import app.button.ButtonStyle
import components.AppButton
import app.ui11.AppText
import components.wrapClick
import org.koin.compose.koinInject
import theme.AppTheme
import app.setup.ButtonVariant

object ProvisioningInstructions {
    /**
     * The application context that cachedIsInstantApp was computed for; the cache is valid only
     * while a caller passes a context whose applicationContext is this same instance.
     */
    @JvmField
    var cachedContext: Context? = null

    /**
     * Null until isInstantApp2 has queried the package manager at least once; read and written
     * only inside that synchronized method.
     */
    @JvmField
    var cachedIsInstantApp: Boolean? = null

    /**
     * Header and body texts are centered above SelectableItem2, and the appliance callbacks are
     * handed to it unchanged.
     */
    @Composable
    fun AddApplianceLayout(
        onAddAppliance: () -> Unit,
        onLater: () -> Unit,
        header: String,
        headerTestTag: String = "",
        body: String,
        bodyTestTag: String,
    ) {
        // The controller is taken from Koin on each composition and passed on to SelectableItem2;
        // this composable does not use it itself.
        val controller: AddApplianceController = koinInject()
        // mergeDescendants makes accessibility services treat the whole block as one node,
        // including the inner text column.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.defaults.spacing.horizontalPadding,
                    vertical = AppTheme.defaults.spacing.verticalPadding,
                )
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner merge groups header and body into their own semantic unit, separate from
            // the actions below.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    modifier = Modifier
                        .padding(vertical = AppTheme.defaults.spacing.headerPadding)
                        .testTag(headerTestTag),
                    text = header,
                    style = AppTheme.defaults.typography.appBarPrimary,
                    textAlign = TextAlign.Center,
                )
                // Reserve room for the body text based on its font size and line height
                AppText(
                    modifier = Modifier
                        .testTag(bodyTestTag)
                        .defaultMinSize(
                            minHeight = (AppTheme.defaults.typography.body.fontSize.value +
                                AppTheme.defaults.typography.body.lineHeight.value).dp
                        ),
                    text = body,
                    style = AppTheme.defaults.typography.body,
                    color = AppTheme.colors.txtSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            SelectableItem2(onAddAppliance, onLater, controller)
        }
    }

    /**
     * Java callers see this method as ButtonPair because of JvmName. Each visible button sits in a
     * Box with weight 1f. With both texts present, each box gets half the row, the secondary is
     * pushed to its box's end and the primary to its start, so the two meet at the middle with
     * buttonGap on each side. With only one text, its single weighted box takes the whole row and
     * the button is centered.
     */
    @JvmStatic
    @JvmName("ButtonPair")
    @Composable
    fun InstructionsLayout(
        modifier: Modifier,
        bottomPadding: Dp,
        primaryText: String?,
        primaryDescription: String?,
        primaryStyle: ButtonVariant,
        primaryEnabled: Boolean,
        primaryLoading: Boolean,
        onPrimaryClick: () -> Unit,
        secondaryText: String?,
        secondaryStyle: ButtonVariant,
        secondaryEnabled: Boolean,
        onSecondaryClick: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding)
                .padding(horizontal = AppTheme.defaults.spacing.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The secondary box is shown only when its text has non-whitespace content.
            if (!secondaryText.isNullOrBlank()) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (!primaryText.isNullOrBlank()) Alignment.CenterEnd else Alignment.Center,
                ) {
                    SecondaryButton(
                        modifier = Modifier.padding(end = AppTheme.defaults.spacing.buttonGap),
                        text = secondaryText,
                        style = secondaryStyle,
                        enabled = secondaryEnabled,
                        onClick = onSecondaryClick,
                    )
                }
            }
            // Blank or null primary text hides the primary box entirely, and the secondary box
            // then centers its button.
            if (!primaryText.isNullOrBlank()) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (!secondaryText.isNullOrBlank()) Alignment.CenterStart else Alignment.Center,
                ) {
                    PrimaryButton(
                        modifier = Modifier.padding(start = AppTheme.defaults.spacing.buttonGap),
                        text = primaryText,
                        style = primaryStyle,
                        enabled = primaryEnabled,
                        loading = primaryLoading,
                        onClick = onPrimaryClick,
                        description = primaryDescription,
                    )
                }
            }
        }
    }

    // Center point of a packed size
    fun halveSize(size: Long): Long {
        if (size == 9205357640488583168L) throw IllegalStateException("Size is unspecified")
        return packFloats(
            Float.fromBits((size shr 32).toInt()) / 2.0f,
            Float.fromBits((size and 4294967295L).toInt()) / 2.0f
        )
    }

    /**
     * Shares one fixed test tag across all primary buttons, so a screen showing several would give
     * tests duplicate tags.
     */
    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        text: String,
        style: ButtonVariant,
        enabled: Boolean,
        loading: Boolean,
        onClick: () -> Unit,
        description: String?,
    ) {
        // contentDescription is assigned only when description is non-null; otherwise the
        // semantics block leaves the button's own semantics untouched. Enabled is inverted into
        // AppButton's disabled flag.
        AppButton(
            modifier = modifier
                .testTag("Provisioning instructions primary button")
                .semantics { description?.let { contentDescription = it } },
            text = text,
            style = toButtonStyle(style),
            loading = loading,
            disabled = !enabled,
            onClick = wrapClick { onClick() },
        )
    }

    /**
     * Puts x's raw float bits in the upper 32 bits and y's in the lower 32. The mask on the low
     * half is needed because toLong sign-extends a negative Int, which would otherwise overwrite
     * the upper half with ones.
     */
    fun packSize(x: Float, y: Float): Long {
        val high = x.toRawBits().toLong() shl 32
        val low = y.toRawBits().toLong() and 4294967295L
        return high or low
    }

    /**
     * Returns the cached answer only when both fields are set and the incoming application context
     * is the same instance (checked by identity). Any other context triggers a fresh package
     * manager query, which replaces both fields. Synchronized so two threads cannot store the
     * result of one context next to the other's context.
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val cached = cachedContext
        if (cached != null && cachedIsInstantApp != null && cached === applicationContext) {
            return cachedIsInstantApp!!
        }
        cachedIsInstantApp = null
        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
        cachedContext = applicationContext
        return cachedIsInstantApp!!
    }

    /**
     * Orientation comes from LocalConfiguration, so a rotation recomposes this and switches
     * between the row and the column with the same arguments. largeBottomPadding picks
     * bottomPaddingLarge when true and bottomPadding when false. With the default null
     * secondaryText, only the primary button shows.
     */
    @JvmStatic
    @Composable
    fun ProvisioningButtons(
        modifier: Modifier = Modifier,
        primaryText: String?,
        primaryStyle: ButtonVariant = ButtonVariant.PRIMARY,
        primaryEnabled: Boolean = true,
        primaryLoading: Boolean = false,
        primaryDescription: String? = null,
        onPrimaryClick: () -> Unit,
        secondaryText: String? = null,
        secondaryStyle: ButtonVariant = ButtonVariant.SECONDARY,
        secondaryEnabled: Boolean = true,
        onSecondaryClick: () -> Unit = {},
        largeBottomPadding: Boolean = true,
    ) {
        val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        val bottomPadding = if (largeBottomPadding) {
            AppTheme.defaults.spacing.bottomPaddingLarge
        } else {
            AppTheme.defaults.spacing.bottomPadding
        }
        if (isLandscape) {
            InstructionsLayout(
                modifier = modifier,
                bottomPadding = bottomPadding,
                primaryText = primaryText,
                primaryDescription = primaryDescription,
                primaryStyle = primaryStyle,
                primaryEnabled = primaryEnabled,
                primaryLoading = primaryLoading,
                onPrimaryClick = onPrimaryClick,
                secondaryText = secondaryText,
                secondaryStyle = secondaryStyle,
                secondaryEnabled = secondaryEnabled,
                onSecondaryClick = onSecondaryClick,
            )
        } else {
            AlignedInstructionsLayout(
                modifier = modifier,
                bottomPadding = bottomPadding,
                primaryText = primaryText,
                primaryDescription = primaryDescription,
                primaryStyle = primaryStyle,
                primaryEnabled = primaryEnabled,
                primaryLoading = primaryLoading,
                onPrimaryClick = onPrimaryClick,
                secondaryText = secondaryText,
                secondaryStyle = secondaryStyle,
                secondaryEnabled = secondaryEnabled,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }

    /**
     * The when is an expression without an else branch, so it must cover every ButtonVariant;
     * adding a variant means adding its mapping here.
     */
    fun toButtonStyle(style: ButtonVariant): ButtonStyle {
        return when (style) {
            ButtonVariant.PRIMARY -> ButtonStyle.EMPHASIS
            ButtonVariant.SECONDARY -> ButtonStyle.SUBTLE
            ButtonVariant.TEXT -> ButtonStyle.GHOST
        }
    }

    /**
     * Unlike PrimaryButton, this has no loading state and no content description, and its modifier
     * has no default.
     */
    @Composable
    fun SecondaryButton(
        modifier: Modifier,
        text: String,
        style: ButtonVariant,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        AppButton(
            modifier = modifier.testTag("Provisioning instructions secondary button"),
            text = text,
            style = toButtonStyle(style),
            disabled = !enabled,
            onClick = wrapClick { onClick() },
        )
    }

    /**
     * Java callers see this method as ButtonPairStacked. The primary button comes first and the
     * secondary sits below it, separated by buttonSpacing, both centered.
     */
    @JvmStatic
    @JvmName("ButtonPairStacked")
    @Composable
    fun AlignedInstructionsLayout(
        modifier: Modifier,
        bottomPadding: Dp,
        primaryText: String?,
        primaryDescription: String?,
        primaryStyle: ButtonVariant,
        primaryEnabled: Boolean,
        primaryLoading: Boolean,
        onPrimaryClick: () -> Unit,
        secondaryText: String?,
        secondaryStyle: ButtonVariant,
        secondaryEnabled: Boolean,
        onSecondaryClick: () -> Unit,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The primary button gets no horizontal padding of its own; the column's centering
            // decides where it sits.
            if (!primaryText.isNullOrBlank()) {
                Box(Modifier.align(Alignment.CenterHorizontally)) {
                    PrimaryButton(
                        text = primaryText,
                        style = primaryStyle,
                        enabled = primaryEnabled,
                        loading = primaryLoading,
                        onClick = onPrimaryClick,
                        description = primaryDescription,
                    )
                }
            }
            // The top spacing is applied even when the primary is hidden, so a lone secondary
            // button still sits buttonSpacing below the column's top.
            if (!secondaryText.isNullOrBlank()) {
                SecondaryButton(
                    modifier = Modifier
                        .padding(top = AppTheme.defaults.spacing.buttonSpacing)
                        .padding(horizontal = AppTheme.defaults.spacing.horizontalPadding),
                    text = secondaryText,
                    style = secondaryStyle,
                    enabled = secondaryEnabled,
                    onClick = onSecondaryClick,
                )
            }
        }
    }
}
