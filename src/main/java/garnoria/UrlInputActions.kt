package garnoria

/**
 * One instance per action: IMPORT (0) triggers validation, any other value treats the argument as
 * new URL text.
 */
public class UrlInputActions(
    viewModel: GarnoRiaViewModel,
    action: Int,
) : (Any) -> Unit {

    private val viewModel = viewModel
    private val action = action

    /**
     * @param arg
     * for IMPORT: the keyboard action scope, the URL input is finished
     * otherwise: the new URL input
     *
     */
    @Override
    public override fun invoke(arg: Any) {
        when (action) {
            IMPORT -> viewModel.validateUrl()
            else -> {
                // Throws ClassCastException if a non-String reaches a non-IMPORT action.
                val url = arg as String
                // Any edit clears a previous invalid-URL flag before the new text is stored.
                viewModel.uiState.value = viewModel.uiState.value.copy(isValidUrl = true)
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(urlInput = url)
            }
        }
    }

    internal companion object {
        private val IMPORT = 0
    }
}
