/** Stands in for hMod's etc: the server's one loader and one world. */
public class etc {

	private static final PluginLoader loader = new PluginLoader();
	private static final Server server = new Server();

	public static PluginLoader getLoader() { return loader; }

	public static Server getServer() { return server; }
}
