// Stand-in for a Play services API client internal (TaskApiCall method).
package api.internal;

public abstract class TaskMethod {
    public common.ApiFeature[] features;
    public boolean autoResolve;
    public TaskMethod(common.ApiFeature[] features, boolean autoResolve, int methodKey) {}
    public static class Spec { public Call remoteCall; }
    public interface Call { void execute(api.ApiSpec.Client client, tasks.TaskSource source) throws android.os.RemoteException; }
}
