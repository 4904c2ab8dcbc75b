/** Stands in for hMod's Item: an item by its id. */
public class Item {

	private final int itemId;

	public Item(int itemId) { this.itemId = itemId; }

	public int getItemId() { return itemId; }
}
