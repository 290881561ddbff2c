// Stand-in for the target type of a library action handler.
package targets;

public class ActionTarget {}
