package app.ui5;

import G0.f_2;

public abstract class ContentTransitionSpecs {
   /**
    * Each spec wraps a no-op body with its own fixed group key. The key must stay unique and
    * stable across recompositions.
    */
   public static final f_2 enterSpec = new f_2(SkippableContent.NORMAL, 536114718, false);
   public static final f_2 exitSpec = new f_2(SkippableContent.ALTERNATE, -495346499, false);
}
