/*
 * Pairs a flow view model with a transform repository, both read-only.
 */
package transform

import app.viewmodel2.FlowViewModel

class ViewStateProvider(
    val flowViewModel: FlowViewModel,
    val transformRepository: TransformRepository,
)
