package select;

// A style selector picked by its kind number.
public class Selector {

    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }
}
