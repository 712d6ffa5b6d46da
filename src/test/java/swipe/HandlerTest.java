/*
 * Calls swipe.handler's handler and dev-handler directly as Ring functions on request maps and
 * reads :status from the maps they return. The static block must run before the static fields,
 * because those fields deref vars that exist only once the namespace is loaded. One test checks
 * which paths and methods get a response. The other rebinds the root of the routes var and
 * restores it afterwards.
 */
package swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Map;

import org.junit.Test;

public class HandlerTest {

	static {
		// Loads swipe.handler so the vars read by the fields below are defined.
		RT.var("clojure.core", "require").invoke(Symbol.intern("swipe.handler"));
	}

	static final IFn handler = (IFn) RT.var("swipe.handler", "handler").deref();
	static final IFn devHandler = (IFn) RT.var("swipe.handler", "dev-handler").deref();
	static final Keyword STATUS = Keyword.intern("status");

	static Object request(String method, String uri) {
		// For example, request("get", "/") gives {:request-method :get, :uri "/"}.
		return RT.map(Keyword.intern("request-method"), Keyword.intern(method), Keyword.intern("uri"), uri);
	}

	static int status(Object response) {
		// Fails with an exception if the response is nil or has no :status.
		return ((Number) ((Map) response).get(STATUS)).intValue();
	}

	@Test
	public void routesServeThePageAndPublicFilesOnly() {
		Map page = (Map) handler.invoke(request("get", "/"));
		assertEquals(200, status(page));
		// slurp reads the response body into a string so the page title can be searched.
		assertTrue(((String) RT.var("clojure.core", "slurp").invoke(page.get(Keyword.intern("body")))).contains(ServerTest.TITLE));
		Map file = (Map) handler.invoke(request("get", "/index.html"));
		assertEquals(200, status(file));
		assertEquals("text/html", ((Map) file.get(Keyword.intern("headers"))).get("Content-Type"));
		// A nil response means no route matched, both for the unknown path and for POST.
		assertNull(handler.invoke(request("get", "/nothing-here")));
		assertNull(handler.invoke(request("post", "/")));
	}

	@Test
	public void devHandlerFollowsANewRootOfRoutesWhileHandlerKeepsTheOld() {
		assertEquals(200, status(devHandler.invoke(request("get", "/"))));
		Var routes = RT.var("swipe.handler", "routes");
		Object old = routes.getRawRoot();
		// A route fn that answers 418 to any request, so its answers cannot be confused with the
		// real 200.
		routes.bindRoot(new AFn() {
			public Object invoke(Object request) {
				return RT.map(STATUS, 418);
			}
		});
		try {
			assertEquals(418, status(devHandler.invoke(request("get", "/"))));
			// handler still answers 200, so it does not follow the new root of routes.
			assertEquals(200, status(handler.invoke(request("get", "/"))));
		} finally {
			// Restored in finally so a failed assertion does not leave the 418 routes in place.
			routes.bindRoot(old);
		}
		assertEquals(200, status(devHandler.invoke(request("get", "/"))));
	}
}
