package future;

// A future that holds its result and the listeners waiting for it.
public class ResultFuture {
}
