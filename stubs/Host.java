import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Console standing in for the hMod server: starts WorldProtect and passes typed actions (see README) to its hooks. */
public class Host {

	private static final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) {
		WorldProtect plugin = new WorldProtect();
		plugin.enable();
		plugin.initialize();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			try {
				String[] a = line.trim().split(" +");
				if (a[0].equals("set")) {
					etc.getServer().setBlockAt(n(a, 4), n(a, 1), n(a, 2), n(a, 3));
				} else if (a[0].equals("grant")) {
					player(a[1]).addCommand(a[2]);
				} else {
					System.out.println(deny(a) ? "denied" : "allowed");
				}
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				System.out.println("cannot read: " + line);
			}
		}
		plugin.disable();
	}

	// Passes one action to its hook; true when the plug-in denies it.
	private static boolean deny(String[] a) {
		PluginLoader loader = etc.getLoader();
		switch (a[0]) {
		case "drop":
			return loader.callHook(PluginLoader.Hook.ITEM_DROP, l -> l.onItemDrop(player(a[1]), new Item(n(a, 2))));
		case "pickup":
			return loader.callHook(PluginLoader.Hook.ITEM_PICK_UP, l -> l.onItemPickUp(player(a[1]), new Item(n(a, 2))));
		case "explode":
			return loader.callHook(PluginLoader.Hook.EXPLODE, l -> l.onExplode(block(a, 1)));
		case "ignite":
			return loader.callHook(PluginLoader.Hook.IGNITE, l -> l.onIgnite(block(a, 1)));
		case "flow":
			return loader.callHook(PluginLoader.Hook.FLOW, l -> l.onFlow(block(a, 1), block(a, 4)));
		}
		Block clicked = block(a, 3);
		clicked.setFaceClicked(n(a, 6));
		Block side = clicked.getFace(clicked.getFaceClicked());
		Item item = new Item(n(a, 2));
		Block placed = new Block(item.getItemId(), side.getX(), side.getY(), side.getZ());
		switch (a[0]) {
		case "place":
			return loader.callHook(PluginLoader.Hook.BLOCK_PLACE, l -> l.onBlockPlace(player(a[1]), placed, clicked, item));
		case "use":
			return loader.callHook(PluginLoader.Hook.ITEM_USE, l -> l.onItemUse(player(a[1]), placed, clicked, item));
		}
		throw new IllegalArgumentException(a[0]);
	}

	private static int n(String[] a, int i) {
		return Integer.parseInt(a[i]);
	}

	// The block at a[i], a[i + 1], a[i + 2], as the world holds it.
	private static Block block(String[] a, int i) {
		return new Block(etc.getServer().getBlockIdAt(n(a, i), n(a, i + 1), n(a, i + 2)), n(a, i), n(a, i + 1), n(a, i + 2));
	}

	private static Player player(String name) {
		return players.computeIfAbsent(name, k -> new Player());
	}
}
