/*
 * Contract for sending class_2596 packets, requesting raw cookie bytes by id, and handling
 * incoming cookies; onCookie returns true by default.
 */
package me.qualavik.biscuit;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2596;
import net.minecraft.class_2960;

public interface InternalStuff {

    void biscuit$send(class_2596<?> packet);

    default boolean biscuit$onCookie(class_2960 cookieId, byte[] cookie) {
        return true;
    }

    CompletableFuture<byte[]> biscuit$getRawCookie(class_2960 cookieId);
}
