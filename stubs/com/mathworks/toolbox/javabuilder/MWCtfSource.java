/* Stand-in for the MATLAB Runtime's Java API: where a component's archive, <component name>.ctf, is read from. */
package com.mathworks.toolbox.javabuilder;

public interface MWCtfSource
{
    /** Throws MWException saying where it looked when the archive is not there. */
    void find(String componentName) throws MWException;
}
