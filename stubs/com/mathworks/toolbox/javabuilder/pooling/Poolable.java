/* Stand-in for the MATLAB Runtime's Java API: the remote type a component's RMI interface extends. */
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
