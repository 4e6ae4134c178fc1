package unnamed;

/**
 * The system of equations widgets add their constraints to.
 */
public class LinearSolver extends androidx.constraintlayout.core.LinearSystem {
}
