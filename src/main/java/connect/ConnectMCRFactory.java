/*
 * Builds the runtime instance behind each Connect component. The no-argument newInstance uses
 * default options that read the archive through this class's class loader and extract it to the
 * cache. The options overload fills in that same archive source when the caller's options lack
 * one, then passes options, component name and id to MWMCR.newInstance.
 */
package connect;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>ConnectMCRFactory</code> class constructs the MCR instances
 * backing the component interface.
 * <code>ConnectMCRFactory.newInstance()</code> is called in each of the
 * exposed constructors in the <code>Connect</code> class.
 */
public class ConnectMCRFactory
{

    private static final String sComponentId = "connect_3DF810274788E3021087D2B7B6CADC53";
    private static final MWComponentOptions sDefaultComponentOptions;
    private static final String sComponentName = "connect";

    static {
        sDefaultComponentOptions = new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(ConnectMCRFactory.class)
        );
    }
    

    /**
     * Private, so the class is reached only through its static methods.
     */
    private ConnectMCRFactory()
    {
        // Never called.
    }

    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // The source is set on a new options object built from the caller's, not on the caller's
        // own object; options that already name a source, such as a directory from
        // Connect(String), pass through as given.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        return MWMCR.newInstance(
            options, 
            ConnectMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,0,1}
        );
    }

    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
