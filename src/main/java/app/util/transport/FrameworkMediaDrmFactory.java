package app.util.transport;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import androidx.fragment.app.o_2;

import j5.a0_2;
import j5.p;
import j5.s_2;
import j5.v_2;

import java.util.HashMap;
import java.util.UUID;

public final class FrameworkMediaDrmFactory implements s_2.c_2 {
   public static final FrameworkMediaDrmFactory INSTANCE = new FrameworkMediaDrmFactory();

   public static String concat(String prefix, o_2 value, String suffix) {
      return prefix + value + suffix;
   }

   /**
    * A repeated key keeps only the later value, because each put overwrites.
    */
   public static void putEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
      map.put(thirdKey, thirdValue);
      map.put(fourthKey, fourthValue);
   }

   @Override
   public s_2 a(UUID uuid) {
      a0_2 failure;
      try {
         return new v_2(uuid);
      } catch (UnsupportedSchemeException schemeException) {
         try {
            throw new a0_2(schemeException);
         } catch (a0_2 caught) {
            failure = caught;
         }
      } catch (Exception exception) {
         try {
            throw new a0_2(exception);
         } catch (a0_2 caught) {
            failure = caught;
         }
      }
      // Falls back to a placeholder DRM when the framework one cannot be created.
      String uuidText = String.valueOf(uuid);
      // 53 is the fixed message text plus the trailing period: 52 + 1.
      int capacity = uuidText.length() + 53;
      Log.e("FrameworkMediaDrm", new StringBuilder(capacity).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuidText).append(".").toString());
      return new p();
   }

   /**
    * Example: value 5, origin 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
    */
   public static float scaleDifference(float value, float origin, float scale, float offset) {
      return (value - origin) * scale + offset;
   }

   /**
    * Both the addition and the multiplication wrap silently on int overflow.
    */
   public static int hashStep(String text, int addend, int multiplier) {
      return (text.hashCode() + addend) * multiplier;
   }
}
