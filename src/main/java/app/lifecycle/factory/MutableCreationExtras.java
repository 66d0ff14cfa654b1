package app.lifecycle.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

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
      this.getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
   }

   // Default-arguments form: the passed extras are ignored and the empty extras are copied.
   public MutableCreationExtras(CreationExtras initialExtras, int mask, Intrinsics marker) {
      super();
      CreationExtras defaultExtras = CreationExtras.Empty.INSTANCE;
      Intrinsics.checkNotNullParameter(defaultExtras, "initialExtras");
      this.getMap$lifecycle_viewmodel_release().putAll(defaultExtras.getMap$lifecycle_viewmodel_release());
   }

   // CreationExtras leaves get abstract; the value stored under key, or null.
   @Override
   public <T> T get(CreationExtras.Key<T> key) {
      return (T) this.getMap$lifecycle_viewmodel_release().get(key);
   }
}
