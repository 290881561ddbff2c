// Stand-in for the Play services ClientSettings.
package internalcommon;

public class ClientSettings { public java.util.Set scopes; }
