package Xy

import com.google.maps.android.compose.MapUiSettings

/**
 * The map's UI settings in the form the screens build them: the original build folded the given
 * settings into the class (library-names: values lost), so the library's defaults stand; [defaults]
 * is the compiled form's default mask.
 */
fun c0_2(defaults: Int): MapUiSettings = MapUiSettings()
