package functions;

public interface SingleArgFunction<P, R> {
}
