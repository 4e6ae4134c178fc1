package unnamed;

/**
 * The linear system the rows belong to; a variable's id is its index in {@code indexedVariables}.
 */
public class LinearSystem {
    public SolverVariable[] indexedVariables = new SolverVariable[32];
}
