// Stand-in for a Play asset delivery internal (service part).
package assetpacks;

public class AuxiliaryService {}
