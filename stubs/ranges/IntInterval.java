// Stand-in for Kotlin's IntRange.
package ranges;

public class IntInterval {
    public int last;
    public IntInterval(int first, int last) { this.last = last; }
}
