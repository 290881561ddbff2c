// Stand-in for a Play asset delivery internal (file helper).
package assetpacks;

public class FileHelper {}
