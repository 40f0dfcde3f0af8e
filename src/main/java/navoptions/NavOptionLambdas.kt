package navoptions

import androidx.navigation.PopUpToBuilder

/** The pop-up settings the app's navigation options use. */
object NavOptionLambdas {
    /** Pops up to the destination and keeps it (not inclusive), with its state not saved. */
    val popUpConfig: PopUpToBuilder.() -> Unit = {}
}
