// Stand-in for a Firebase transport event store operation.
package eventstore;

public interface StoreOperation { Object perform(); }
