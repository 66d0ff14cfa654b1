/*
 * Static string builders plus a guard that accepts only 1 or 2.
 */
package app.util.transport;

public final class StringConcats {
   /**
    * capacity only presizes the builder, so the text does not depend on it: (8, "id=", 42, ";")
    * gives id=42;. A negative capacity throws.
    */
   public static String buildString(int capacity, String prefix, long value, String suffix) {
      return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
   }

   public static String concat(String text, int value) {
      return text + value;
   }

   // Any value other than 1 or 2 ends in a NullPointerException.
   public static int requireOneOrTwo(int value) {
      if (value == 1) {
         return 1;
      }
      if (value != 2) {
         throw null;
      }
      return 2;
   }
}
