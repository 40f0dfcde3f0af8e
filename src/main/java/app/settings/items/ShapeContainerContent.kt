/*
 * Fills a shape container with four content blocks, and the order of the content calls sets their
 * order. The blocks are the shape body, the intro item, the intro label with the border flag, and
 * the list body built from the error list, the appliance and linedColor.
 */
package app.settings.items

import app.appliance.model.CalneTec
import app.connectivity2.LabelResolver
import app.settings.list.ListBody
import app.shapes.ShapeContainerScope

class ShapeContainerContent(
    val controller: LabelResolver,
    val appliance: CalneTec,
    val orientation: Boolean,
    val cell: Float,
    val border: Boolean,
    val error: List<*>,
    val linedColor: Boolean
) : (ShapeContainerScope) -> Unit {
    override fun invoke(cardScope: ShapeContainerScope) {
    cardScope.content {
            ShapeBody(controller, appliance, orientation, cell)
        }
    cardScope.content {
            IntroItemBody()
        }
    cardScope.content {
            IntroLabelBody(border)
        }
    cardScope.content {
            ListBody(error, appliance, linedColor)
        }
}
}
