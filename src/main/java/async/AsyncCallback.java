package async;

public interface AsyncCallback<T> {
}
