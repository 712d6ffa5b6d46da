/*
 * A servlet whose methods are supplied at runtime by a persistent map from method-name strings to
 * Clojure functions, held in one volatile field. Each override looks up its own name, calls the
 * function with this followed by its own arguments, and casts the result to the declared return
 * type. When no entry matches, the inherited HttpServlet behaviour runs. The map must be installed
 * through __initClojureFnMappings before __updateClojureFnMappings is called, since the update
 * reads the current map.
 */
package ring.util.servlet.proxy$javax.servlet.http;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Each method calls the Clojure fn mapped to its name, or the superclass method if none is mapped.
public class HttpServlet$ff19274a extends HttpServlet implements IProxy {

	public HttpServlet$ff19274a() {
	}

	/**
	 * Volatile so that a map installed or replaced on one thread is seen by request threads
	 * without locking; the map is never mutated, only swapped whole.
	 */
	private volatile IPersistentMap __clojureFnMap;

	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		// cons with a map argument adds every entry of m to the current map, so a name present in
		// m replaces its old function while other names are kept; this dereferences the field, so
		// init must have run first.
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	public void log(String message) {
		// Both log overloads look up the same "log" key, so one mapped function must accept either
		// two arguments (this, message) or three (this, message, throwable).
		Object f = RT.get(__clojureFnMap, "log");
		if (f != null)
			((IFn) f).invoke(this, message);
		else
			super.log(message);
	}

	public int hashCode() {
		Object f = RT.get(__clojureFnMap, "hashCode");
		// The function must return a Number; intValue keeps only the low 32 bits, so a returned
		// Long of 4294967297 becomes 1.
		if (f != null)
			return ((Number) ((IFn) f).invoke(this)).intValue();
		else
			return super.hashCode();
	}

	public void doOptions(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doOptions");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doOptions(request, response);
	}

	public ServletConfig getServletConfig() {
		Object f = RT.get(__clojureFnMap, "getServletConfig");
		if (f != null)
			return (ServletConfig) ((IFn) f).invoke(this);
		else
			return super.getServletConfig();
	}

	public void doTrace(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doTrace");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doTrace(request, response);
	}

	public void destroy() {
		Object f = RT.get(__clojureFnMap, "destroy");
		if (f != null)
			((IFn) f).invoke(this);
		else
			super.destroy();
	}

	public void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doDelete");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doDelete(request, response);
	}

	public Enumeration getInitParameterNames() {
		Object f = RT.get(__clojureFnMap, "getInitParameterNames");
		if (f != null)
			return (Enumeration) ((IFn) f).invoke(this);
		else
			return super.getInitParameterNames();
	}

	public void log(String message, Throwable throwable) {
		Object f = RT.get(__clojureFnMap, "log");
		if (f != null)
			((IFn) f).invoke(this, message, throwable);
		else
			super.log(message, throwable);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doGet");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doGet(request, response);
	}

	public Object clone() throws CloneNotSupportedException {
		// The function's result is returned as is, with no cast.
		Object f = RT.get(__clojureFnMap, "clone");
		if (f != null)
			return ((IFn) f).invoke(this);
		else
			return super.clone();
	}

	public void init(ServletConfig config) throws ServletException {
		// Shares the "init" key with the no-argument init below, so a mapped function must handle
		// the arity (this) and the arity (this, config).
		Object f = RT.get(__clojureFnMap, "init");
		if (f != null)
			((IFn) f).invoke(this, config);
		else
			super.init(config);
	}

	public boolean equals(Object other) {
		Object f = RT.get(__clojureFnMap, "equals");
		// The function must return a Boolean; a nil result unboxes to a NullPointerException and
		// any other type fails the cast.
		if (f != null)
			return ((Boolean) ((IFn) f).invoke(this, other)).booleanValue();
		else
			return super.equals(other);
	}

	public String getServletInfo() {
		Object f = RT.get(__clojureFnMap, "getServletInfo");
		if (f != null)
			return (String) ((IFn) f).invoke(this);
		else
			return super.getServletInfo();
	}

	public String getServletName() {
		Object f = RT.get(__clojureFnMap, "getServletName");
		if (f != null)
			return (String) ((IFn) f).invoke(this);
		else
			return super.getServletName();
	}

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Shares the "service" key with the ServletRequest overload, so one function serves both
		// entry points, receiving whichever request and response types were passed.
		Object f = RT.get(__clojureFnMap, "service");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.service(request, response);
	}

	public void doHead(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doHead");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doHead(request, response);
	}

	public ServletContext getServletContext() {
		Object f = RT.get(__clojureFnMap, "getServletContext");
		if (f != null)
			return (ServletContext) ((IFn) f).invoke(this);
		else
			return super.getServletContext();
	}

	public void init() throws ServletException {
		Object f = RT.get(__clojureFnMap, "init");
		if (f != null)
			((IFn) f).invoke(this);
		else
			super.init();
	}

	public String getInitParameter(String name) {
		Object f = RT.get(__clojureFnMap, "getInitParameter");
		if (f != null)
			return (String) ((IFn) f).invoke(this, name);
		else
			return super.getInitParameter(name);
	}

	public long getLastModified(HttpServletRequest request) {
		Object f = RT.get(__clojureFnMap, "getLastModified");
		// The function must return a Number, read as a long; returning -1 matches the HttpServlet
		// convention for an unknown modification time.
		if (f != null)
			return ((Number) ((IFn) f).invoke(this, request)).longValue();
		else
			return super.getLastModified(request);
	}

	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
		// When unmapped, HttpServlet's generic service forwards to the HTTP service overload, and
		// from there to the doXxx methods, each of which is overridden here and consults the map
		// again.
		Object f = RT.get(__clojureFnMap, "service");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.service(request, response);
	}

	public String toString() {
		Object f = RT.get(__clojureFnMap, "toString");
		if (f != null)
			return (String) ((IFn) f).invoke(this);
		else
			return super.toString();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doPost");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doPost(request, response);
	}

	public void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Object f = RT.get(__clojureFnMap, "doPut");
		if (f != null)
			((IFn) f).invoke(this, request, response);
		else
			super.doPut(request, response);
	}

}
