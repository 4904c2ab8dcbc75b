import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/** Stands in for hMod's PropertiesFile: settings read from a file in the working directory. */
public class PropertiesFile {

	private final Properties properties = new Properties();

	public PropertiesFile(String fileName) {
		try (FileInputStream in = new FileInputStream(fileName)) {
			properties.load(in);
		} catch (IOException e) {
			// No file: every key takes its default.
		}
	}

	public String getString(String key, String value) {
		return properties.getProperty(key, value);
	}

	public boolean getBoolean(String key, boolean value) {
		return Boolean.parseBoolean(getString(key, String.valueOf(value)));
	}

	public int getInt(String key, int value) {
		return Integer.parseInt(getString(key, String.valueOf(value)));
	}
}
