/*
 * Runs one remote method call described by a FeatureMethodCall and reports its outcome through a
 * TaskSource. The caller reads canRunOn and getRequiredFeatures, invokes runCall with a
 * ConnectionClient, and registers the task with a ResultHolder through notifyResult. Remote and
 * runtime failures inside runCall end in setException on that same task source.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.Feature;
import tasks.TaskSource;

public final class ApiMethodCall extends FeatureAwareCall {
    public final TaskMethod call;
    public final TaskSource taskSource;
    public final StatusExceptionMapper exceptionMapper;

    public ApiMethodCall(int callType, FeatureMethodCall featureMethodCall, TaskSource source, StatusExceptionMapper mapper) {
        super(callType);
        this.taskSource = source;
        this.call = featureMethodCall;
        this.exceptionMapper = mapper;
        // Call type 2 combined with autoResolve is rejected here, so a constructed instance of
        // type 2 always answers false from canRunOn.
        if (callType == 2 && featureMethodCall.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean canRunOn(ConnectionClient connectionClient) {
        return this.call.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ConnectionClient connectionClient) {
        return this.call.features;
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.taskSource.setException(runtimeException);
    }

    @Override
    public final void failWithStatus(Status status) {
        this.exceptionMapper.getClass();
        // A status that carries a resolution becomes a ResolvableApiException. Any other status
        // becomes a plain ApiException.
        this.taskSource.setException(status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public final void notifyResult(ResultHolder resultHolder, boolean requiresSignIn) {
        TaskSource source = this.taskSource;
        // The task is recorded in pendingTasks with its sign-in flag. The listener added below
        // gets the same holder and source.
        resultHolder.pendingTasks.put(source, Boolean.valueOf(requiresSignIn));
        source.task.addListener(new ResultCleanupListener(resultHolder, source));
    }

    @Override
    public final void runCall(ConnectionClient connectionClient) throws DeadObjectException {
        // The cast to FeatureMethodCall sits inside the try, so a call of another TaskMethod type
        // raises a ClassCastException that is caught below and fails the task.
        try {
            ((FeatureMethodCall) this.call).methodHolder.remoteCall.execute(connectionClient.apiClient, this.taskSource);
        } catch (DeadObjectException e) {
            // A dead binder is rethrown without touching the task, unlike TaskApiCall, which fails
            // the task first. The task stays open for whoever handles the exception.
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(BaseApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }
}
