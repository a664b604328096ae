package future;

// One listener entry of a ResultFuture.
public class ListenerNode {
}
