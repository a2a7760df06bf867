/*
 * Stand-in for the MATLAB Runtime's Java API: the runtime that runs a compiled function. It checks the
 * archive and the call's argument counts; running the function prints its name and inputs on one line.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MWMCR implements Disposable
{
    private volatile boolean fDisposed;

    /**
     * In this stub only the options' archive source and the component name are used; the class,
     * component id and version arguments are ignored.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        options.getCtfSource().find(componentName);
        return new MWMCR();
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed)
            throw new MWException(signature.fName + ": the runtime has been disposed");
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargs)
            throw new MWException(signature.fName + ": too many inputs, " + rhs.size() + " given, at most " + signature.fMaxInputs);
        if (lhs.size() > signature.fMaxOutputs)
            throw new MWException(signature.fName + ": too many outputs, " + lhs.size() + " asked, at most " + signature.fMaxOutputs);
        StringBuilder call = new StringBuilder(signature.fName).append('(');
        for (int i = 0; i < rhs.size(); i++)
            call.append(i == 0 ? "" : ", ").append(rhs.get(i));
        System.out.println(call.append(')'));
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
