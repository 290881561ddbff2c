// Stand-in for a Play asset delivery internal (composite service).
package assetpacks;

public class CompositeService {
    public CompositeService(CoreService coreService, di.Lazy first, di.Lazy second, AuxiliaryService auxiliaryService, SupportService supportService) {}
}
