/*
 * Adapts a Handler to Executor: each execute posts the runnable to the handler's queue, so it runs
 * later on the handler's thread rather than inline.
 */
package api.internal;

import android.os.Handler;

import base.ApiHandler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(ApiHandler apiHandler) {
        this.handler = apiHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
