import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stands in for hMod's PluginLoader: the listeners recorded under each hook, and the server's call to them. */
public class PluginLoader {

	public enum Hook { BLOCK_PLACE, ITEM_USE, ITEM_DROP, ITEM_PICK_UP, EXPLODE, IGNITE, FLOW }

	private final List<Hook> hooks = new ArrayList<>();
	private final List<PluginListener> listeners = new ArrayList<>();

	public void addListener(Hook hook, PluginListener listener, Plugin plugin, PluginListener.Priority priority) {
		hooks.add(hook);
		listeners.add(listener);
	}

	// Calls the hook on every listener recorded for it; true when any of them denies the action.
	public boolean callHook(Hook hook, Predicate<PluginListener> call) {
		boolean deny = false;
		for (int i = 0; i < hooks.size(); i++) {
			deny |= hooks.get(i) == hook && call.test(listeners.get(i));
		}
		return deny;
	}
}
