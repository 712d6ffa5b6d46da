/*
 * Starts swipe.server as a separate JVM with PORT set to a free port, then polls that port over
 * HTTP until the page containing TITLE comes back. The get helper asserts a 200 status before
 * reading the body as UTF-8, and ServletTest and HandlerTest reuse the helper and TITLE.
 */
package swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.Test;

public class ServerTest {

	static final String TITLE = "<title>swipe</title>";

	/** The body of a GET that must answer 200. */
	static String get(int port, String path) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void mainServesThePageOnPort() throws Exception {
		int port;
		// Binding port 0 makes the OS pick a free port. The port number is kept and the socket is
		// closed so the child process can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Surefire puts the test class path in surefire.test.class.path. Outside Surefire, this
		// JVM's own class path is used.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		ProcessBuilder builder = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath, "swipe.server").inheritIO();
		builder.environment().put("PORT", String.valueOf(port));
		Process process = builder.start();
		try {
			for (int tries = 1; ; tries++) {
				try {
					assertTrue(get(port, "/").contains(TITLE));
					return;
				} catch (ConnectException e) {
					// Gives up after 120 refused connections, about a minute at 500 ms apart, or
					// at once if the child has already exited.
					if (tries == 120 || !process.isAlive())
						throw e;
					Thread.sleep(500);
				}
			}
		} finally {
			// Stops the child whether the check passed or failed.
			process.destroy();
		}
	}
}
