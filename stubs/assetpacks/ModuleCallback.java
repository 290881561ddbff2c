// Stand-in for a Play asset delivery internal (module-completed callback).
package assetpacks;

public class ModuleCallback {
    public ModuleCallback(ChunkSupplier s, tasks.TaskCompletionSource t, int session, String module, int chunk) {}
}
