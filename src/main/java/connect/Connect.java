package connect;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Connect.java
 *
 * Provides the standard interface for calling the connect MATLAB function with 
 * MATLAB data.
 */

public class Connect extends MWComponentInstance<Connect>
{
    /**
     * Keep track of all the component instances created
     */ 
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Function signatures
     */
    private static final MWFunctionSignature sConnectSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has outputs = */ false,
                                /* function name = */ "connect",
                                /* max inputs = */ 2,
                                /* has varargs = */ false);    

    /** Component's internal constructor
     *
     * @throws com.mathworks.toolbox.javabuilder.MWException
     */    
    private Connect(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // Add this to the list of interface objects so that it can be disposed properly    
        synchronized(Connect.class)
        {
            // Registered under the class lock so that disposeAllInstances sees every instance
            // built on any thread. The instance stays in this static set until dispose is called.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the Connect component.
     *
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     */
    public Connect() throws MWException
    {
        // Uses the factory's default options, which read the archive through this package's class
        // loader and extract it to the cache.
        this(ConnectMCRFactory.newInstance());
    }

    /**
     * The same directory is used both as the place the archive is read from and as the place it is
     * extracted to.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path), 
                                      new MWCtfDirectorySource(path));
    }

    /** Constructs a new instance of the Connect component from a CTF directory.
     * 
     * @param path(String) Path to the CTF Archive
     *
     * @throws com.mathworks.toolbox.javabuilder.MWException
     */    
    public Connect(String path) throws MWException
    {    
        this(ConnectMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /** Constructs a new instance of the Connect component with the given options.
     *
     * @param options(MWComponentOptions) MWComponentOptions object
     * @throws com.mathworks.toolbox.javabuilder.MWException
     */    
    public Connect(MWComponentOptions options) throws MWException
    {
    	// If options has no CTF source, the factory fills in the default source without changing
    	// the caller's object.
    	this(ConnectMCRFactory.newInstance(options));
    }    

    /**
     * Frees the native resources associated with this object and removes it
     * from the list of tracked instances, even if releasing the resources fails.
     */
    @Override
    public void dispose()
    {
        try
        {
            // The removal runs in finally, so an instance whose native release throws is still
            // dropped from the tracked set.
            super.dispose();
        }
        finally
        {
            synchronized(Connect.class)
            {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the connect function as the main entry point with the given arguments.
     *
     */
    public static void main(final String[] args)
    {
        try
        {
            final MWMCR mcr = ConnectMCRFactory.newInstance();
            // Any failure, including one while creating the runtime, is printed and not rethrown,
            // so main returns normally.
            mcr.runMain(sConnectSignature, args);
            mcr.dispose();
        }
        catch(final Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * Destroys all the instances of the interface object
     */
    public static void disposeAllInstances()
    {
        // Holding the class lock keeps constructors and dispose on other threads from changing the
        // set during the sweep. The sweep walks a copy, since each dispose removes its instance.
        synchronized(Connect.class)
        {
            for(final Disposable disposable : sInstances.toArray(new Disposable[0]))
            {
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>connect</code> 
     * MATLAB function with 
     * MATLAB data.
     * 
     * <p>
     * Inputs and outputs are passed as <code>List</code>s.
     * </p>
     *
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     * 
     */
    public void connect(final List lhs, final List rhs)  throws MWException
    {
        // The signature accepts at most two inputs and yields no outputs.
        fMCR.invoke(lhs, rhs, sConnectSignature);
    }

    /**
     * Provides the standard interface for calling the <code>connect</code> 
     * MATLAB function with 
     * MATLAB data.
     * 
     * <p>
     * Inputs and outputs are passed as <code>Object[]</code>.
     * </p>
     *
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     * 
     */
    public void connect(final Object lhs[], final Object rhs[])  throws MWException
    {
        // Arrays.asList wraps each array as a fixed-size list backed by that array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sConnectSignature);
    }


    /**
    * Provides the standard interface for calling the <code>connect</code> 
    * MATLAB function with 
    * MATLAB data.
    * 
    * <p>
    * Inputs are passed as <code>Object...</code>; the outputs are returned
    * as an <code>Object[]</code>.
    * </p>
    *
    * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
    * during the function call.
    * 
    */
    public Object[] connect(Object... rhs)  throws MWException
    {
        // The function has no outputs, so the output array is empty
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs,sConnectSignature), 
                    sConnectSignature);
        
        // Always a zero-length array, since the signature declares no outputs.
        return lhs;
        
    }

}
