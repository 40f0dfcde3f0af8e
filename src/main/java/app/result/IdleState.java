/*
 * Stateless ActionRow kept as one shared instance.
 */
package app.result;

import app.screens2.ActionRow;

public final class IdleState extends ActionRow {
   public static final IdleState instance = new IdleState();
   }
