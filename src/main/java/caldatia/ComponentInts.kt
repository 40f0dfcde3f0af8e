package caldatia

import app.ui11.getIntOrZero as componentIntOrZero
import componentvalue.EcpApplianceComponent

// The number a component holds now, as the care mappers read it (see app.ui11's reads of
// component values): an Int, or 0 when the component is missing or holds no number.

/** The component's current value as an Int; 0 when missing or not a number. */
fun EcpApplianceComponent?.getIntOrZero(): Int = componentIntOrZero()

/** The same read as [getIntOrZero] of the [component], called as a plain function. */
@JvmName("intOrZeroOf")
fun getIntOrZero(component: EcpApplianceComponent?): Int = component.componentIntOrZero()
