/*
 * Builds the checkout summary shown in a bottom sheet with Jetpack Compose: a centred top bar with
 * a close action, a delivery bar, a payment bar, the total price, a terms checkbox with a link,
 * and the main call-to-action button. CheckoutSummary holds no state. It takes every label and
 * flag as a parameter, derives the enabled state of each section from those flags, and passes taps
 * back through the callbacks it was given. The same file also maps appliance options to one list
 * item per value, parses a device description from Gson JSON, and offers a slimmer summary layout.
 */
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonStyle
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import app.buttonbar.ButtonTheme
import checkbox.AppCheckbox
import com.google.android.gms.internal.measurement.d1_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import items.OptionItem
import keys.OptionCategory
import options.ApplianceOption3 as ApplianceOption
import options.ApplianceRangeOption
import options.ApplianceSelectOption2 as ApplianceSelectOption
import options.ApplianceToggleOption
import payment.methods.AvailablePaymentMethodUiModel
import strings.OptionResources
import text.LinkedText
import text.formatValue
import theme.AppTheme
import topbar.ActionHandler
import topbar.TopBarType
import topbar.TopBar
import com.datadog.android.rum.model.LongTaskEvent

/**
 * Lays the sections out top to bottom with spacing between them. Several sections are not driven
 * by their own flag but by a mix of the others: payment needs both showTermsAndConditions and
 * isDeliveryAddressReadOnly, the terms checkbox follows showShippingSection, and the button needs
 * showDeliverySection and ctaEnabled with showShippingSection false.
 */
@Composable
internal fun CheckoutSummary(
    showTermsAndConditions: Boolean,
    isDeliveryAddressReadOnly: Boolean,
    ctaEnabled: Boolean,
    showDeliverySection: Boolean,
    showShippingSection: Boolean,
    checkoutScreenTitle: String,
    editLabel: String,
    closeButtonReadLabel: String,
    deliveryToLabel: String,
    deliveryAddressAccessibilityLabel: String,
    deliveryAddressBody: String,
    shippingMethodAccessibilityLabel: String,
    shippingMethodBody: String,
    paymentMethodLabel: String,
    paymentMethodAccessibilityLabel: String,
    availablePaymentMethod: AvailablePaymentMethodUiModel?,
    totalInclTaxesLabel: String,
    totalInclTaxesReadLabel: String,
    totalPrice: String?,
    termsAndConditionsUrl: String,
    termsAndConditionsLabel: String,
    termsAndConditionsTitle: String,
    primaryButtonLabel: String,
    onDeliveryAddressTap: () -> Unit,
    onPaymentMethodTap: () -> Unit,
    onTermsAndConditionsBoxTap: () -> Unit,
    onPrimaryButtonTap: () -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    // The background comes before the horizontal padding in the modifier chain, so the colour also
    // fills the padded margins and the sheet is coloured edge to edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .checkoutBackground(checkoutBackgroundColor())
            .padding(horizontal = AppTheme.spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The navigation action closes the sheet through onCloseBottomSheet, and screen readers
        // announce it with closeButtonReadLabel.
        TopBar(
            type = TopBarType.CENTRED,
            title = checkoutScreenTitle,
            navigationAction = ActionHandler(
                onCloseBottomSheet,
                contentDescription = closeButtonReadLabel,
            ),
            navigationTint = AppTheme.color.onSurface(),
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.l))
        DeliverySection(
            showDeliverySection = showDeliverySection,
            showShippingSection = showShippingSection,
            deliveryToLabel = deliveryToLabel,
            deliveryAddressAccessibilityLabel = deliveryAddressAccessibilityLabel,
            deliveryAddressBody = deliveryAddressBody,
            shippingMethodBody = shippingMethodBody,
            shippingMethodAccessibilityLabel = shippingMethodAccessibilityLabel,
            editLabel = editLabel,
            onDeliveryAddressTap = onDeliveryAddressTap,
        )
        // Only the gap between the delivery and payment bars uses the xs spacing; every other gap
        // in the column uses l.
        Spacer(modifier = Modifier.height(AppTheme.spacing.xs))
        // The payment bar is clickable only when both showTermsAndConditions and
        // isDeliveryAddressReadOnly are true. ctaEnabled arrives as isFirstRow and decides both
        // the click label and whether the chosen method's name is shown.
        PaymentSection(
            paymentMethodSectionEnabled = showTermsAndConditions && isDeliveryAddressReadOnly,
            paymentMethodLabel = paymentMethodLabel,
            paymentMethodAccessibilityLabel = paymentMethodAccessibilityLabel,
            editLabel = editLabel,
            availablePaymentMethod = availablePaymentMethod,
            isFirstRow = ctaEnabled,
            onPaymentMethodTap = onPaymentMethodTap,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.l))
        TotalPrice(
            totalInclTaxesLabel = totalInclTaxesLabel,
            totalInclTaxesReadLabel = totalInclTaxesReadLabel,
            totalPrice = totalPrice,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.l))
        // The checkbox's enabled state comes from showShippingSection, not from
        // showTermsAndConditions.
        TermsAndConditions(
            enabled = showShippingSection,
            termsAndConditionsLabel = termsAndConditionsLabel,
            termsAndConditionsTitle = termsAndConditionsTitle,
            termsAndConditionsUrl = termsAndConditionsUrl,
            onTermsAndConditionsBoxTap = onTermsAndConditionsBoxTap,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.l))
        // For example, showShippingSection=false, showDeliverySection=true and ctaEnabled=true
        // enables the button. If showShippingSection is true, the button is disabled whatever the
        // other two flags are.
        PrimaryButton(showShippingSection, showDeliverySection && ctaEnabled, primaryButtonLabel, onPrimaryButtonTap)
    }
}

@Composable
fun TermsAndConditions(
    enabled: Boolean,
    termsAndConditionsLabel: String,
    termsAndConditionsTitle: String,
    termsAndConditionsUrl: String,
    onTermsAndConditionsBoxTap: () -> Unit,
) {
    // Merging descendants makes screen readers treat the checkbox and its linked text as a single
    // element.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth(1.0f),
    ) {
        // The checked argument is always the constant false. A tap ignores the new value and only
        // calls onTermsAndConditionsBoxTap, so any checked state lives with the caller.
        AppCheckbox(
            Modifier
                .wrapContentWidth()
                .padding(end = AppTheme.spacing.m)
                .semantics { contentDescription = termsAndConditionsLabel },
            enabled,
            false,
            onCheckedChange = { onTermsAndConditionsBoxTap() },
        )
        // The full label is shown, with the title as the only link text and the URL as the only
        // link target, each passed as a one-element list.
        LinkedText(
            text = termsAndConditionsLabel,
            linkTexts = listOf(termsAndConditionsTitle),
            linkUrls = listOf(termsAndConditionsUrl),
            color = AppTheme.color.onSurfaceHighSecondary(),
        )
    }
}

@Composable
fun PrimaryButton(
    isActivationButtonEnabled: Boolean,
    isEnabled: Boolean,
    primaryButtonLabel: String,
    onPrimaryButtonTap: () -> Unit,
) {
    // The button is enabled only when isActivationButtonEnabled is false and isEnabled is true. So
    // a true first flag turns the button off, despite its name.
    Button(
        modifier = Modifier
            .padding(vertical = AppTheme.spacing.m),
        text = primaryButtonLabel,
        style = ButtonStyle.EMPHASIS,
        isEnabled = !isActivationButtonEnabled && isEnabled,
        onClick = onPrimaryButtonTap,
    )
}

@Composable
fun TotalPrice(
    totalInclTaxesLabel: String,
    totalInclTaxesReadLabel: String,
    totalPrice: String?,
) {
    // Merging descendants lets the spoken label and the price be read together as one item.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // clearAndSetSemantics replaces the visible label with totalInclTaxesReadLabel for screen
        // readers, so the read text can differ from the shown one.
        Text(
            text = totalInclTaxesLabel,
            modifier = Modifier
                .weight(weight = 1.0f, fill = true)
                .fillMaxWidth()
                .clearAndSetSemantics { contentDescription = totalInclTaxesReadLabel },
            color = AppTheme.color.onSurfaceHighSecondary(),
            style = AppTheme.textStyle.bodyBold(),
        )
        // The label and the price box each have weight 1 and fill, so each takes half of the row.
        // The price is pushed to the end of its half, and the start padding keeps it apart from a
        // long label.
        Box(
            modifier = Modifier
                .padding(start = AppTheme.spacing.s)
                .weight(weight = 1.0f, fill = true)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // A null totalPrice goes to the private AppText overload that takes a nullable string,
            // which shows it as empty text.
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = totalPrice,
                style = AppTheme.textStyle.bodyRegular(),
                color = AppTheme.color.onSurfaceHighSecondary(),
                textAlign = TextAlign.End,
            )
        }
    }
}

@Composable
fun PaymentSection(
    paymentMethodSectionEnabled: Boolean,
    paymentMethodLabel: String,
    paymentMethodAccessibilityLabel: String,
    editLabel: String,
    availablePaymentMethod: AvailablePaymentMethodUiModel?,
    isFirstRow: Boolean,
    onPaymentMethodTap: () -> Unit,
) {
    // clearAndSetSemantics makes screen readers hear only a button with
    // paymentMethodAccessibilityLabel, not the texts inside the bar. The click is enabled only
    // under paymentMethodSectionEnabled, and a divider is requested exactly when the section is
    // disabled.
    ButtonBar(
        modifier =
        Modifier.clearAndSetSemantics {
            role = Role.Button
            contentDescription = paymentMethodAccessibilityLabel
        }
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .clickable(
                enabled = paymentMethodSectionEnabled,
                onClickLabel = if (isFirstRow) editLabel else null,
                role = Role.Button,
                onClick = onPaymentMethodTap,
            ),
        buttonParams = ButtonParams(buttonTheme = ButtonTheme(AppTheme.color.inFront())),
        isDivider = !paymentMethodSectionEnabled,
        content = {
            Column(
                modifier =
                Modifier.padding(
                    end = AppTheme.spacing.s,
                    bottom = AppTheme.spacing.m,
                ),
            ) {
                Text(
                    text = paymentMethodLabel,
                    style = AppTheme.textStyle.bodyBold(),
                    color = AppTheme.color.onSurfaceHighSecondary(),
                )
                // The chosen method's name appears only when isFirstRow is true and a method is
                // present. For example, with ctaEnabled=false at the call site, only the heading
                // is shown.
                if (isFirstRow && availablePaymentMethod != null) {
                    Text(
                        text = availablePaymentMethod.label,
                        style = AppTheme.textStyle.bodyRegular(),
                        color = AppTheme.color.onSurfaceHighSecondary(),
                    )
                }
            }
        },
    )
}

@Composable
fun DeliverySection(
    showDeliverySection: Boolean,
    showShippingSection: Boolean,
    deliveryToLabel: String,
    deliveryAddressAccessibilityLabel: String,
    deliveryAddressBody: String,
    shippingMethodBody: String,
    shippingMethodAccessibilityLabel: String,
    editLabel: String,
    onDeliveryAddressTap: () -> Unit,
) {
    // The clickable takes the default enabled value, so the delivery bar stays tappable in every
    // state. Only the click label changes: with both flags false it is null, and otherwise it is
    // editLabel.
    ButtonBar(
        modifier =
        Modifier
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
            .clickable(
                onClickLabel = if (!showDeliverySection && !showShippingSection) null else editLabel,
                role = Role.Button,
                onClick = onDeliveryAddressTap,
            ),
        buttonParams = ButtonParams(buttonTheme = ButtonTheme(AppTheme.color.inFront())),
        isDivider = true,
        content = {
            Column(
                modifier =
                Modifier
                    .padding(
                        start = AppTheme.spacing.s,
                        end = AppTheme.spacing.m,
                        bottom = AppTheme.spacing.m,
                    ),
            ) {
                Text(
                    text = deliveryToLabel,
                    style = AppTheme.textStyle.bodyBold(),
                    color = AppTheme.color.onSurfaceHighSecondary(),
                )
                // When showDeliverySection is false, the address line is left out entirely, not
                // just hidden.
                if (showDeliverySection) {
                    // The visible address body is replaced for screen readers by
                    // deliveryAddressAccessibilityLabel.
                    Text(
                        modifier = Modifier.clearAndSetSemantics {
                            contentDescription = deliveryAddressAccessibilityLabel
                        },
                        text = deliveryAddressBody,
                        style = AppTheme.textStyle.bodyRegular(),
                        color = AppTheme.color.onSurfaceHighSecondary(),
                    )
                }
                // The shipping line depends only on showShippingSection, so the address and
                // shipping lines can appear together, alone, or not at all.
                if (showShippingSection) {
                    Text(
                        modifier = Modifier.clearAndSetSemantics {
                            contentDescription = shippingMethodAccessibilityLabel
                        },
                        text = shippingMethodBody,
                        style = AppTheme.textStyle.bodyRegular(),
                        color = AppTheme.color.onSurfaceHighSecondary(),
                    )
                }
            }
        },
    )
}

// Maps an appliance option to one list item per selectable value.
fun toOptionItems(option: ApplianceOption, resources: OptionResources): List<OptionItem> =
    when (option) {
        is ApplianceSelectOption ->
            option.values.mapIndexed { index, value ->
                val texts = resources.getOptionTexts(
                    d1_2.d(value),
                    OptionCategory.from(d1_2.d(option.feature.id)),
                )
                // Each value becomes one item. Its texts are looked up per value within the
                // option's feature category, and selection comes from isOptionSelected with this
                // value's index. The value itself is kept as the last field.
                OptionItem(
                    texts.title,
                    texts.subtitle,
                    texts.description,
                    isOptionSelected(option, index),
                    option.isEnabled,
                    option,
                    index,
                    -1,
                    value,
                )
            }
        is ApplianceRangeOption ->
            option.range.mapIndexed { index, value ->
                OptionItem(
                    resources.formatValue(value),
                    "",
                    "",
                    isOptionSelected(option, index),
                    option.isEnabled,
                    option,
                    index,
                    -1,
                    value.toString(),
                )
            }
        is ApplianceToggleOption -> {
            // A toggle has a single entry, so its texts are looked up once by the option's key,
            // not per value.
            val texts = resources.getOptionTexts(
                option.key,
                OptionCategory.from(d1_2.d(option.feature.id)),
            )
            // A toggle yields exactly one item. Its selected state is option.value itself, its
            // index is fixed at 1, and it stores key.value.
            listOf(
                OptionItem(
                    texts.title,
                    texts.subtitle,
                    texts.description,
                    option.value,
                    option.isEnabled,
                    option,
                    1,
                    -1,
                    option.key.value,
                ),
            )
        }
    }

// Parses a device description from its JSON form.
fun deviceFromJsonObject(jsonObject: JsonObject): LongTaskEvent.Device {
    // Gson errors from reading the fields are caught below and rethrown as JsonParseException,
    // keeping the original exception as the cause.
    try {
        // type is required. If the key is absent, get returns null and reading asString throws
        // NullPointerException, which is reported as a parse failure.
        val type = jsonObject.get("type").asString.let { LongTaskEvent.DeviceType.fromJson(it) }
        // The remaining fields are optional, and the safe call makes an absent key come out as
        // null.
        val name = jsonObject.get("name")?.asString
        val model = jsonObject.get("model")?.asString
        val brand = jsonObject.get("brand")?.asString
        val architecture = jsonObject.get("architecture")?.asString
        return LongTaskEvent.Device(type, name, model, brand, architecture)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Device", e)
    }
}

/** The sheet's background: [color] behind the content. */
private fun Modifier.checkoutBackground(color: Color): Modifier = this.background(color)

/** The colour of the checkout sheet's background: the theme's background. */
@Composable
private fun checkoutBackgroundColor(): Color = AppTheme.color.background()

/** A button bar card drawn as [buttonParams] says, with a divider under it when [isDivider]. */
@Composable
private fun ButtonBar(
    modifier: Modifier,
    buttonParams: ButtonParams,
    isDivider: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer column fills the width, so the divider spans the full width whatever modifier the
    // bar itself gets.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The fully qualified name calls the imported buttons.ButtonBar, not this private wrapper
        // of the same name.
        buttons.ButtonBar(modifier = modifier, params = buttonParams, content = content)
        // With isDivider false, nothing is drawn under the bar. The delivery bar always asks for a
        // divider, and the payment bar asks for one only while it is disabled.
        if (isDivider) {
            HorizontalDivider(color = AppTheme.color.divider())
        }
    }
}

/** [text] drawn as the app's text; a missing text shows as empty. */
@Composable
private fun AppText(modifier: Modifier, text: String?, style: TextStyle, color: Color, textAlign: TextAlign) {
    AppText(modifier = modifier, text = text.orEmpty(), style = style, color = color, textAlign = textAlign)
}

/** Whether the value at [index] of [option] is the one the option holds (a toggle: whether it is on). */
private fun isOptionSelected(option: ApplianceOption, index: Int): Boolean = when (option) {
    is ApplianceSelectOption -> option.selected != null && option.values.getOrNull(index) == option.selected
    is ApplianceRangeOption -> option.selected != null && option.range.getOrNull(index) == option.selected
    is ApplianceToggleOption -> option.value
}

/** The text shown for a payment method: its display name. */
private val AvailablePaymentMethodUiModel.label: String get() = name

/**
 * The checkout's summary as ClimateContentLambda (default variant) calls it: its [title], the delivery label and
 * address (where [showDeliverySection]), the payment method, the total price and the [ctaLabel] button, which runs
 * [onCheckout] while [ctaEnabled].
 */
@Composable
fun checkoutSummary(
    showDeliverySection: Boolean,
    ctaEnabled: Boolean,
    title: String,
    deliveryLabel: String,
    deliveryBody: String,
    paymentMethod: String,
    totalPrice: String,
    ctaLabel: String,
    onCheckout: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(title)
        // The delivery label and body appear only together. The payment method and the total are
        // always shown, without the edit labels or accessibility texts of CheckoutSummary.
        if (showDeliverySection) {
            Text(deliveryLabel)
            Text(deliveryBody)
        }
        Text(paymentMethod)
        Text(totalPrice)
        // Material's own button is used here, and its enabled state follows ctaEnabled alone,
        // unlike PrimaryButton, which also depends on the section flags.
        androidx.compose.material3.Button(onClick = onCheckout, enabled = ctaEnabled) { Text(ctaLabel) }
    }
}
