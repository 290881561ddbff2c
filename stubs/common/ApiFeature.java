// Stand-in for the Play services Feature.
package common;

public class ApiFeature {}
