/*
 * Checks the Connect component through its main method, constructors, call forms, disposal and an
 * RMI proxy, by comparing what the runtime prints for each call, as name(inputs) on one line, or
 * by expecting an MWException. The printed helper captures that output by routing both standard
 * streams into one buffer for the length of a call. The RMI test also sets a system property and
 * binds a registry on a fixed port.
 */
package connect;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class ConnectTest
{
    /**
     * The runtime ends each call line with println, so expected text is built with the platform
     * separator to match on every system.
     */
    private static final String NL = System.lineSeparator();

    /** What the call prints on standard output and standard error. */
    private static String printed(Executable call) throws Throwable
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Sending errors to the same stream keeps messages that main reports, as in the second
        // assertion below, in the captured text and in order.
        System.setErr(System.out);
        try
        {
            call.execute();
        }
        finally
        {
            // Restoring in finally keeps a failing call from leaving later output in the buffer.
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    @Test
    void mainRunsTheFunctionWithItsWordsAndReturnsOnError() throws Throwable
    {
        assertEquals("connect(db, 5432)" + NL, printed(() -> Connect.main(new String[] {"db", "5432"})));
        // A third word exceeds the signature's input limit; the assertion passes only if main
        // prints the MWException instead of throwing it.
        assertTrue(printed(() -> Connect.main(new String[] {"db", "5432", "x"})).contains("MWException: connect: too many inputs"));
    }

    @Test
    void componentIsMadeFromEachArchiveSource(@TempDir File dir) throws Throwable
    {
        MWException missing = assertThrows(MWException.class, () -> new Connect(dir.getPath()));
        assertTrue(missing.getMessage().contains(new File(dir, "connect.ctf").toString()));
        // An empty file is enough, since the directory source only checks that a file exists at
        // that path.
        assertTrue(new File(dir, "connect.ctf").createNewFile());
        MWComponentOptions noSource = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertEquals("connect(a)" + NL + "connect(b)" + NL + "connect(c)" + NL, printed(() -> {
            new Connect().connect("a");
            new Connect(dir.getPath()).connect("b");
            new Connect(noSource).connect("c");
        }));
        // The constructor must leave the caller's options without a source, even though it found
        // one to run the call.
        assertNull(noSource.getCtfSource());
    }

    @Test
    void eachCallFormPassesItsInputsWithinTheSignature() throws Throwable
    {
        Connect component = new Connect();
        assertEquals("connect(a, 1)" + NL + "connect(b, 2)" + NL + "connect(c, 3)" + NL, printed(() -> {
            // In the list and array forms the first argument holds the outputs asked for, here
            // none, and the second holds the inputs.
            component.connect(new ArrayList(), Arrays.asList("a", 1));
            component.connect(new Object[0], new Object[] {"b", 2});
            assertEquals(0, component.connect("c", 3).length);
        }));
        assertThrows(MWException.class, () -> component.connect("a", 1, 2));
        // One output slot is more than connect returns, so the runtime rejects the call for too
        // many outputs.
        assertThrows(MWException.class, () -> component.connect(new Object[1], new Object[] {"a"}));
    }

    @Test
    void disposeFreesOneInstanceAndDisposeAllFreesEvery() throws Throwable
    {
        Connect first = new Connect(), second = new Connect(), third = new Connect();
        first.dispose();
        assertThrows(MWException.class, () -> first.connect("a"));
        assertEquals("connect(b)" + NL, printed(() -> second.connect("b")));
        // Reaches the third instance as well, though it was never called.
        Connect.disposeAllInstances();
        assertThrows(MWException.class, () -> second.connect("b"));
        assertThrows(MWException.class, () -> third.connect("c"));
    }

    private static Throwable rootCause(Throwable t)
    {
        // Reflection, the proxy and RMI may each wrap the MWException, so only the innermost cause
        // is checked.
        return t.getCause() == null ? t : rootCause(t.getCause());
    }

    @Test
    @Timeout(60)
    void remoteCallsReachTheComponentOverRmi() throws Throwable
    {
        // Makes the exported object advertise localhost, so the lookup below connects locally.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Connect component = new Connect();
        // The proxy forwards each ConnectRemote method to the public Connect method with the same
        // name and parameter types.
        ConnectRemote proxy = (ConnectRemote) Proxy.newProxyInstance(ConnectRemote.class.getClassLoader(),
            new Class<?>[] {ConnectRemote.class},
            (p, m, a) -> Connect.class.getMethod(m.getName(), m.getParameterTypes()).invoke(component, a));
        Registry registry = LocateRegistry.createRegistry(10990);
        try
        {
            // Port 0 exports the proxy on any free port; only the registry uses the fixed one.
            registry.rebind("connect", UnicastRemoteObject.exportObject(proxy, 0));
            ConnectRemote remote = (ConnectRemote) LocateRegistry.getRegistry("localhost", 10990).lookup("connect");
            assertEquals("connect(db, 5432)" + NL, printed(() -> remote.connect("db", 5432)));
            assertInstanceOf(MWException.class, rootCause(assertThrows(Exception.class, () -> remote.connect("db", 5432, "x"))));
            remote.dispose();
            assertInstanceOf(MWException.class, rootCause(assertThrows(Exception.class, () -> remote.connect("db"))));
        }
        finally
        {
            // Forced unexport releases the registry port even when an assertion failed.
            UnicastRemoteObject.unexportObject(proxy, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
