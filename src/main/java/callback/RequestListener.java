package callback;

public interface RequestListener {
}
