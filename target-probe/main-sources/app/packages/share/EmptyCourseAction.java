package app.packages.share;

import n.k_2;
import n.p.b.a;
import n.p.c.g;

/**
 * Shared no-argument action that returns k_2.a and has no other effect.
 */
public final class EmptyCourseAction extends g implements a<k_2> {
   public static final EmptyCourseAction instance = new EmptyCourseAction();

   public EmptyCourseAction() {
      super(0);
   }

   @Override
   public Object a() {
      return k_2.a;
   }
}
