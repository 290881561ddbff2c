// Stand-in for a Play asset delivery internal (module-completed callback).
package assetpacks;

public class ModuleCallback {
    public ModuleCallback(AssetModuleServiceClient client, tasks.TaskCompletionSource taskSource, int sessionId, String moduleName, int chunkNumber) {}
}
