package net.minecraft;

/** Stand-in for Minecraft's CookieResponseC2SPacket. */
public record class_9091(class_2960 comp_2195, byte[] comp_2196) implements class_2596<Object> {
}
