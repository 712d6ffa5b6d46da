/*
 * Loads the swipe.handler namespace into the Clojure runtime when this class is initialised. The
 * static block first resolves every Var, symbol, keyword and route into static fields, then pushes
 * namespace and class-loader bindings, runs load, and pops the bindings even if load throws. load
 * switches to the namespace, runs its loading function, registers the namespace unless it is
 * clojure.core, and binds three Vars: routes, dev-handler and handler.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import clout.core.CompiledRoute;

import java.util.regex.Pattern;

public class handler__init {

public static Var inNsVar;
public static AFn nsSymbol;
public static AFn clojureCoreSymbol;
public static Var routesVar;
public static AFn routesMeta;
public static Var compojureRoutesVar;
public static Var makeRouteVar;
public static Keyword getKeyword;
public static Object compiledRoute;
public static Var resourcesVar;
public static Var devHandlerVar;
public static AFn devHandlerMeta;
public static Var wrapReloadVar;
public static Var handlerVar;
public static AFn handlerMeta;

public static void load(){
	((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	new handler$loading__5569__auto____38().invoke();
	if(!nsSymbol.equals(clojureCoreSymbol)){
	try{
	LockingTransaction.runInTransaction(new handler$fn__2002());
	}catch(Exception e){
		// sneakyThrow rethrows a checked exception from the transaction without load having to
		// declare it.
		throw Util.sneakyThrow(e);
	}
	}
	routesVar.setMeta((IPersistentMap)routesMeta);
	// routes combines a GET route on the compiled "/" pattern, answered by handler$fn__2004, with
	// static resources served from "/"; the GET route is tried first.
	routesVar.bindRoot(((IFn)compojureRoutesVar.getRawRoot()).invoke(((IFn)makeRouteVar.getRawRoot()).invoke(getKeyword,compiledRoute,new handler$fn__2004()),((IFn)resourcesVar.getRawRoot()).invoke("/")));
	devHandlerVar.setMeta((IPersistentMap)devHandlerMeta);
	// The Var itself, not its current value, is wrapped, so every request goes through the Var and
	// picks up a rebinding of routes after a reload.
	devHandlerVar.bindRoot(((IFn)wrapReloadVar.getRawRoot()).invoke(routesVar));
	handlerVar.setMeta((IPersistentMap)handlerMeta);
	// handler receives the value routes holds at this moment, so a later rebinding of routes does
	// not change it.
	handlerVar.bindRoot(routesVar.getRawRoot());
}

public static void __init0(){
	inNsVar = RT.var("clojure.core","in-ns");
	nsSymbol = Symbol.intern(null,"swipe.handler");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	routesVar = RT.var("swipe.handler","routes");
	routesMeta = (AFn)RT.map(RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "swipe/handler.clj");
	compojureRoutesVar = RT.var("compojure.core","routes");
	makeRouteVar = RT.var("compojure.core","make-route");
	getKeyword = RT.keyword(null, "get");
	// Matches only the exact path "/", captures no path keys and is not an absolute URL pattern.
	compiledRoute = CompiledRoute.create(RT.map(RT.keyword(null, "re"), Pattern.compile("/"), RT.keyword(null, "absolute?"), false, RT.keyword(null, "keys"), Tuple.create(), RT.keyword(null, "source"), "/"));
	resourcesVar = RT.var("compojure.route","resources");
	devHandlerVar = RT.var("swipe.handler","dev-handler");
	devHandlerMeta = (AFn)RT.map(RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "swipe/handler.clj");
	wrapReloadVar = RT.var("ring.middleware.reload","wrap-reload");
	handlerVar = RT.var("swipe.handler","handler");
	handlerMeta = (AFn)RT.map(RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "swipe/handler.clj");
}
static{
	__init0();
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("swipe.handler__init").getClassLoader());
	try{
		load();
	}finally{
		// Matches the push above; the finally block keeps the thread's bindings balanced when load
		// fails.
		Var.popThreadBindings();
	}
}

}
