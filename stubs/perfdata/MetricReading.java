// Stand-in for a Firebase Performance gauge reading.
package perfdata;

public class MetricReading {}
