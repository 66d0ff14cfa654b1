/*
 * Coroutine body that refreshes the downloads list held by the home fragment. invoke builds a
 * fresh instance through create and runs invokeSuspend on it at once with Unit. The body has no
 * suspension point, so the whole refresh finishes within that one call, and invoke returns Unit.
 */
package app.downloader.ui;

import app.ui.handlers.DownloadsFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

@DebugMetadata(
   c = "sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment$onViewCreated$3$1",
   f = "HomeFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HomeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeFragment fragment;

   public HomeRefreshCoroutine(HomeFragment fragment, Continuation<? super HomeRefreshCoroutine> continuation) {
      // Arity 2 matches Function2: the coroutine scope and the continuation.
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HomeRefreshCoroutine coroutine = (HomeRefreshCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Each run gets a new instance that shares the same fragment.
      return (Continuation) (new HomeRefreshCoroutine(this.fragment, (Continuation) continuation));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed value carries a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      // extraFragment is the DownloadsFragment held by the home fragment; its binding and adapter
      // are used directly.
      DownloadsFragment binder = this.fragment.extraFragment;
      // only refresh once the view exists
      if (binder.binding != null) {
         binder.adapter.refresh();
      }

      return Unit.INSTANCE;
   }
}
