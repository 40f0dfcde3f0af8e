package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.actions2.ActionViewModel
import app.setup.AppliancePageModel
import app.setup.SecondApplianceFound
import androidx.compose.ui.unit.dp
import presenters.AppliancePresenter
import texts.Texts
import theme.AppTheme
import app.ui11.AppText as Text

/**
 * One page of the appliances-found pager (app.dispatch4.ApplianceSectionComposable builds kind 11):
 * the page's appliance name (where the page shows it) over its body text, as the tree's
 * ApplianceBackgroundPane draws a page. [viewModel] and [presenter] are captured by the caller.
 */
class PageContentLambda(
    private val step: SecondApplianceFound,
    private val viewModel: ActionViewModel,
    private val presenter: AppliancePresenter,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        app.ui11.composeInline(composer as Composer, (changed as Number).toInt()) { Page(page as Int) }
        return Unit
    }

    @Composable
    private fun Page(page: Int) {
        val model = step.pageModels.getOrNull(page) as? AppliancePageModel
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (model != null) {
                if (model.shouldShowApplianceName) {
                    Text(text = model.appliance.name.ifEmpty { model.defaultName }, style = AppTheme.typography.subtitle)
                }
                Text(text = Texts.resolve(model.bodyTextKey), style = AppTheme.typography.body)
            }
        }
    }
}
