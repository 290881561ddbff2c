// Stand-in for the Firebase Performance AndroidLogger.
package perflog;

public class PerfLogger {}
