// Stand-in for the Play services internal Handler (zau).
package base;

public class ApiHandler extends android.os.Handler {}
