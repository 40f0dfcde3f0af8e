/*
 * A view model with no behaviour of its own: it only holds the two helpers it is built with.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.connectivity2.GzipDecoder
import appliance.config.GeometryOps

class HomeViewModel(
    val gzipDecoder: GzipDecoder,
    val geometryOps: GeometryOps,
) : ViewModel()
