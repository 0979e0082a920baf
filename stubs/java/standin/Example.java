/*
 * Stores args[0] in play, answers the login cookie request with that payload, prints it.
 */
package standin;

import me.qualavik.biscuit.api.Biscuit;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.*;

/** Sets a cookie in play and reads it at login, playing the host and the client. */
public class Example {

    public static void main(String[] args) throws Exception {
        Knot.launch();
        Biscuit.register(new class_2960("example"), String.class);
        var play = new class_2535();
        var player = new class_3222();
        player.field_13987 = new class_3244(play);
        ((CookieJar) player).setCookie(args[0]);
        var stored = (class_9150) play.sent.get(0);

        var login = new class_2535();
        var handler = new class_3248(login);
        var cookie = ((CookieJar) handler).getCookie(String.class);
        handler.method_55851(new class_9091(((class_9088) login.sent.get(0)).key(), stored.payload()));
        System.out.println(cookie.get());
    }
}
