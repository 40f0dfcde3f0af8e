package app.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.api.Keys
import app.connectivity2.LabelResolver
import app.provisioning.ui.ProvisioningInstructions

/**
 * The body of the home's intro list in its compiled form (merged lambda class, [kind] 0: the home
 * without appliances, that HoodFilterGuideLambda kind 5 adds under [IntroItems.header]): the
 * "let's get started" title, the body text (the one that asks to sign in with [showSignIn]) and
 * the add-appliance layout, whose buttons run [onAddAppliance] and [onLater]. The texts come from
 * [labels]. (app.settings4.HomeEmptyState kind 0 draws the same content.)
 */
class IntroContent(
    private val onAddAppliance: () -> Unit,
    private val onLater: () -> Unit,
    private val labels: LabelResolver,
    private val showSignIn: Boolean,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val title = labels.getString(Keys.keyOf("Home_EmptyState_LetsGetStarted"))
        val subtitle = labels.getString(
            if (showSignIn) Keys.keyOf("Home_EmptyStateSignIn_Body") else Keys.keyOf("Home_EmptyState_Body")
        )
        ProvisioningInstructions.AddApplianceLayout(
            onAddAppliance = onAddAppliance,
            onLater = onLater,
            header = title,
            body = subtitle,
            bodyTestTag = "TasksView body text",
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
