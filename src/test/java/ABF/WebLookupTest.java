/*
 * Runs the three web lookups against local HTTP and HTTPS servers that reply with fixed text. Each
 * test checks which token the lookup takes from the reply, and for the Spigot update check, which
 * path it asks for. The HTTPS test makes a one-day self-signed key pair for api.spigotmc.org with
 * keytool, serves it on port 443, and installs the matching socket factory for the whole process
 * before the lookup.
 */
package ABF;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/** Every server here is on 127.0.0.1; the hosts file given to the tests resolves no other name. */
class WebLookupTest {
	/**
	 * Written by the server's handler thread and read by the test after the lookup returns.
	 */
	private static String asked;

	/** Answers every request with the reply and notes what was asked. */
	private static <T extends HttpServer> T serve(T server, String reply) {
		// The root context matches every path, so any request URI gets the reply.
		server.createContext("/", exchange -> {
			asked = exchange.getRequestURI().toString();
			byte[] body = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static HttpServer local(String reply) throws IOException {
		// Port 0 lets the system pick a free port, which address reads back.
		return serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), reply);
	}

	private static String address(HttpServer server) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Test
	void updateCheckerABFReadsTheFirstToken() throws Exception {
		HttpServer server = local("1.2.3 is out\nnow");
		assertEquals("1.2.3", UpdateCheckerABF.getVersion(address(server)));
		server.stop(0);
		// Once the server is stopped the connection fails and the lookup gives an empty string.
		assertEquals("", UpdateCheckerABF.getVersion(address(server)));
	}

	@Test
	void checkerPremiumReadsTheLastPremiumToken() throws Exception {
		// Of the two premium: tokens, the later one, gold, wins.
		assertEquals("gold", CheckerPremium.getpremium(address(local("version:2 premium:basic free\npremium:gold end"))));
		assertEquals("", CheckerPremium.getpremium(address(local("version:2 free end"))));
	}

	@Test
	void updateCheckerAsksForTheResourceAndReadsTheFirstToken() throws Exception {
		String host = "api.spigotmc.org";
		char[] secret = "secret".toCharArray();
		Path store = Files.createTempDirectory("tls").resolve("store.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias",
				"update", "-keyalg", "RSA", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-validity", "1",
				"-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "secret").start();
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(store)) {
			keys.load(in, secret);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, secret);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same key store serves as trust store, so the self-signed certificate is accepted.
		trustManagers.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		serve(server, "4.5.6 is the newest");
		// Changes the default for every later HttpsURLConnection in this JVM, letting the lookup
		// trust the local server.
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		try {
			assertEquals("4.5.6", UpdateChecker.getVersion(null, 12345));
			// The lookup's path and query, as the handler recorded them.
			assertEquals("/legacy/update.php?resource=12345", asked);
		} finally {
			server.stop(0);
		}
	}
}
