// Stand-in for the Mobile Ads SDK's internal utilities.
package adsutil;

public class AdUtils { public static void pingUrl(android.content.Context context, String userAgent, String url) {} }
