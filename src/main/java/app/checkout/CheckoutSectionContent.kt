/*
 * Shows the checkout address form's text field as the content of an animated section. The class is
 * itself that content: invoke ignores the visibility scope and runs the composable body with the
 * composer and change flags it was given. The body takes its error styling from the field's
 * validation result and hands each edit to a LambdaAdapter bound to the field.
 */
package app.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.CheckoutAddressViewState
import app.billing.ui.LambdaAdapter
import app.delivery.fieldvalue.SelleZaFieldUiModel
import kotlin.reflect.KFunction

/**
 * The section that an address toggle opens (the checkout address form): the text field of
 * [field], showing [value]; an edit goes to [onValueChange] as the field's new text. While the
 * field's check failed, [errorText] shows under it.
 */
@Suppress("UNUSED_PARAMETER")
class CheckoutSectionContent(
    private val field: SelleZaFieldUiModel,
    private val onValueChange: KFunction<*>,
    private val onValidate: KFunction<*>,
    private val value: String,
    private val errorText: String,
    private val onToggle: KFunction<*>,
    private val state: CheckoutAddressViewState,
    private val onSubmit: KFunction<*>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * A null validation result counts as no error, so no error text shows until the field has been
     * checked.
     */
    private val body: @Composable () -> Unit = {
        val isError = field.validationResult?.isError == true
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // With no error, supportingText is null, so nothing is shown under the field.
            OutlinedTextField(
                value = value,
                onValueChange = LambdaAdapter(onValueChange, field, 0)::invoke,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(field.label) },
                isError = isError,
                supportingText = if (isError) ({ Text(errorText) }) else null,
            )
        }
    }

    /**
     * The composer and change flags pass through unchanged to the body, which renders the field.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
