/*
 * Stores one row's sparse coefficients as a singly linked list threaded through three parallel
 * arrays: variable id, value and next slot. Inserts place each new entry after the last one with a
 * smaller id, so the list runs in ascending id order. put sets a coefficient, add accumulates onto
 * one and drops it when the sum falls inside ±EPSILON, remove unlinks an entry, and fillFromRow
 * substitutes another row's definition for a variable. Every insert and removal also updates the
 * variable's usageInRowCount, and may update its row membership through addToRow or removeFromRow.
 * mHead, mLast and mDidFillOnce together pick the array slot for the next new entry, and the
 * arrays double when no slot is free.
 */
package unnamed;

import java.util.Arrays;

/**
 * Represents a row in the matrix of linear equations.
 */
public class ArrayLinkedVariables implements ArrayRow.RowVariables {
    public final ArrayRow row;
    public final LinearSystem linearSystem;
    /**
     * add treats any increment or resulting sum inside the open interval (-0.001, 0.001) as zero.
     */
    public static float EPSILON = 0.001f;
    public int currentSize = 0;
    /**
     * Current capacity of the three arrays; it starts at 8 and doubles each time they grow.
     */
    public int ROW_SIZE = 8;
    /**
     * remove sets this back to null when the variable being removed is the candidate.
     */
    public SolverVariable candidate = null;
    /**
     * A slot freed by remove gets id -1; slots never written still hold 0 from array creation, so
     * the free-slot scan in put and add only finds slots that remove has freed.
     */
    public int[] arrayIndices = new int[ROW_SIZE];
    public int[] arrayNextIndices = new int[ROW_SIZE];
    public float[] arrayValues = new float[ROW_SIZE];
    private static final int NONE = -1;
    /**
     * Slot of the first entry, which has the smallest id; -1 when the list is empty.
     */
    public int mHead = NONE;
    /**
     * While mDidFillOnce is false, this is the highest slot handed out so far, so mLast + 1 is the
     * next fresh slot; once it is true, it names the most recently freed slot to try reusing.
     */
    public int mLast = NONE;
    public boolean mDidFillOnce = false; // in case we keep resetting the rows this is set

    /**
     * row is the owner passed to addToRow and removeFromRow; linearSystem turns stored ids back
     * into variables through indexedVariables.
     */
    public ArrayLinkedVariables(ArrayRow arrayRow, LinearSystem linearSystem) {
        this.row = arrayRow;
        this.linearSystem = linearSystem;
    }

    @Override
    public final void put(SolverVariable v, float value) {
        // we need to find where to put it
        // we will use an insertion sort to keep things ordered
        if (value == 0) {
            remove(v, true);
            return;
        }
        // On an empty list, slot 0 becomes the head; after clear, mLast is -1, so this first
        // insert makes it 0.
        if (mHead == -1) {
            // first value we add it at the beginning (mHead)
            mHead = 0;
            arrayValues[mHead] = value;
            arrayIndices[mHead] = v.id;
            arrayNextIndices[mHead] = -1;
            v.usageInRowCount++;
            v.addToRow(row);
            currentSize++;
            if (!mDidFillOnce) {
                mLast++;
                if (mLast >= arrayIndices.length) {
                    mDidFillOnce = true;
                    mLast = arrayIndices.length - 1;
                }
            }
            return;
        }
        int current = mHead;
        int previous = -1;
        // Walks at most currentSize nodes and stops early on a -1 next link.
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            // The variable is already present, so only its value changes; counts and row
            // membership stay as they were.
            if (arrayIndices[current] == v.id) {
                arrayValues[current] = value;
                return;
            }
            // previous ends at the last node with a smaller id, which is the insertion point.
            // Example: for ids 2→5→9 and a new id 7, previous is 5's slot, so 7 is linked between
            // 5 and 9.
            if (arrayIndices[current] < v.id) {
                previous = current;
            }
            current = arrayNextIndices[current];
        }
        // we need to add the variable.
        // First: we look for a available space
        int availableIndice = mLast + 1;
        if (mDidFillOnce) {
            if (arrayIndices[mLast] == -1) {
                availableIndice = mLast;
            } else {
                availableIndice = arrayIndices.length;
            }
        }
        // Scans for a freed slot only when the arrays still have spare capacity.
        if ((availableIndice >= arrayIndices.length) && currentSize < arrayIndices.length) {
            for (int i = 0; i < arrayIndices.length; i++) {
                if (arrayIndices[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }
        // No free slot: capacity doubles and the new entry takes the old length as its slot.
        // Example: with 8 slots in use, ROW_SIZE becomes 16, the entry goes to slot 8, and mLast
        // goes from 7 to 8 after the increment below.
        if (availableIndice >= arrayIndices.length) {
            availableIndice = arrayIndices.length;
            ROW_SIZE *= 2;
            mDidFillOnce = false;
            mLast = availableIndice - 1;
            arrayValues = Arrays.copyOf(arrayValues, ROW_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, ROW_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, ROW_SIZE);
        }
        arrayIndices[availableIndice] = v.id;
        arrayValues[availableIndice] = value;
        // Splices the new slot after previous, or makes it the new head when nothing has a smaller
        // id.
        if (previous != -1) {
            arrayNextIndices[availableIndice] = arrayNextIndices[previous];
            arrayNextIndices[previous] = availableIndice;
        } else {
            arrayNextIndices[availableIndice] = mHead;
            mHead = availableIndice;
        }
        v.usageInRowCount++;
        v.addToRow(row);
        currentSize++;
        if (!mDidFillOnce) {
            mLast++;
        }
        // Once the entry count reaches capacity, later inserts stop taking mLast + 1 blindly and
        // check for reuse instead.
        if (currentSize >= arrayIndices.length) {
            mDidFillOnce = true;
        }
        if (mLast >= arrayIndices.length) {
            mDidFillOnce = true; // how did we get here? not sure
            mLast = arrayIndices.length - 1;
        }
    }

    @Override
    public final void clear() {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            SolverVariable variable = linearSystem.indexedVariables[arrayIndices[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = arrayNextIndices[current];
        }
        mHead = -1;
        mLast = -1;
        mDidFillOnce = false;
        currentSize = 0;
    }

    @Override
    public int getSize() {
        return currentSize;
    }

    @Override
    public SolverVariable getVariable(int index) {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (i == index) {
                return linearSystem.indexedVariables[arrayIndices[current]];
            }
            current = arrayNextIndices[current];
        }
        return null;
    }

    @Override
    public final float getVariableValue(SolverVariable v) {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0f;
    }

    @Override
    public boolean hasVariable(SolverVariable v) {
        if (mHead == -1) {
            return false;
        }
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                return true;
            }
            current = arrayNextIndices[current];
        }
        return false;
    }

    @Override
    public final float remove(SolverVariable v, boolean removeFromDefinition) {
        if (candidate == v) {
            candidate = null;
        }
        if (mHead == -1) {
            return 0;
        }
        int current = mHead;
        int previous = -1;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                if (current == mHead) {
                    mHead = arrayNextIndices[current];
                } else {
                    arrayNextIndices[previous] = arrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    v.removeFromRow(row);
                }
                v.usageInRowCount--;
                currentSize--;
                arrayIndices[current] = -1;
                if (mDidFillOnce) {
                    mLast = current;
                }
                return arrayValues[current];
            }
            previous = current;
            current = arrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public float fillFromRow(ArrayRow definition, boolean removeFromDefinition) {
        float value = getVariableValue(definition.variable);
        remove(definition.variable, removeFromDefinition);
        ArrayRow.RowVariables definitionUsed = definition.variables;
        int current = definitionUsed.getSize();
        for (int i = 0; i < current; i++) {
            SolverVariable variable = definitionUsed.getVariable(i);
            float amount = definitionUsed.getVariableValue(variable);
            add(variable, amount * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public void negate() {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            arrayValues[current] *= -1;
            current = arrayNextIndices[current];
        }
    }

    @Override
    public void divideAll(float value) {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            arrayValues[current] /= value;
            current = arrayNextIndices[current];
        }
    }

    @Override
    public float getValueAt(int index) {
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (i == index) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public void add(SolverVariable v, float value, boolean removeFromDefinition) {
        if (value > -EPSILON && value < EPSILON) {
            return;
        }
        if (mHead == -1) {
            // first value we add it at the beginning (mHead)
            mHead = 0;
            arrayValues[mHead] = value;
            arrayIndices[mHead] = v.id;
            arrayNextIndices[mHead] = -1;
            v.usageInRowCount++;
            v.addToRow(row);
            currentSize++;
            if (!mDidFillOnce) {
                mLast++;
                if (mLast >= arrayIndices.length) {
                    mDidFillOnce = true;
                    mLast = arrayIndices.length - 1;
                }
            }
            return;
        }
        int current = mHead;
        int previous = -1;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            if (arrayIndices[current] == v.id) {
                float newValue = arrayValues[current] + value;
                if (newValue > -EPSILON && newValue < EPSILON) {
                    newValue = 0;
                }
                arrayValues[current] = newValue;
                if (newValue == 0) {
                    if (current == mHead) {
                        mHead = arrayNextIndices[current];
                    } else {
                        arrayNextIndices[previous] = arrayNextIndices[current];
                    }
                    if (removeFromDefinition) {
                        v.removeFromRow(row);
                    }
                    if (mDidFillOnce) {
                        mLast = current;
                    }
                    v.usageInRowCount--;
                    currentSize--;
                }
                return;
            }
            if (arrayIndices[current] < v.id) {
                previous = current;
            }
            current = arrayNextIndices[current];
        }
        // we need to add the variable.
        // First: we look for a available space
        int availableIndice = mLast + 1;
        if (mDidFillOnce) {
            if (arrayIndices[mLast] == -1) {
                availableIndice = mLast;
            } else {
                availableIndice = arrayIndices.length;
            }
        }
        if ((availableIndice >= arrayIndices.length) && currentSize < arrayIndices.length) {
            for (int i = 0; i < arrayIndices.length; i++) {
                if (arrayIndices[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }
        if (availableIndice >= arrayIndices.length) {
            availableIndice = arrayIndices.length;
            ROW_SIZE *= 2;
            mDidFillOnce = false;
            mLast = availableIndice - 1;
            arrayValues = Arrays.copyOf(arrayValues, ROW_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, ROW_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, ROW_SIZE);
        }
        arrayIndices[availableIndice] = v.id;
        arrayValues[availableIndice] = value;
        if (previous != -1) {
            arrayNextIndices[availableIndice] = arrayNextIndices[previous];
            arrayNextIndices[previous] = availableIndice;
        } else {
            arrayNextIndices[availableIndice] = mHead;
            mHead = availableIndice;
        }
        v.usageInRowCount++;
        v.addToRow(row);
        currentSize++;
        if (!mDidFillOnce) {
            mLast++;
        }
        if (mLast >= arrayIndices.length) {
            mDidFillOnce = true; // how did we get here? not sure
            mLast = arrayIndices.length - 1;
        }
    }

    @Override
    public String toString() {
        String result = "";
        int current = mHead;
        for (int i = 0; (current != NONE) && (i < currentSize); i++) {
            result += " -> ";
            result += arrayValues[current] + " : ";
            result += linearSystem.indexedVariables[arrayIndices[current]];
            current = arrayNextIndices[current];
        }
        return result;
    }
}
