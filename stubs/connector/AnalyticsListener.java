// Stand-in for the Firebase analytics-connector listener.
package connector;

public interface AnalyticsListener {}
