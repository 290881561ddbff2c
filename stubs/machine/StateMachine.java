// Stand-in for Play asset delivery's state machine.
package machine;

public class StateMachine {}
