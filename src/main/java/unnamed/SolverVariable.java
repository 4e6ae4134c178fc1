package unnamed;

import java.util.Arrays;

/**
 * A variable of the linear system. It knows its id and the rows it appears in.
 */
public class SolverVariable {
    public int id = -1;
    public int usageInRowCount = 0;
    public ArrayRow[] clientEquations = new ArrayRow[16];
    public int clientEquationsCount = 0;

    /**
     * Records that the variable appears in {@code row}; adding the same row twice has no effect.
     */
    public final void addToRow(ArrayRow row) {
        for (int i = 0; i < clientEquationsCount; i++) {
            if (clientEquations[i] == row) {
                return;
            }
        }
        if (clientEquationsCount >= clientEquations.length) {
            clientEquations = Arrays.copyOf(clientEquations, clientEquations.length * 2);
        }
        clientEquations[clientEquationsCount] = row;
        clientEquationsCount++;
    }

    public final void removeFromRow(ArrayRow row) {
        for (int i = 0; i < clientEquationsCount; i++) {
            if (clientEquations[i] == row) {
                System.arraycopy(clientEquations, i + 1, clientEquations, i, clientEquationsCount - i - 1);
                clientEquationsCount--;
                clientEquations[clientEquationsCount] = null;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
