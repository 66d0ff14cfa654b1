// Used by AlarmScheduler: reaches WorkManager's package-private CommandHandler.createDelayMetIntent.
package app.work.alarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.model.WorkGenerationalId;

import java.lang.reflect.Method;

public final class CommandHandler {
   /** The delay-met intent WorkManager's own CommandHandler builds for the first generation of workSpecId. */
   public static Intent createDelayMetIntent(Context context, String workSpecId) {
      // Reflection reaches the package-private method, and any lookup or call failure surfaces as
      // IllegalStateException.
      try {
         Method create = androidx.work.impl.background.systemalarm.CommandHandler.class
               .getDeclaredMethod("createDelayMetIntent", Context.class, WorkGenerationalId.class);
         create.setAccessible(true);
         // Generation 0 is passed, so the intent targets only the first generation. The receiver
         // is null because the method is static.
         return (Intent) create.invoke(null, context, new WorkGenerationalId(workSpecId, 0));
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
