package app.actions

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * A plain press/hover/focus indication: draws its content, then a dark veil over it while pressed
 * (30%) or while hovered or focused (10%), as Compose's default debug indication does.
 * ApplianceActionHandler (kind 7) counts the interactions of its source and sets the flags.
 */
class IndicationStateNode : Modifier.Node(), DrawModifierNode {
    var isPressed: Boolean = false
    var isHovered: Boolean = false
    var isFocused: Boolean = false

    override fun ContentDrawScope.draw() {
        drawContent()
        if (isPressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered || isFocused) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
