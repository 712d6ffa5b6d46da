/*
 * Loads the swipe.server namespace on class initialisation, following the same order: resolve
 * fields, push bindings, run load, pop bindings. load switches namespace, runs its loading
 * function, registers the namespace in a transaction, and binds -main to a new instance of the
 * server$_main function class.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class server__init {

public static Var inNsVar;
public static AFn nsSymbol;
public static AFn clojureCoreSymbol;
public static Var mainVar;
public static AFn mainMeta;

public static void load(){
	((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	new server$loading__5569__auto____36().invoke();
	if(!nsSymbol.equals(clojureCoreSymbol)){
	try{
	LockingTransaction.runInTransaction(new server$fn__2310());
	}catch(Exception e){
		throw Util.sneakyThrow(e);
	}
	}
	mainVar.setMeta((IPersistentMap)mainMeta);
	mainVar.bindRoot(new server$_main());
}

public static void __init0(){
	inNsVar = RT.var("clojure.core","in-ns");
	nsSymbol = Symbol.intern(null,"swipe.server");
	clojureCoreSymbol = Symbol.intern(null,"clojure.core");
	mainVar = RT.var("swipe.server","-main");
	// The arglists entry records that -main takes any number of arguments gathered into args,
	// alongside source position metadata.
	mainMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null,"&"),Symbol.intern(null,"args")) })), RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 2, RT.keyword(null, "file"), "swipe/server.clj");
}
static{
	__init0();
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("swipe.server__init").getClassLoader());
	try{
		load();
	}finally{
		Var.popThreadBindings();
	}
}

}
