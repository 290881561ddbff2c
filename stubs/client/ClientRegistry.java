// Stand-in for the Mobile Ads SDK's internal client registry.
package client;

public class ClientRegistry {
    public static ClientRegistry instance;
    public java.util.Map flags;
}
