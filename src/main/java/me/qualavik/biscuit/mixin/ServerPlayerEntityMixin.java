/*
 * Makes class_3222 a cookie jar by forwarding every CookieJar and InternalStuff call to its
 * field_13987 object, so all of its cookie traffic goes through that object.
 */
package me.qualavik.biscuit.mixin;

import java.util.concurrent.CompletableFuture;

import me.qualavik.biscuit.InternalStuff;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin implements CookieJar, InternalStuff {

    @Shadow public class_3244 field_13987;

    @Override
    public void setCookie(Object cookie) {
        ((CookieJar) this.field_13987).setCookie(cookie);
    }

    @Override
    public <T> CompletableFuture<T> getCookie(Class<T> cookieType) {
        return ((CookieJar) this.field_13987).getCookie(cookieType);
    }

    @Override
    public void biscuit$send(class_2596<?> packet) {
        // Sends directly with method_14364 instead of casting, unlike the other three methods.
        this.field_13987.method_14364(packet);
    }

    @Override
    public CompletableFuture<byte[]> biscuit$getRawCookie(class_2960 cookieId) {
        // Fails with ClassCastException if field_13987 does not implement InternalStuff.
        return ((InternalStuff) this.field_13987).biscuit$getRawCookie(cookieId);
    }
}
