package app.packages.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument action that returns Unit and has no other effect.
 */
public final class EmptyCourseAction extends Lambda<Unit> implements Function0<Unit> {
   public static final EmptyCourseAction instance = new EmptyCourseAction();

   public EmptyCourseAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
