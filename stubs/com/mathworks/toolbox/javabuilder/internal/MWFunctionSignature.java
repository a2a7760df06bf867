/* Stand-in for the MATLAB Runtime's Java API: the name and argument limits of a compiled function. */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    final int fMaxOutputs;
    final String fName;
    final int fMaxInputs;
    final boolean fHasVarargs;

    public MWFunctionSignature(int maxOutputs, boolean hasOutputs, String name, int maxInputs, boolean hasVarargs)
    {
        fMaxOutputs = maxOutputs;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargs = hasVarargs;
    }
}
