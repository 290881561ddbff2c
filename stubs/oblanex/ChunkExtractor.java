// Stand-in for a Play asset delivery internal (chunk extractor).
package oblanex;

public class ChunkExtractor {}
