// Stand-in for the Mobile Ads SDK's initialisation status.
package d3;

public final class a_2 {
}
