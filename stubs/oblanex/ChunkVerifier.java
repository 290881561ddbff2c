// Stand-in for a Play asset delivery internal (chunk verifier).
package oblanex;

public class ChunkVerifier {}
