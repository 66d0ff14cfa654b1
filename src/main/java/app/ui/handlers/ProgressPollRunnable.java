/*
 * Polling loop for ProgressFragment. Each run refreshes the list, launches PollCoroutine on the IO
 * dispatcher, and reposts itself on refreshHandler 200 ms later, so it repeats about five times a
 * second until PollCoroutine removes the runnable.
 */
package app.ui.handlers;

import kotlin.coroutines.Continuation;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public final class ProgressPollRunnable implements Runnable {
    public final ProgressFragment fragment;

    @Override
    public final void run() {

        ProgressFragment progressFragment = fragment;


        progressFragment.loadRecylerview();

        // Launched in a new scope on each run, so it is not tied to the fragment's lifecycle.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollCoroutine(progressFragment, (Continuation<? super PollCoroutine>) null));


        ProgressFragment.refreshHandler.postDelayed(this, 200L);
    }


    public ProgressPollRunnable(final ProgressFragment fragment) {
        this.fragment = fragment;
    }

}
