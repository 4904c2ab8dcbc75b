/** Stands in for hMod's PluginListener: the hooks a plug-in answers; true stops the action. */
public abstract class PluginListener {

	public enum Priority { LOW, MEDIUM }

	public abstract boolean onBlockPlace(Player player, Block blockPlaced, Block blockClicked, Item itemInHand);

	public abstract boolean onItemUse(Player player, Block blockPlaced, Block blockClicked, Item itemInHand);

	public abstract boolean onItemDrop(Player player, Item item);

	public abstract boolean onItemPickUp(Player player, Item item);

	public abstract boolean onExplode(Block block);

	public abstract boolean onIgnite(Block block);

	public abstract boolean onFlow(Block blockFrom, Block blockTo);
}
