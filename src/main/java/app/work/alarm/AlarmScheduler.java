/*
 * Schedules exact AlarmManager alarms that start a service with CommandHandler's delay-met intent
 * for a work spec, keeping one stable request code per spec. setAlarm looks up the spec's stored
 * system id. If one exists, it cancels and re-sets the alarm under that id. Otherwise it reserves
 * the next id from a counter in the preference table, records the spec-to-id mapping and sets the
 * alarm. A cancel only matches when it uses the same id and intent, so set and cancel must both
 * receive the id stored for the spec.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {
   public static final String TAG = Logger.tagWithPrefix("Alarms");

   public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAtMillis) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
      // alarmId is the PendingIntent request code, so it must equal the id later given to
      // cancelExactAlarm for this spec. Without an AlarmManager the alarm is silently skipped.
      PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), 201326592);
      if (alarmManager != null) {
         alarmManager.setExact(0, triggerAtMillis, pendingIntent);
      }
   }

   public static void cancelExactAlarm(Context context, String workSpecId, int alarmId) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
      PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), 603979776);
      // Nothing is logged or cancelled unless both the PendingIntent and the AlarmManager are
      // present.
      if (pendingIntent != null && alarmManager != null) {
         Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId)));
         alarmManager.cancel(pendingIntent);
      }
   }

   public static void setAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAtMillis) {
      WorkDatabase workDatabase = workManager.getWorkDatabase();
      SystemIdInfoDao_Impl systemIdInfoDao = (SystemIdInfoDao_Impl) workDatabase.systemIdInfoDao();
      // The lookup uses the same second argument, 0, that is stored with new entries below, so a
      // spec scheduled earlier is found again.
      SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId, 0);
      if (systemIdInfo != null) {
         // Cancelling first clears any alarm already registered under this id before the new
         // trigger time is set.
         cancelExactAlarm(context, workSpecId, systemIdInfo.systemId);
         setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
      } else {
         int alarmId;
         // Taking the IdGenerator.class lock and running inside one transaction make the counter's
         // read, increment and write atomic among callers that take the same lock, so two specs
         // scheduled at once get different ids.
         synchronized (IdGenerator.class) {
            workDatabase.beginTransaction();
            try {
               Long storedId = ((PreferenceDao_Impl) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
               if (storedId != null) {
                  alarmId = storedId.intValue();
               } else {
                  // A missing counter starts the ids at 0.
                  alarmId = 0;
               }
               // The stored counter wraps around to 0 after Integer.MAX_VALUE.
               int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
               PreferenceDao preferenceDao = workDatabase.preferenceDao();
               // The id handed out is the value read, not the incremented one. A stored 41 yields
               // alarmId 41 and writes back 42, and Integer.MAX_VALUE yields MAX_VALUE and writes
               // back 0.
               Preference preference = new Preference("next_alarm_manager_id", (long) nextId);
               ((PreferenceDao_Impl) preferenceDao).insertPreference(preference);
               // Without this call, endTransaction in the finally block rolls the counter write
               // back. An exception skips it and propagates, leaving the counter unchanged.
               workDatabase.setTransactionSuccessful();
            } finally {
               workDatabase.endTransaction();
            }
         }
         // The mapping is written after the id is reserved and outside the lock, so a later
         // setAlarm for this spec takes the reuse branch above.
         systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId, 0));
         setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
      }
   }
}
