/*
 * Builds a ViewModel by finding its class among the initializers given at construction and running
 * the matching function on the supplied CreationExtras. Only the two-argument create works; the
 * one-argument form always throws, so callers must pass extras.
 */
package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {
   public final ViewModelInitializer<?>[] initializers;

   public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
      Intrinsics.checkNotNullParameter(initializers, "initializers");
      this.initializers = initializers;
   }

   @Override
   public ViewModel create(Class modelClass) {
      throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      ViewModelInitializer<?>[] initializers = this.initializers;
      ViewModel viewModel = null;

      // The last initializer registered for the class wins.
      for (ViewModelInitializer initializer : initializers) {
         // Matching uses exact class equality, so an initializer registered for a superclass never
         // serves a request for a subclass.
         if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
            // Every matching initializer is invoked, not only the last one. A result that is not a
            // ViewModel resets viewModel to null, so a later bad match cancels an earlier good
            // one.
            Object created = initializer.initializer.invoke(extras);
            if (created instanceof ViewModel) {
               viewModel = (ViewModel) created;
            } else {
               viewModel = null;
            }
         }
      }

      // viewModel is null both when no class matched and when the last match produced a
      // non-ViewModel, so both cases are reported as a missing initializer.
      if (viewModel == null) {
         StringBuilder message = new StringBuilder();
         message.append("No initializer set for given class ");
         message.append(modelClass.getName());
         throw new IllegalArgumentException(message.toString());
      } else {
         return (T) viewModel;
      }
   }
}
