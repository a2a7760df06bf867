/* Stand-in for the MATLAB Runtime's Java API: reads the archive as a resource beside a class. */
package com.mathworks.toolbox.javabuilder;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public void find(String componentName) throws MWException
    {
        if (fClass.getResource(componentName + ".ctf") == null)
            throw new MWException("No archive " + componentName + ".ctf beside " + fClass.getName() + " on the class path");
    }
}
