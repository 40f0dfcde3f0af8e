package app.ui11

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** The camera move that centres the map on [target], keeping the current zoom. */
fun cameraUpdateFor(target: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(target)
