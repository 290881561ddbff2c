// Stand-in for a Play services API client internal (removes a finished task from its holder).
package api.internal;

public class ResultCleanupListener {
    public ResultCleanupListener(ResultHolder holder, tasks.TaskSource source) {}
}
