/*
 * Forwards a Java entry point and the Object methods to Clojure functions held in private vars of
 * the swipe.server namespace. Each method reads its var and calls the bound function, or else
 * falls back to Object's behaviour; main instead throws. The static block loads the namespace,
 * which is what binds those vars.
 */
package swipe;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class server 
{
    private static final Var mainVar = Var.internPrivate("swipe.server", "-main");
    
    public static void main(String[] args) 
    {
        Var v = mainVar;
        // An unbound var gives null, which selects the fallback branch.
        Object iFn = (v.isBound()) ? v.get() : null;

        if (iFn != null) 
        {
            ((IFn) iFn).applyTo(RT.seq(args));
        } 
        else 
        {
            throw new UnsupportedOperationException("swipe.server/-main not defined");
        }
    }
    
    private static final Var equalsVar = Var.internPrivate("swipe.server", "-equals");
    
    public boolean equals(Object that) 
    {
        Var v = equalsVar;
        Object iFn = (v.isBound()) ? v.get() : null;
        
        // The function must return a Boolean; any other result throws ClassCastException.
        return (iFn != null) 
                   ? ((Boolean) ((IFn) iFn).invoke(this, that)).booleanValue() 
                   : super.equals(that);
    }
    
    private static final Var toStringVar = Var.internPrivate("swipe.server", "-toString");
    
    public String toString() 
    {
        Var v = toStringVar;
        Object iFn = (v.isBound()) ? v.get() : null;
        
        return (iFn != null) 
                   ? (String) ((IFn) iFn).invoke(this)
                   : super.toString();
    }
    
    private static final Var hashCodeVar = Var.internPrivate("swipe.server", "-hashCode");
    
    public int hashCode() 
    {
        Var v = hashCodeVar;
        Object iFn = (v.isBound()) ? v.get() : null;
        
        // Any Number result is accepted and narrowed with intValue.
        return (iFn != null) ? ((Number) ((IFn) iFn).invoke(this)).intValue() : super.hashCode();
    }
    
    private static final Var cloneVar = Var.internPrivate("swipe.server", "-clone");
    
    // Runs after the vars above have been interned.
    static 
    {
        try
        {
            // If loading fails, the exception is rethrown unchecked and class initialization
            // fails.
            Util.loadWithClass("/swipe/server", server.class);    
        }
        catch (Exception e)
        {
            throw sneakyThrow(e);
        }
    }
    
    public Object clone() 
    {
        try
        {
            Var v = cloneVar;
            Object iFn = (v.isBound()) ? v.get() : null;
            // The class does not implement Cloneable, so the fallback throws
            // CloneNotSupportedException, which is rethrown unchecked.
            return (iFn != null) ? ((IFn) iFn).invoke(this) : super.clone();
        } 
        catch (Throwable t) 
        {
            throw sneakyThrow(t);
        } 
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T 
    {
        // The cast to T is erased, so the original throwable propagates unchanged without a throws
        // declaration.
        throw (T) t;
    }
}
