/*
 * Lets class_3248 act as a cookie jar by forwarding cookie reads, raw requests and sends to its
 * field_14158 object. setCookie is not overridden, so it throws from CookieJar's default. An
 * incoming class_9091 is offered to onCookie before method_55851 calls method_14380.
 */
package me.qualavik.biscuit.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.concurrent.CompletableFuture;

import me.qualavik.biscuit.InternalStuff;
import me.qualavik.biscuit.api.CookieJar;

import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.class_9091;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3248.class)
public class ServerLoginNetworkHandlerMixin implements CookieJar, InternalStuff {

    @Shadow @Final private class_2535 field_14158;

    @Override
    public <T> CompletableFuture<T> getCookie(Class<T> cookieType) {
        // The cast relies on field_14158 implementing CookieJar at runtime.
        return ((CookieJar) this.field_14158).getCookie(cookieType);
    }

    /**
     * The wrapped method_14380 call runs only when onCookie returns true, meaning no pending
     * request claimed the packet's cookie id; answered requests skip it.
     */
    @WrapWithCondition(method = "method_55851", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3248;method_14380(Lnet/minecraft/class_2561;)V"))
    private boolean cancelDisconnect(class_3248 instance, class_2561 reason, @Local(argsOnly = true) class_9091 packet) {
        return ((InternalStuff) field_14158).biscuit$onCookie(packet.comp_2195(), packet.comp_2196());
    }

    @Override
    public void biscuit$send(class_2596<?> packet) {
        this.field_14158.method_10743(packet);
    }

    @Override
    public CompletableFuture<byte[]> biscuit$getRawCookie(class_2960 cookieId) {
        return ((InternalStuff) this.field_14158).biscuit$getRawCookie(cookieId);
    }
}
