// Stand-in for a Play asset delivery internal (service part).
package oblanex;

public class CoreService {}
