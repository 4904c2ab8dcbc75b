/*
 * Loads the protection settings from server.properties into static fields and registers one shared
 * WorldListener on seven hooks, which reads those fields on every event. initialize has to run
 * before events arrive: until then the ban lists are null, so the listener skips them, and the
 * boolean flags read false. enable and disable only write log lines.
 */
import java.util.logging.Logger;

public class WorldProtect extends Plugin {

    /**
     * One listener instance serves every hook; it has no fields, so all the state it uses lives in
     * this class's statics.
     */
    static final WorldListener listener = new WorldListener();
    private Logger log;
    private String name = "WorldProtect";
    private String version = "1.0";
    private String author = "By SampleAuthor ";
    /**
     * Settings come from the server's own properties file, and each getter call below supplies its
     * own default.
     */
    private PropertiesFile properties = new PropertiesFile("server.properties");
    public static int[] bannedBlocks;
    public static int[] bannedItems;
    public static int[] bannedItemDrops;
    public static boolean simulateSponge;
    public static boolean explosions;
    public static boolean stopFlowDamage;
    public static boolean fireSpread;
    /**
     * Half-width of the cube scanned around flowing water; 0 checks only the target cell.
     */
    public static int spongeRadius;

    public void enable() {
        log = Logger.getLogger("Minecraft");
        log.info(name + " " + version + " enabled");
    }

    public void disable() {
        log = Logger.getLogger("Minecraft");
        log.info(name + " " + version + " disabled");
    }

    public void initialize() {
        String blocks = properties.getString("Banned-Blocks",
                "7,46,10,11,8,9");
        String items = properties.getString("Banned-Items", "327,");
        String itemdrops = properties.getString("Banned-Item-Drops",
                "7,46,10,11,8,9");
        explosions = properties.getBoolean("Explosions", false);
        simulateSponge = properties.getBoolean("Simulate-Sponge", true);
        spongeRadius = properties.getInt("Sponge-Radius", 3);
        // The key Flow-Damage set to true turns stopFlowDamage on, so true means flow damage is
        // prevented.
        stopFlowDamage = properties.getBoolean("Flow-Damage", true);
        fireSpread = properties.getBoolean("Fire-Spread", false);

        // Each array is sized by its comma-separated field count; String.split drops trailing
        // empty fields, so the default "327," gives a single entry.
        bannedBlocks = new int[blocks.split(",").length];
        bannedItems = new int[items.split(",").length];
        bannedItemDrops = new int[itemdrops.split(",").length];
        // count is the next free slot and advances only when a field parses, so after a bad field
        // the remaining trailing slots stay 0.
        int count = 0;

        if (blocks != null) {
            for (String s : blocks.split(",")) {
                try {
                    // Integer.valueOf throws NumberFormatException for any field that is not a
                    // plain integer, including one with spaces such as " 46".
                    bannedBlocks[count] = Integer.valueOf(s);
                    count++;
                } catch (NumberFormatException e) {
                    log.severe("WorldProtect: Failed to load config, please check server.properties!");
                    // After the error is logged, parsing carries on with the next field.
                    disable();
                }
            }
        }

        if (items != null) {
            count = 0;
            for (String s : items.split(",")) {
                try {
                    bannedItems[count] = Integer.valueOf(s);
                    count++;
                } catch (NumberFormatException e) {
                    log.severe("WorldProtect: Failed to load config, please check server.properties!");
                    disable();
                }
            }
        }

        if (itemdrops != null) {
            count = 0;
            for (String s : itemdrops.split(",")) {
                try {
                    bannedItemDrops[count] = Integer.valueOf(s);
                    count++;
                } catch (NumberFormatException e) {
                    log.severe("WorldProtect: Failed to load config, please check server.properties!");
                    disable();
                }
            }
        }

        log = Logger.getLogger("Minecraft");
        log.info(name + " " + author + " " + version + " initialized");
        // The ban checks register at MEDIUM priority, while the explosion, ignite and flow hooks
        // use LOW.
        etc.getLoader().addListener(PluginLoader.Hook.BLOCK_PLACE, listener, this,
                PluginListener.Priority.MEDIUM);
        etc.getLoader().addListener(PluginLoader.Hook.ITEM_USE, listener, this,
                PluginListener.Priority.MEDIUM);
        etc.getLoader().addListener(PluginLoader.Hook.ITEM_DROP, listener, this,
                PluginListener.Priority.MEDIUM);
        etc.getLoader().addListener(PluginLoader.Hook.ITEM_PICK_UP, listener,
                this, PluginListener.Priority.MEDIUM);
        etc.getLoader().addListener(PluginLoader.Hook.EXPLODE, listener, this,
                PluginListener.Priority.LOW);
        etc.getLoader().addListener(PluginLoader.Hook.IGNITE, listener, this,
                PluginListener.Priority.LOW);
        etc.getLoader().addListener(PluginLoader.Hook.FLOW, listener, this,
                PluginListener.Priority.LOW);
    }
}
