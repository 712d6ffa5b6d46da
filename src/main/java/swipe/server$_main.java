/*
 * Reads PORT from the environment and parses it. It then passes the root value of
 * swipe.handler/handler to ring's run-jetty with a {:port n} options map. Any arguments are
 * ignored.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

// -main [& args]: runs Jetty with swipe.handler/handler on PORT, or on 3000 where PORT is unset.
public final class server$_main extends RestFn {

public static final Var runJettyVar = RT.var("ring.adapter.jetty","run-jetty");
public static final Var handlerVar = RT.var("swipe.handler","handler");
public static final Keyword portKeyword = RT.keyword(null, "port");

public Object doInvoke(Object args){
	String port = System.getenv("PORT");
	// For example, PORT=8080 gives {:port 8080}. A non-numeric PORT makes Integer.parseInt throw
	// NumberFormatException before Jetty is called.
	return ((IFn)runJettyVar.getRawRoot()).invoke(handlerVar.getRawRoot(),RT.map(portKeyword,Integer.parseInt(port != null ? port : "3000")));
}

/**
 * Zero means every argument goes into the rest seq passed to doInvoke.
 */
public int getRequiredArity(){
	return 0;
}

}
