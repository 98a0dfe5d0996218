/*
 * An empty interface with no members for classes to implement.
 */
package functions;

public interface ExceptionMarker {
}
