/* Stand-in for the MATLAB Runtime's Java API: an object holding resources that dispose frees. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
