/*
 * Returns the first whitespace-separated token read from the given URL. It returns an empty string
 * when there is no token or when opening or reading fails with IOException, which includes a
 * malformed URL.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateCheckerABF {

    public static String getVersion(String web) {
        String version = "";
        try (InputStream inputStream = new URL(web).openStream();
             Scanner in = new Scanner(inputStream)) {
            if (in.hasNext()) {
                version = in.next();
            }
        } catch (IOException exception) {}
        return version;
    }

}
