/*
 * Supplies ExoPlayer with a media DRM for a scheme UUID, falling back to DummyExoMediaDrm when the
 * platform DRM cannot be built; it also holds small static helpers for string joining, map filling
 * and arithmetic. acquireExoMediaDrm calls newFrameworkMediaDrm, which unwraps the library's
 * failure to its cause. The provider then rewraps that cause as an UnsupportedDrmException, with
 * the reason chosen by the cause's type, logs the failure and returns the placeholder. INSTANCE is
 * a shared instance with no state.
 */
package app.util.transport;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.HashMap;
import java.util.UUID;

public final class FrameworkMediaDrmFactory implements ExoMediaDrm.Provider {
   public static final FrameworkMediaDrmFactory INSTANCE = new FrameworkMediaDrmFactory();

   /**
    * Concatenation turns a null value into the text null; any other value contributes its
    * toString.
    */
   public static String concat(String prefix, Fragment value, String suffix) {
      return prefix + value + suffix;
   }

   /**
    * The values are boxed to Integer, and a key repeated among the four keeps the later value
    * because put replaces the earlier one.
    */
   public static void putEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
      map.put(thirdKey, thirdValue);
      map.put(fourthKey, fourthValue);
   }

   @Override
   public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
      UnsupportedDrmException failure;
      try {
         return newFrameworkMediaDrm(uuid);
      } catch (UnsupportedSchemeException schemeException) {
         try {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, schemeException);
         } catch (UnsupportedDrmException caught) {
            failure = caught;
         }
      } catch (Exception exception) {
         try {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, exception);
         } catch (UnsupportedDrmException caught) {
            failure = caught;
         }
      }
      // Falls back to a placeholder DRM when the framework one cannot be created.
      String uuidText = String.valueOf(uuid);
      // 53 is the length of the fixed message text plus the trailing period, so the builder never
      // grows. For a 36-character UUID the capacity is 89, and a null uuid becomes "null" for a
      // capacity of 57.
      int capacity = uuidText.length() + 53;
      Log.e("FrameworkMediaDrm", new StringBuilder(capacity).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuidText).append(".").toString());
      return new DummyExoMediaDrm();
   }

   // FrameworkMediaDrm's constructor is private; newInstance wraps the constructor's failure,
   // which is unwrapped here so the provider above sorts it by cause.
   private static ExoMediaDrm newFrameworkMediaDrm(UUID uuid) throws Exception {
      try {
         return FrameworkMediaDrm.newInstance(uuid);
      } catch (UnsupportedDrmException wrapped) {
         // If the cause is not an Exception (null or an Error, say), the wrapper itself is
         // rethrown and lands in the general catch with REASON_INSTANTIATION_ERROR.
         throw wrapped.getCause() instanceof Exception ? (Exception) wrapped.getCause() : wrapped;
      }
   }

   /**
    * Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
    */
   public static float scaleDifference(float value, float origin, float scale, float offset) {
      return (value - origin) * scale + offset;
   }

   /**
    * int arithmetic wraps silently on overflow, and a null text throws NullPointerException.
    */
   public static int hashStep(String text, int addend, int multiplier) {
      return (text.hashCode() + addend) * multiplier;
   }
}
