/*
 * Looks up the current version of a Spigot resource by reading the first whitespace-separated
 * token from the Spigot legacy update API for resourceId. An empty response or any IOException
 * yields an empty string.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.Plugin;

public class UpdateChecker {
    
    public static String getVersion(Plugin pl, int resourceId){
        String version = "";
        try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream();
             Scanner in = new Scanner(inputStream)) {
            if (in.hasNext()) {
                version = in.next();
            }
        } catch (IOException exception) {}
        return version;
    }
    
}
