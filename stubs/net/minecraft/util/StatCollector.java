// Stand-in for Minecraft 1.7.10's StatCollector: translates keys through the assets' lang/en_US.lang files.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {

	private static final Map<String, String> table = new HashMap<String, String>();

	/** Reads assets/DOMAIN/lang/en_US.lang, as the game does for itself and for each loaded mod. */
	public static void load(String domain) {
		InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
		if (in == null) {
			return;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = reader.readLine()) != null;) {
				int split = line.indexOf('=');
				if (!line.startsWith("#") && split > 0) {
					table.put(line.substring(0, split), line.substring(split + 1));
				}
			}
			reader.close();
		} catch (IOException err) {
			throw new IllegalStateException(err);
		}
	}

	public static String func_74838_a(String key) {
		String text = table.get(key);
		return text != null ? text : key;
	}
}
