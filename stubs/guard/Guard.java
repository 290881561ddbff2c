// Stand-in for the Firebase transport SynchronizationGuard.
package guard;

public class Guard {
    public interface Work { Object execute(); }
}
