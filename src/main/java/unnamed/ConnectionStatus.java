/*
 * Declares an item that reports hidden, online and selected flags and exposes its ItemInfo and
 * ItemDetails.
 */
package unnamed;

public interface ConnectionStatus extends Identifiable, Describable {
    boolean isHidden();
    boolean isOnline();
    boolean isSelected();

    @Override
    ItemInfo getInfo();

    ItemDetails getDetails();
}
