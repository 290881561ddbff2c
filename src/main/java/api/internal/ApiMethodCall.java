package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiSpec;
import api.ResolvableStatusException;
import api.StatusException;
import com.google.android.gms.common.api.Status;
import common.ApiFeature;
import mapping.StatusExceptionMapper;
import tasks.TaskSource;

import java.util.Map;

public final class ApiMethodCall extends FeatureAwareCall {
    public final TaskMethod call;
    public final TaskSource taskSource;
    public final StatusExceptionMapper featureCallback;

    public ApiMethodCall(int i, FeatureMethodCall featureMethodCall, TaskSource source, StatusExceptionMapper mapper) {
        super(i);
        this.taskSource = source;
        this.call = featureMethodCall;
        this.featureCallback = mapper;
        if (i == 2 && featureMethodCall.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean canRunOn(ConnectionClient connectionClient) {
        return this.call.autoResolve;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ConnectionClient connectionClient) {
        return this.call.features;
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.taskSource.setException(runtimeException);
    }

    @Override
    public final void failWithStatus(Status status) {
        this.featureCallback.getClass();
        this.taskSource.setException(status.getResolution() != null ? new ResolvableStatusException(status) : new StatusException(status));
    }

    @Override
    public final void notifyResult(ResultHolder resultHolder, boolean z) {
        Map map = resultHolder.pendingTasks;
        Boolean valueOf = Boolean.valueOf(z);
        TaskSource source = this.taskSource;
        map.put(source, valueOf);
        source.task.addListener(new ResultCleanupListener(resultHolder, source));
    }

    @Override
    public final void runCall(ConnectionClient connectionClient) throws DeadObjectException {
        try {
            TaskMethod taskMethod = this.call;
            ApiSpec.Client client = connectionClient.apiClient;
            TaskSource source = this.taskSource;
            ((FeatureMethodCall) taskMethod).methodHolder.remoteCall.execute(client, source);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(BaseApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            failWithException(e3);
        }
    }
}
