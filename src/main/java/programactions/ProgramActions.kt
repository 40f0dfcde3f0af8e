package programactions

import app.productdetails.ProductDetailsViewModel
import navigation.AppNavigator
import programeditor.ProgramEditor
import programs.ProgramSelection

/** Applies the selected program and leaves the editor (kind 17). */
class ApplyProgramAction(
    private val editor: ProgramEditor,
    private val selection: ProgramSelection,
    private val navigator: AppNavigator,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        editor.apply(selection)
        navigator.navController.popBackStack()
    }
}

/** The product page's safety instructions (kind 27): opens their link. */
internal class ProductEventAction(private val kind: Int, private val viewModel: ProductDetailsViewModel) : (String?) -> Unit {
    override fun invoke(url: String?) {
        viewModel.openUrl(app.productdetails.ContentType2.USER_INFORMATION, url)
    }
}
