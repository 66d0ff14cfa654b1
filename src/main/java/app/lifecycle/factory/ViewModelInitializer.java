/*
 * Pairs a ViewModel class with a function that builds it from CreationExtras. The constructor
 * narrows the function's wildcard type with an unchecked cast, so a mismatched result is only
 * caught when it is used.
 */
package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
   public final Function1<CreationExtras, T> initializer;
   public final Class<T> viewModelClass;

   public ViewModelInitializer(Class<T> viewModelClass, Function1<? super CreationExtras, ? extends T> initializer) {
      this.viewModelClass = viewModelClass;
      this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
   }
}
