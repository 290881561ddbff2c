// Stand-in for a Play asset delivery internal (chunk extractor).
package assetpacks;

public class ChunkExtractor {}
