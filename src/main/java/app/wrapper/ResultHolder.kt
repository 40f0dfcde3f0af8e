/*
 * Wraps a ClickAction and exposes it cast to m_2; construction throws ClassCastException
 * otherwise.
 */
package app.wrapper

import app.actions.ClickAction
import kotlin.jvm.internal.m_2

class ResultHolder(
    delegate: ClickAction
) {

    val delegate: m_2 = delegate as m_2

}
