/*
 * With Compiler.LOADER bound for this thread to the loader of this class, refers clojure.core into
 * the current namespace. It then requires swipe.handler and ring.adapter.jetty, the namespaces
 * behind the handler and run-jetty vars that -main reads.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The ns form's loading fn: refers clojure.core and requires what swipe.server uses.
public final class server$loading__5569__auto____36 extends AFunction {

public static final Var referVar = RT.var("clojure.core","refer");
public static final AFn clojureCoreSymbol = Symbol.intern(null,"clojure.core");
public static final Var requireVar = RT.var("clojure.core","require");
public static final AFn handlerSymbol = Symbol.intern(null,"swipe.handler");
public static final AFn jettySymbol = Symbol.intern(null,"ring.adapter.jetty");

public Object invoke(){
	// Makes require resolve namespaces through the loader that loaded this class.
	Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER,this.getClass().getClassLoader()));
	try{
		((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
		return ((IFn)requireVar.getRawRoot()).invoke(handlerSymbol,jettySymbol);
	}finally{
		// Popped in finally so a failing require still leaves this thread's bindings as they were.
		Var.popThreadBindings();
	}
}

}
