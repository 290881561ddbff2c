/*
 * Abstract base holding a fixed kind and count; each subclass supplies handle to act on an
 * ActionTarget.
 */
package actions;

import targets.ActionTarget;

public abstract class ActionHandler {
    public final int count;
    public final int kind;

    public ActionHandler(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public abstract void handle(ActionTarget action);
}
