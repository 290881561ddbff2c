// Stand-in for the Firebase transport Encoding.
package encoding;

public class Encoding {}
