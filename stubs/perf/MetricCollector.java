// Stand-in for the Firebase Performance gauge collector.
package perf;

public class MetricCollector {
    public java.util.Queue readings;
    public perfdata.MetricReading collect(perftime.TimePoint t) { return null; }
}
