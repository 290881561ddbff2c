// Stand-in for a Play asset delivery internal (chunk verifier).
package assetpacks;

public class ChunkVerifier {}
