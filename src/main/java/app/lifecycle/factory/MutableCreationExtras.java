package app.lifecycle.factory;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
   public MutableCreationExtras() {
      // Goes through the default-arguments form, so the new extras start as a copy of the empty
      // extras.
      this((CreationExtras) null, 1, (Intrinsics) null);
   }

   public MutableCreationExtras(CreationExtras initialExtras) {
      super();
      // Null is rejected before copying. The entries of initialExtras are added to this instance's
      // map.
      Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
      this.map.putAll(initialExtras.map);
   }

   // Default-arguments form: the passed extras are ignored and the empty extras are copied.
   public MutableCreationExtras(CreationExtras initialExtras, int mask, Intrinsics marker) {
      super();
      CreationExtras defaultExtras = CreationExtras.Empty.INSTANCE;
      Intrinsics.checkNotNullParameter(defaultExtras, "initialExtras");
      this.map.putAll(defaultExtras.map);
   }
}
