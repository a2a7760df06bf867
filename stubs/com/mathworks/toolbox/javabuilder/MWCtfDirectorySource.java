/* Stand-in for the MATLAB Runtime's Java API: reads the archive from a directory. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDirectory;

    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    public void find(String componentName) throws MWException
    {
        File archive = new File(fDirectory, componentName + ".ctf");
        if (!archive.isFile())
            throw new MWException("No archive at " + archive);
    }
}
