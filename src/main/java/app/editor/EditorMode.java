package app.editor;

import app.ui10.w4_2;

public enum EditorMode {
  Edit,
  Create,
  MeatBall;

  /**
   * Built once from values(), so it lists the constants in declaration order.
   */
  private static final wA.a_2 $ENTRIES = w4_2.c(values());
}
