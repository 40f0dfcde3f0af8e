/*
 * Stateless ActionRow kept as one shared instance.
 */
package app.result;

import app.screens2.ActionRow;

public final class ReadyState extends ActionRow {
   public static final ReadyState instance = new ReadyState();
   }
