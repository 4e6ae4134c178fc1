/*
 * Three stateless constants, FORCE_NONE, FORCE_SQUARE and FORCE_RECTANGLE, with no fields or
 * methods of their own.
 */
package unnamed;

public enum ForceMode
{
  FORCE_NONE,
  FORCE_SQUARE,
  FORCE_RECTANGLE;
  
  private ForceMode() {}
}
