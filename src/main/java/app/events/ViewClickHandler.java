/*
 * On each click, builds a request through the module's request factory from the stored request and
 * response info. It then publishes a handle to that request in a shared ValueBox and hands the
 * request's result to the ResultSink. Shown and dismissed events are ignored.
 */
package app.events;

import android.view.View;

import java.util.Objects;

import core.ClickCallback;
import sync.ValueBox;

public final class ViewClickHandler implements ClickCallback {
    public final ClickModule viewModel;
    public final ResultSink callbackHolder;
    public final RequestInfo requestInfo;
    public final ResponseInfo responseInfo;
    public final ValueBox lock;

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onShown() {
    }

    public ViewClickHandler(ClickModule viewModel, ResultSink callbackHolder, RequestInfo requestInfo, ResponseInfo responseInfo, ValueBox lock) {
        this.viewModel = viewModel;
        this.callbackHolder = callbackHolder;
        this.requestInfo = requestInfo;
        this.responseInfo = responseInfo;
        this.lock = lock;
    }

    @Override
    public final void onClick(View clickedView) {
        ResultSink listener = this.callbackHolder;
        ClickComponent model = this.viewModel.component;
        RequestInfo requestParam = this.requestInfo;
        ResponseInfo responseParam = this.responseInfo;
        ValueBox lockRef = this.lock;
        // Fails fast if the module has no component, before any request is built.
        Objects.requireNonNull(model);
        RequestOptions options = new RequestOptions();
        RequestFactory action = model.requestFactory;
        RequestParams input = new RequestParams(requestParam, responseParam, null);
        PendingRequest request = action.create(input, options);
        RequestHandle cancellable = new RequestHandle(request);

        // The box is written under its own monitor, so code synchronizing on the same box sees the
        // newest handle; each click replaces the previous handle.
        synchronized (lockRef) {
            lockRef.value = cancellable;
        }

        // The result is delivered only after the handle is stored, so the handle is already in
        // place when the sink receives it.
        listener.deliver(request.result());
    }
}
