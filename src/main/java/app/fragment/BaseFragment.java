/*
 * Routes screen navigation through the Navigation component and reports events to Firebase
 * Analytics. navigateToFragment launches a main-dispatcher coroutine whose task finds the
 * NavController and does one of three things: nothing when already at the target, a pop back to
 * the target when it is on the back stack, or a navigate by action id or destination id. onCreate
 * stores the analytics instance that logEvent and logScreenView read, so those two need onCreate
 * to have run first. The single-letter methods forward to the matching Fragment calls.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

public class BaseFragment extends Fragment {
    public static final int defaultFlags;
    public FirebaseAnalytics analytics;
    /**
     * Built once per fragment and shared by every navigate call: no single-top launch, and a fade
     * in and out for enter, exit and both pop transitions.
     */
    public final NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(false).setPopUpTo(-1, false).setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out).setPopEnterAnim(android.R.anim.fade_in).setPopExitAnim(android.R.anim.fade_out).build();

    static {
        defaultFlags = 0;
    }

    public static void navigate$default(BaseFragment baseFragment, int i, Integer num, Bundle bundle, int i2, Object obj) {
        // The trailing i2 and obj are ignored; destId, the optional action id and the bundle are
        // passed on, with an empty Bundle when none is given.
        baseFragment.navigateToFragment(i, num, bundle != null ? bundle : new Bundle(0));
    }

    public final void navigateToFragment(final int destId, final Integer actId, final Bundle args) {
        // Only args is checked; destId and actId are used as given, and a null actId selects
        // navigation by destination id.
        Intrinsics.checkNotNullParameter(args, "bundle");
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final class NavigateTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                try {
                    // Any exception from lookup or navigation, including a fragment with no
                    // NavHost above it, is swallowed by the outer catch, and the task just returns
                    // Unit.
                    NavController findNavController = NavHostFragment.findNavController(BaseFragment.this);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    // i2 stays 1 unless getBackStackEntry succeeds, so it records whether destId
                    // is already on the back stack.
                    int i2 = 1;
                    // When destId is already the current destination nothing happens, so a second
                    // call for the screen already shown adds no copy.
                    if (!(currentDestination != null && currentDestination.getId() == destId)) {
                        int i = defaultFlags;
                        Objects.requireNonNull(BaseFragment.this);
                        // Throws when the destination is not on the back stack.
                        try {
                            findNavController.getBackStackEntry(destId);
                            i2 = 0;
                        } catch (Exception unused) {
                        }
                        if (i2 == 0) {
                            // Pops down to the existing entry and keeps it, since inclusive is
                            // false; with stack A, B, C and destId B, the stack becomes A, B.
                            findNavController.popBackStack(destId, false);
                        } else {
                            try {
                                if (actId != null) {
                                    findNavController.navigate(actId, args, BaseFragment.this.navOptions);
                                } else {
                                    findNavController.navigate(destId, args, BaseFragment.this.navOptions);
                                }
                            } catch (Exception unused2) {
                                // If navigating by the action id throws, for example because the
                                // current destination cannot resolve it, this retries with destId
                                // directly; a failure here falls through to the outer catch.
                                findNavController.navigate(destId, args, BaseFragment.this.navOptions);
                            }
                        }
                    }
                } catch (Exception unused3) {
                }
                return Unit.INSTANCE;
            }

            public NavigateTask(Continuation<Object> continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                // Builds a fresh task through create and runs invokeSuspend once with Unit as the
                // prior result, which throwOnFailure lets through because it is not a failure.
                NavigateTask task = (NavigateTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new NavigateTask((Continuation) continuation);
            }
        }
        // The lambda holds destId, actId and args and reads the controller only when it runs; the
        // coroutine runs in a scope built from the main dispatcher, not this fragment's
        // lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateTask(null));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws if the fragment is not attached; onCreate runs while attached, so
        // the instance is stored before any later logging call.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
        this.analytics = instance;
    }

    public final void logEvent(String str) {
        Bundle bundle = new Bundle();
        // The event name serves as both key and value of its only parameter; logEvent("share")
        // sends the event share with share=share.
        bundle.putString(str, str);
        // A null name logs nothing.
        if (str == null) {
            return;
        }
        if (this.analytics != null) {
            analytics.logEvent(str, bundle);
        } else {
            // Unlike in logScreenView, this throw is not caught, so calling logEvent before
            // onCreate fails.
            Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
            throw null;
        }
    }

    public final void logScreenView(String str) {
        try {
            Bundle bundle = new Bundle();
            // Reported under the screen_view event with the name in screen_name; any failure,
            // including analytics not yet set, is dropped by the catch below.
            bundle.putString("screen_name", str);
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screen_view", bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    // The Fragment methods under the names the screens and their listeners call them by.

    /** getActivity(). */
    public final androidx.fragment.app.FragmentActivity g() {
        return getActivity();
    }

    /** getContext(). */
    public final android.content.Context i() {
        return getContext();
    }

    /** requireContext(). */
    public final android.content.Context W() {
        return requireContext();
    }

    /** getString(int). */
    public final String u(int resId) {
        return getString(resId);
    }

    /** getViewLifecycleOwner(). */
    public final androidx.lifecycle.LifecycleOwner v() {
        // Throws while the fragment has no view, so it is valid only between view creation and
        // view destruction.
        return getViewLifecycleOwner();
    }
}
