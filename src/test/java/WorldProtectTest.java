/*
 * Starts WorldProtect with written settings and checks which actions it denies through the stub
 * loader's hooks. Helpers build one action each and return true when any listener recorded for
 * that hook denies it, and bypass permissions come from commands added to the player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;
import java.util.function.Predicate;
import org.junit.Test;

public class WorldProtectTest {

	/**
	 * JUnit makes a new test instance for each method, so commands granted to this player last for
	 * one test only.
	 */
	private final Player alex = new Player();

	private void start(String settings) throws Exception {
		// The settings file is written before the plug-in is created, replacing any file left by
		// an earlier test.
		try (FileWriter out = new FileWriter("server.properties")) {
			out.write(settings);
		}
		WorldProtect plugin = new WorldProtect();
		plugin.enable();
		plugin.initialize();
	}

	private boolean call(String hook, Predicate<PluginListener> call) {
		return etc.getLoader().callHook(PluginLoader.Hook.valueOf(hook), call);
	}

	private boolean place(int id) {
		Block b = new Block(id, 0, 0, 0);
		return call("BLOCK_PLACE", l -> l.onBlockPlace(alex, b, b, new Item(id)));
	}

	// Item id used on the +x side of a block, beside a block of type beside.
	private boolean use(int id, int beside) {
		// Clicking face 5 of the block at 100 0 0 points at 101 0 0, so the block set there is the
		// one beside the use.
		etc.getServer().setBlockAt(beside, 101, 0, 0);
		Block b = new Block(3, 100, 0, 0);
		b.setFaceClicked(5);
		return call("ITEM_USE", l -> l.onItemUse(alex, b, b, new Item(id)));
	}

	// How many of the drop and pick-up are stopped.
	private int dropAndPickUp(int id) {
		Item item = new Item(id);
		return (call("ITEM_DROP", l -> l.onItemDrop(alex, item)) ? 1 : 0)
				+ (call("ITEM_PICK_UP", l -> l.onItemPickUp(alex, item)) ? 1 : 0);
	}

	// Into x -3 -3; a sponge stands at 300 0 0.
	private boolean flow(int from, int to, int x) {
		etc.getServer().setBlockAt(19, 300, 0, 0);
		return call("FLOW", l -> l.onFlow(new Block(from, x + 1, -3, -3), new Block(to, x, -3, -3)));
	}

	@Test
	public void readsSettings() throws Exception {
		start("Banned-Blocks=1,x,4\nBanned-Items=5\nBanned-Item-Drops=4\nSponge-Radius=4\n");
		// Flow into x 304 lies 4 from the sponge along x, so Sponge-Radius=4 must reach it; the x
		// entry must not stop 1 and 4 from being read.
		assertTrue(place(1) && place(4) && use(5, 0) && dropAndPickUp(4) == 2 && flow(8, 0, 304));
		assertFalse(place(46) || use(327, 0) || dropAndPickUp(46) > 0);
	}

	@Test
	public void blockPlace() throws Exception {
		start("");
		assertTrue(place(46));
		assertFalse(place(1));
		alex.addCommand("/bypassblockplacecheck");
		assertFalse(place(46));
	}

	@Test
	public void itemUse() throws Exception {
		start("");
		assertTrue(use(327, 0) && use(295, 54) && use(295, 61) && use(295, 62));
		assertFalse(use(295, 3));
		alex.addCommand("/bypassitemusecheck");
		assertFalse(use(327, 0));
	}

	@Test
	public void itemDropAndPickUp() throws Exception {
		start("");
		assertEquals(2, dropAndPickUp(46));
		assertEquals(0, dropAndPickUp(1));
		alex.addCommand("/bypassitemdropcheck");
		assertEquals(0, dropAndPickUp(46));
	}

	@Test
	public void explosionsAndFire() throws Exception {
		Block b = new Block(46, 0, 0, 0);
		start("");
		assertTrue(call("EXPLODE", l -> l.onExplode(b)) && call("IGNITE", l -> l.onIgnite(b)));
		start("Explosions=true\nFire-Spread=true\n");
		assertFalse(call("EXPLODE", l -> l.onExplode(b)) || call("IGNITE", l -> l.onIgnite(b)));
	}

	@Test
	public void flow() throws Exception {
		start("");
		// With default settings, x 297 (3 from the sponge) is in reach and 296 is not, and flow
		// into block 1 is stopped even far from the sponge.
		assertTrue(flow(10, 1, 400) && flow(8, 0, 297) && flow(9, 0, 297));
		assertFalse(flow(10, 0, 297) || flow(8, 0, 296));
		// Turning both settings off lets through a flow that the default settings would stop.
		start("Flow-Damage=false\nSimulate-Sponge=false\n");
		assertFalse(flow(8, 1, 297));
	}
}
