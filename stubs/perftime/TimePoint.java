// Stand-in for the Firebase Performance Timer.
package perftime;

public class TimePoint {}
