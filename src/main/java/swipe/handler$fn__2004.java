/*
 * Answers every request, whose contents it ignores, with ring's resource-response for index.html
 * under the class path root public.
 */
package swipe;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

// The GET "/" route: the page public/index.html from the class path.
public final class handler$fn__2004 extends AFunction {

public static final Var resourceResponseVar = RT.var("ring.util.response","resource-response");
/**
 * Built once as {:root "public"}, which makes the looked-up resource public/index.html.
 */
public static final AFn rootOptions = (AFn)RT.map(RT.keyword(null, "root"), "public");

public Object invoke(Object request){
	return ((IFn)resourceResponseVar.getRawRoot()).invoke("index.html",rootOptions);
}

}
