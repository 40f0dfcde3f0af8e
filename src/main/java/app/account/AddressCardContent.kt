package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.util.LocaleHelper
import theme.AppTheme

/**
 * The content of the contact information form's address card, by the [kind] its callers give:
 * 0 shows the country of the account's profile (the address's country, which the form does not
 * edit), under its title, as the account screen's country tile does.
 */
class AddressCardContent(
    private val labelResolver: LabelResolver,
    private val viewModel: ActionViewModel,
    val kind: Int,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        when (kind) {
            else -> {
                val country = (viewModel.actionHandler.getState() as AppState).coreState.profile.country
                val padding = Modifier.padding(horizontal = AppTheme.tokens.spacing.horizontalPadding)
                Text(
                    text = labelResolver.getString(Keys.keyOf("AccountManagement_Country")),
                    modifier = padding.padding(top = AppTheme.tokens.spacing.itemSpacing),
                    style = AppTheme.typography.titleSmall,
                )
                Text(
                    text = labelResolver.getString(country?.let { LocaleHelper.getCountryName(it.code) }),
                    modifier = padding.padding(bottom = AppTheme.tokens.spacing.itemSpacing),
                )
            }
        }
    }
}
