package swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFn;
import clojure.lang.RT;
import clojure.lang.Symbol;

import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ring.util.servlet.proxy$javax.servlet.http.HttpServlet$ff19274a;

public class ServletTest {

	static HttpServlet servlet;
	static ServletHolder holder;
	static ServletContextHandler context;
	static Server server;
	static int port;

	@BeforeClass
	public static void mount() throws Exception {
		// Both namespaces must be loaded before the next line reads their vars.
		RT.var("clojure.core", "require").invoke(Symbol.intern("swipe.handler"), Symbol.intern("ring.util.servlet"));
		servlet = (HttpServlet) RT.var("ring.util.servlet", "servlet").invoke(RT.var("swipe.handler", "handler").deref());
		holder = new ServletHolder(servlet);
		// Init order 0 makes Jetty initialize the servlet at start-up, so its config is set before
		// any test runs.
		holder.setInitOrder(0);
		context = new ServletContextHandler();
		context.addServlet(holder, "/*");
		// Port 0 lets the OS choose. The real port is read from the first connector once Jetty has
		// started.
		server = new Server(0);
		server.setHandler(context);
		server.start();
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void unmount() throws Exception {
		server.stop();
	}

	@Test
	public void servletOfTheProjectsClassServesTheRoutes() throws Exception {
		// The servlet must be an instance of the proxy class that ring.util.servlet defines for
		// HttpServlet.
		assertSame(HttpServlet$ff19274a.class, servlet.getClass());
		assertTrue(ServerTest.get(port, "/").contains(ServerTest.TITLE));
	}

	@Test
	public void unmappedMethodsFallBackToHttpServlet() {
		// These calls return the config and context that Jetty gave the servlet at init.
		assertEquals(holder.getName(), servlet.getServletConfig().getServletName());
		assertSame(context.getServletContext(), servlet.getServletContext());
	}

	@Test
	public void updateProxyReplacesTheNamedFnsAndKeepsTheOthers() throws Exception {
		// update-proxy takes a map from method name to fn. Each fn receives the proxy itself as
		// its first argument.
		RT.var("clojure.core", "update-proxy").invoke(servlet, RT.map("toString", new AFn() {
			public Object invoke(Object self) {
				return "swiped";
			}
		}));
		assertEquals("swiped", servlet.toString());
		// Requests are still answered with the page after toString is replaced.
		assertTrue(ServerTest.get(port, "/").contains(ServerTest.TITLE));
	}
}
