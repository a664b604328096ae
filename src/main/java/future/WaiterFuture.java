package future;

// A future on which threads wait.
public class WaiterFuture {
}
