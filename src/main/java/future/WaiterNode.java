package future;

// One waiting thread's entry of a WaiterFuture.
public class WaiterNode {
}
