import java.util.HashMap;
import java.util.Map;

/** Stands in for hMod's Server: the world, block ids by position, air (0) where nothing was put. */
public class Server {

	private final Map<String, Integer> blocks = new HashMap<>();

	public int getBlockIdAt(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, 0);
	}

	public void setBlockAt(int id, int x, int y, int z) {
		blocks.put(x + "," + y + "," + z, id);
	}
}
