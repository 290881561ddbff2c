// Stand-in for the Play services GoogleApiAvailability.
package common;

public class AvailabilityChecker { public static AvailabilityChecker instance; }
