// Stand-in for a Play asset delivery internal (composite service).
package assetpacks;

public class CompositeService {
    public CompositeService(CoreService c, di.Lazy a, di.Lazy b, AuxiliaryService x, SupportService s) {}
}
