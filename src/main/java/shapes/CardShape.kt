package shapes

/**
 * The shape a card container is drawn in (app.ui11.CardContainer, the restart form of
 * app.lambdas.MultiArgContent kind 6): seen only in casts and parameters, no members.
 */
open class CardShape
