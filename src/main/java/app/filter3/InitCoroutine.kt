package app.filter3

/**
 * The first work of the hob filter screen: loads the filter of the appliance into the view state,
 * with no request pending.
 */
class InitCoroutine(private val viewModel: HobFilterViewModel) {
    suspend fun run() {
        LoadFilterCoroutine(viewModel, null).run()
    }
}
