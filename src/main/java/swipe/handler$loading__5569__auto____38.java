/*
 * Runs with Compiler.LOADER bound for the current thread to the class loader of this class. Under
 * that binding it refers clojure.core into the current namespace, then requires compojure.core,
 * compojure.route, ring.util.response and ring.middleware.reload.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The ns form's loading fn: refers clojure.core and requires what swipe.handler uses.
public final class handler$loading__5569__auto____38 extends AFunction {

public static final Var referVar = RT.var("clojure.core","refer");
public static final AFn clojureCoreSymbol = Symbol.intern(null,"clojure.core");
public static final Var requireVar = RT.var("clojure.core","require");
public static final AFn compojureCoreSymbol = Symbol.intern(null,"compojure.core");
public static final AFn compojureRouteSymbol = Symbol.intern(null,"compojure.route");
public static final AFn responseSymbol = Symbol.intern(null,"ring.util.response");
public static final AFn reloadSymbol = Symbol.intern(null,"ring.middleware.reload");

public Object invoke(){
	// With this binding, require loads namespaces through the loader that loaded this class.
	Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER,this.getClass().getClassLoader()));
	try{
		((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
		// Returns require's result. require throws if any of the four namespaces cannot be loaded.
		return ((IFn)requireVar.getRawRoot()).invoke(compojureCoreSymbol,compojureRouteSymbol,responseSymbol,reloadSymbol);
	}finally{
		// Done in finally so the binding is popped even when require throws, keeping the push and
		// pop paired on this thread.
		Var.popThreadBindings();
	}
}

}
