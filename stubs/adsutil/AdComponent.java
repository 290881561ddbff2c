// Stand-in for a Mobile Ads SDK internal component.
package adsutil;

public class AdComponent {}
