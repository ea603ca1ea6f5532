// Stands in for Ktor's retry condition block as the tree names it.
package functions;

public interface RetryCondition {
}
