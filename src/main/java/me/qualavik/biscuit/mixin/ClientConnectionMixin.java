/*
 * Adds cookie requests to class_2535. A request stores a future per cookie id and sends a
 * class_9088. A later onCookie call for that id removes the future and completes it. The CookieJar
 * methods hand this object to Biscuit's static helpers.
 */
package me.qualavik.biscuit.mixin;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import me.qualavik.biscuit.InternalStuff;
import me.qualavik.biscuit.api.Biscuit;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_9088;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2535.class)
public abstract class ClientConnectionMixin implements CookieJar, InternalStuff {

    /**
     * Holds one future per id from request until reply; ConcurrentHashMap keeps putIfAbsent and
     * remove atomic across threads.
     */
    @Unique protected final Map<class_2960, CompletableFuture<byte[]>> pendingCookieRequests = new ConcurrentHashMap<>();

    @Shadow public abstract void method_10743(class_2596<?> packet);

    @Override
    public void biscuit$send(class_2596<?> packet) {
        this.method_10743(packet);
    }

    @Override
    public boolean biscuit$onCookie(class_2960 cookieId, byte[] cookie) {
        var future = pendingCookieRequests.remove(cookieId);
        // No request is waiting, so the cookie is reported as unhandled (true); a duplicate reply
        // for an id also ends here.
        if (future == null) return true;
        future.complete(cookie);
        return false;
    }

    @Override
    public CompletableFuture<byte[]> biscuit$getRawCookie(class_2960 cookieId) {
        var future = new CompletableFuture<byte[]>();
        var shared = pendingCookieRequests.putIfAbsent(cookieId, future);
        // A second request for an id that is still pending gets the first future and sends
        // nothing, so two callers cause only one packet.
        if (shared != null) return shared;

        this.method_10743(new class_9088(cookieId));
        return future;
    }

    @Override
    public void setCookie(Object cookie) {
        Biscuit.setCookie((class_2535) (Object) this, cookie);
    }

    @Override
    public <T> CompletableFuture<T> getCookie(Class<T> cookieType) {
        return Biscuit.getCookie((class_2535) (Object) this, cookieType);
    }
}
