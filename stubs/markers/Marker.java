// Stand-in for kotlinx.coroutines' internal Symbol.
package markers;

public class Marker { public Marker(int n, String name) {} }
