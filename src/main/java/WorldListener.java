/**
 * Decides, for each server event hook the plugin registers, whether to block it: every handler
 * returns true to block the event and false to let it through. The decisions read static settings
 * that WorldProtect.initialize fills from server.properties. Item and block checks compare ids
 * against the banned lists unless the player has the matching bypass permission, while the fire,
 * explosion and flow checks apply to everyone.
 */
public class WorldListener extends PluginListener {

	public boolean onExplode(Block block) {

		if (!WorldProtect.explosions) {
			return true;
		}

		return false;

	}

	public boolean onItemUse(Player player, Block blockPlaced,
			Block blockClicked, Item itemInHand) {
		boolean deny = false;
		if (WorldProtect.bannedItems != null
				&& !player.canUseCommand("/bypassitemusecheck")) {
			// Any matching id marks the use as denied; the id compared is the held item's, not the
			// clicked block's.
			for (int i : WorldProtect.bannedItems) {
				if (itemInHand.getItemId() == i) {
					deny = true;
				}
			}
		}

		if (itemInHand.getItemId() == 295) { // Dont let players plant seeds
												// against a chest or furnace.

			Block b = blockClicked.getFace(blockClicked.getFaceClicked());

			// The checked cell is the neighbour of the clicked block on the clicked face, where
			// the seeds would land; this check applies even to players with the item-use bypass.
			if (etc.getServer().getBlockIdAt(b.getX(), b.getY(), b.getZ()) == 54
					|| etc.getServer().getBlockIdAt(b.getX(), b.getY(), b.getZ()) == 61
					|| etc.getServer().getBlockIdAt(b.getX(), b.getY(), b.getZ()) == 62) {
				deny = true;
			}
		}
		return deny;
	}

	public boolean onBlockPlace(Player player, Block blockPlaced,
			Block blockClicked, Item itemInHand) {
		boolean deny = false;
		if (WorldProtect.bannedBlocks != null
				&& !player.canUseCommand("/bypassblockplacecheck")) {
			for (int i : WorldProtect.bannedBlocks) {
				if (blockPlaced.getType() == i) {
					deny = true;
				}

			}
		}

		return deny;
	}

	public boolean onIgnite(Block block) {
		if (!WorldProtect.fireSpread) {
			return true;
		}

		return false;
	}

	public boolean onItemDrop(Player player, Item item) {
		boolean deny = false;

		if (WorldProtect.bannedItemDrops != null
				&& !player.canUseCommand("/bypassitemdropcheck")) {
			for (int i : WorldProtect.bannedItemDrops) {
				if (item.getItemId() == i) {
					deny = true;
				}
			}
		}

		return deny;
	}

	public boolean onItemPickUp(Player player, Item item) {
		boolean deny = false;

		// Pick-ups reuse the drop list and the drop bypass permission, so an id banned from
		// dropping is also refused on pick-up.
		if (WorldProtect.bannedItemDrops != null
				&& !player.canUseCommand("/bypassitemdropcheck")) {
			for (int i : WorldProtect.bannedItemDrops) {
				if (item.getItemId() == i) {
					deny = true;
				}
			}
		}

		return deny;
	}

	public boolean onFlow(Block blockFrom, Block blockTo) {

		if (WorldProtect.stopFlowDamage) {
			// With flow protection on, liquid may only move into a cell of type 0; any other
			// target is blocked before the sponge check runs.
			if (blockTo.getType() != 0) {
				return true;
			}
		}

		boolean isWater = (blockFrom.getType() == 8 || blockFrom.getType() == 9);

		if (WorldProtect.simulateSponge && isWater) {
			int x = blockTo.getX();
			int y = blockTo.getY();
			int z = blockTo.getZ();

			boolean nearSponge = false;

			Server server = etc.getServer();

			// Block water flowing into any cell within spongeRadius of a sponge (id 19)
			for (int i = -WorldProtect.spongeRadius; i <= WorldProtect.spongeRadius; i++) {
				// The scan covers a cube of side 2r+1 around the target cell; with spongeRadius 3
				// that is 7×7×7 = 343 lookups per flow event, and it keeps going after finding a
				// sponge.
				for (int j = -WorldProtect.spongeRadius; j <= WorldProtect.spongeRadius; j++) {
					for (int k = -WorldProtect.spongeRadius; k <= WorldProtect.spongeRadius; k++) {
						if (server.getBlockIdAt(x + i, y + j, z + k) == 19) {
							nearSponge = true;
						}
					}
				}
			}

			// Only flows from types 8 or 9 reach here, and they are blocked just when a sponge is
			// in range; other liquids fall through to false.
			return nearSponge;
		}

		return false;
	}
}
