// Stand-in for the Play services Tasks OnFailureListener.
package taskimpl;

public interface FailureListener { void onFailure(Exception e); }
