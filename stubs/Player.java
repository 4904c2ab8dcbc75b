import java.util.HashSet;
import java.util.Set;

/** Stands in for hMod's Player: the commands the player may use. */
public class Player {

	private final Set<String> commands = new HashSet<>();

	public void addCommand(String command) { commands.add(command); }

	public boolean canUseCommand(String command) { return commands.contains(command); }
}
