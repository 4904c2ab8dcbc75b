/** Stands in for hMod's Plugin: the base class the server starts. */
public abstract class Plugin {

	public abstract void enable();

	public abstract void disable();

	public abstract void initialize();
}
