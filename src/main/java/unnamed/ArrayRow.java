package unnamed;

/**
 * A row of the linear system: {@code variable} is defined by the weighted sum in
 * {@code variables}.
 */
public class ArrayRow {
    public SolverVariable variable = null;
    public final RowVariables variables;

    public ArrayRow(LinearSystem linearSystem) {
        this.variables = new ArrayLinkedVariables(this, linearSystem);
    }

    /**
     * The variables of a row with their coefficients.
     */
    public interface RowVariables {
        int getSize();

        SolverVariable getVariable(int index);

        float getValueAt(int index);

        float getVariableValue(SolverVariable v);

        boolean hasVariable(SolverVariable v);

        void put(SolverVariable v, float value);

        void add(SolverVariable v, float value, boolean removeFromDefinition);

        float remove(SolverVariable v, boolean removeFromDefinition);

        float fillFromRow(ArrayRow definition, boolean removeFromDefinition);

        void clear();

        void negate();

        void divideAll(float value);
    }
}
