/*
 * Fetches the text at a URL and splits it on whitespace. It keeps the last token that contains
 * "premium", then strips "premium:" and trims it; a failed read or no match gives an empty string.
 */
package ABF;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class CheckerPremium {

	
	public static String getpremium(String url) {
		String datos = "";
		String premiumpl = "";
		try (InputStream stream = new URL(url).openStream()) {
			Scanner scan = new Scanner(stream);
			 while (scan.hasNext()) {
			        datos = scan.next();
			        
			        if (datos.contains("premium")) {
			        	premiumpl = datos;
			        }              
			    }
			scan.close();
		}catch(IOException e) {}
		premiumpl = premiumpl.replace("premium:", "").trim();
		return premiumpl;
	}
}
