package connect;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Matches the varargs connect and dispose of Connect, each declaring RemoteException for calls
 * made over RMI.
 */
public interface ConnectRemote extends Poolable {
    
    /**
     * Provides the standard interface for calling the <code>connect</code> method with 2 input arguments.
     *
     * @param rhs The inputs to the MATLAB function.
	 * @return Array containing the function outputs.
     * @exception RemoteException An error has occurred during RMI call.
     */
    public Object[] connect(Object... rhs) throws RemoteException;

    /**
     * Frees the native resources associated with this object
     *
     * @exception RemoteException An error has occurred during RMI call.
     */
    public void dispose() throws RemoteException;

}
