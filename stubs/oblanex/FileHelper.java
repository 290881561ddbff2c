// Stand-in for a Play asset delivery internal (file helper).
package oblanex;

public class FileHelper {}
