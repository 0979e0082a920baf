/*
 * Maps cookie classes to ids and moves cookies through the connection as UTF-8 JSON bytes.
 * setCookie and getCookie look the id up by class, so a type must be registered before either is
 * used with it.
 */
package me.qualavik.biscuit.api;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import me.qualavik.biscuit.InternalStuff;

import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_9150;

/** Keeps the id of each registered cookie type and moves cookies as JSON. */
public class Biscuit {

    private static final Gson GSON = new Gson();
    /**
     * The map is keyed by exact class. setCookie uses the runtime class, so a subclass of a
     * registered type finds no id, and registering a class again replaces its id.
     */
    private static final Map<Class<?>, class_2960> cookieIds = new ConcurrentHashMap<>();

    public static void register(class_2960 cookieId, Class<?> cookieType) {
        cookieIds.put(cookieType, cookieId);
    }

    public static void setCookie(class_2535 connection, Object cookie) {
        ((InternalStuff) connection).biscuit$send(new class_9150(cookieIds.get(cookie.getClass()), GSON.toJson(cookie).getBytes(UTF_8)));
    }

    public static <T> CompletableFuture<T> getCookie(class_2535 connection, Class<T> cookieType) {
        // A null payload completes the future with null instead of being parsed.
        return ((InternalStuff) connection).biscuit$getRawCookie(cookieIds.get(cookieType))
                .thenApply(payload -> payload == null ? null : GSON.fromJson(new String(payload, UTF_8), cookieType));
    }
}
