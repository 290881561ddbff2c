// Stand-in for the Mobile Ads SDK's ad request parcel.
package client;

public class RequestParcel { public String requestTag; }
