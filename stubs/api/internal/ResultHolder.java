// Stand-in for a Play services API client internal (pending results of a client).
package api.internal;

public class ResultHolder { public java.util.Map pendingTasks; }
