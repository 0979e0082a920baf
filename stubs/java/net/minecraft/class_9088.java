package net.minecraft;

/** Stand-in for Minecraft's CookieRequestS2CPacket. */
public record class_9088(class_2960 key) implements class_2596<Object> {
}
