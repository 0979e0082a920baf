/*
 * Mixes CookieJar and InternalStuff into class_8609 and forwards each call to the class_2535 in
 * field_45013, which must implement both interfaces or the casts throw. It also wraps the
 * disconnect inside method_55851, so whether a cookie response drops the client is left to the
 * connection.
 */
package me.qualavik.biscuit.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.concurrent.CompletableFuture;

import me.qualavik.biscuit.InternalStuff;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8609;
import net.minecraft.class_9091;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/** Cookie calls are forwarded to the connection, field_45013. */
@Mixin(class_8609.class)
public abstract class ServerCommonNetworkHandlerMixin implements CookieJar, InternalStuff {

    @Shadow @Final protected class_2535 field_45013;

    @Override
    public void setCookie(Object cookie) {
        ((CookieJar) this.field_45013).setCookie(cookie);
    }

    @Override
    public <T> CompletableFuture<T> getCookie(Class<T> cookieType) {
        return ((CookieJar) this.field_45013).getCookie(cookieType);
    }

    /**
     * WrapWithCondition runs the wrapped method_52396 call only when this returns true. In the
     * tests, biscuit$onCookie returns false for a response that answers a pending request and true
     * for a repeated one.
     */
    @WrapWithCondition(method = "method_55851", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8609;method_52396(Lnet/minecraft/class_2561;)V"))
    private boolean cancelDisconnect(class_8609 instance, class_2561 reason, @Local(argsOnly = true) class_9091 packet) {
        // @Local(argsOnly = true) captures the class_9091 argument of method_55851, so its key
        // (comp_2195) and payload (comp_2196) reach the connection.
        return ((InternalStuff) field_45013).biscuit$onCookie(packet.comp_2195(), packet.comp_2196());
    }

    @Override
    public CompletableFuture<byte[]> biscuit$getRawCookie(class_2960 cookieId) {
        return ((InternalStuff) this.field_45013).biscuit$getRawCookie(cookieId);
    }
}
