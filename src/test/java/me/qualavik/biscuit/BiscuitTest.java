/*
 * Drives the woven classes by hand while acting as the client. Each test reads the request packets
 * from the stub connection's sent list and feeds a class_9091 response back through method_55851.
 */
package me.qualavik.biscuit;

import static org.junit.Assert.*;

import me.qualavik.biscuit.api.Biscuit;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.*;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Knot;

public class BiscuitTest {

    @BeforeClass
    public static void launch() throws Exception {
        Knot.launch();
        Biscuit.register(new class_2960("test"), String.class);
    }

    @Test
    public void playPhase() throws Exception {
        var connection = new class_2535();
        var player = new class_3222();
        player.field_13987 = new class_3244(connection);
        CookieJar jar = (CookieJar) player;
        jar.setCookie("hello");
        var cookie = jar.getCookie(String.class);
        // setCookie sent a class_9150 first and getCookie sent a class_9088 second. Echoing the
        // stored payload under the requested key imitates a client that kept the cookie.
        var answer = new class_9091(((class_9088) connection.sent.get(1)).key(), ((class_9150) connection.sent.get(0)).payload());
        player.field_13987.method_55851(answer);
        assertEquals("hello", cookie.getNow(null));
        assertNull(connection.disconnectReason);
        // Replaying the same response after its request has been answered must disconnect.
        player.field_13987.method_55851(answer);
        assertNotNull(connection.disconnectReason);
    }

    @Test
    public void loginPhase() throws Exception {
        var connection = new class_2535();
        var handler = new class_3248(connection);
        CookieJar jar = (CookieJar) handler;
        var cookie = jar.getCookie(String.class);
        // A null payload models a client that holds no such cookie. The future must then complete
        // with null instead of staying pending.
        var answer = new class_9091(((class_9088) connection.sent.get(0)).key(), null);
        handler.method_55851(answer);
        assertNull(cookie.getNow("pending"));
        assertNull(connection.disconnectReason);
        // In the login phase only reading works, so setCookie must throw.
        assertThrows(Exception.class, () -> jar.setCookie("hello"));
        handler.method_55851(answer);
        assertNotNull(connection.disconnectReason);
    }
}
