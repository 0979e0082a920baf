package net.minecraft;

/** Stand-in for Minecraft's StoreCookieS2CPacket. */
public record class_9150(class_2960 key, byte[] payload) implements class_2596<Object> {
}
